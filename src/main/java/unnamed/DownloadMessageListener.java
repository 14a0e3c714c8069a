/*
 * Declares callbacks for FileDownloader MessageSnapshot events such as pending, connected,
 * progress, completed and error, plus the state queries isPending, isReady and isLarge.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadMessageListener {
    void onPending(MessageSnapshot messageSnapshot);
    void onProgress(MessageSnapshot messageSnapshot);
    void discard();
    void onCompleted(MessageSnapshot messageSnapshot);
    void onError(MessageSnapshot messageSnapshot);
    void clear();
    void onPaused(MessageSnapshot messageSnapshot);
    void onWarn(MessageSnapshot messageSnapshot);
    boolean isPending();
    void onConnected(MessageSnapshot messageSnapshot);
    /**
     * Unlike the other callbacks, this one takes DownloadTask3's own snapshot and retry info
     * instead of a MessageSnapshot.
     */
    void onRetry(DownloadTask3.TaskSnapshot taskSnapshot, DownloadTask3.RetryInfo retryInfo);
    void onBlockComplete(MessageSnapshot messageSnapshot);
    void onStarted(MessageSnapshot messageSnapshot);
    void onOver(MessageSnapshot messageSnapshot);
    boolean isReady();
    boolean isLarge();
}
