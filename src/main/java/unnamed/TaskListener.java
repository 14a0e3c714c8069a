/*
 * Base class for receiving a download task's lifecycle events; subclasses must handle start,
 * progress, per-block progress, completion and failure, while the other hooks default to doing
 * nothing and shouldRetry defaults to false.
 */
package unnamed;

public abstract class TaskListener {

    public void onTaskPending(DownloadTask3 task) { }

    public abstract void onTaskStarted(DownloadTask3 task);

    public boolean shouldRetry() {
        return false;
    }

    public abstract void onTaskCompleted(DownloadTask3 task);

    public abstract void onProgress(DownloadTask3 task, int progress, int totalBlocks);

    public abstract void onTaskFailed(DownloadTask3 task, Throwable throwable);

    public void onRetry(DownloadTask3 task, Throwable throwable, int retryCount, int statusCode) { }

    public void onConnected(DownloadTask3 task, String contentType, boolean success, int progress, int totalBlocks) { }

    public abstract void onBlockStarted(DownloadTask3 task, int blockIndex, int totalBlocks);

    public void onPaused(DownloadTask3 task) throws Throwable { }

    public abstract void onBlockCompleted(DownloadTask3 task, int blockIndex, int totalBlocks);

    public void onTaskWarning(DownloadTask3 task) { }

    public void onTaskIdle(DownloadTask3 task) { }

    public TaskListener() {
    }

    @SuppressWarnings("unused")
    public TaskListener(int priority) {
        // The priority argument is ignored; constructing with it only logs a warning against this
        // listener.
        FileDownloadLog.warn(this, "not handle priority any more");
    }
}
