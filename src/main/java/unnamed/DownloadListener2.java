/*
 * Adapts TaskListener for download callbacks. Start, retry, connection, int-based progress and
 * block events have empty bodies, so subclasses override only the ones they need. Byte updates,
 * segment failures and long-based progress must be implemented.
 */
package unnamed;

public abstract class DownloadListener2 extends TaskListener {

    public DownloadListener2() {
        super();
    }

    public DownloadListener2(int priority) {
        super(priority);
    }

    public void onStart(DownloadTask3 task, String headFields, boolean justDownloadChange, long blockIndex, long offset) {
    }

    @Override
    public void onRetry(DownloadTask3 task, Throwable e, int retryCount, int maxCountRetryNameResource) {
    }

    public void onRetryWithOffset(DownloadTask3 task, Throwable e, int retryCount, long offset) {
    }

    @Override
    public void onConnected(DownloadTask3 task, String headFields, boolean justDownloadChange, int blockIndex, int offset) {
    }

    @Override
    public void onProgress(DownloadTask3 task, int offset, int currentCount) {
    }

    @Override
    public void onBlockStarted(DownloadTask3 task, int blockIndex, int offset) {
    }

    @Override
    public void onBlockCompleted(DownloadTask3 task, int offset, int blockIndex) {
    }

    /**
     * The three abstract methods are required of every subclass. The long-based onProgress is a
     * separate overload from the empty int-based one above.
     */
    public abstract void onBytesUpdated(DownloadTask3 task, long readTimeSum, long i);

    public abstract void onSegmentFailed(DownloadTask3 task, long offset, long length);

    public abstract void onProgress(DownloadTask3 task, long offset, long length);
}
