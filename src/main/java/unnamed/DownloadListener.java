/*
 * Callbacks a download reports through: start, progress, update, a retry decision per exception,
 * and error or failure.
 */
package unnamed;

public interface DownloadListener {
    boolean shouldRetry(Exception e);
    void onProgress(long downloadedLength);
    void onUpdate(DownloadTask task, long downloadedLength, long totalLength);
    void onStart();
    void onError(Exception e);
    void onFailure(Exception e);
}
