/*
 * Read-only view of a single download: its file name and URL, byte counts, status, error,
 * resumable/paused/done flags, progress, and retry and connection counters.
 */
package unnamed;

public interface DownloadInfo{
    String getFileName();
    String getUrl();

    long getTotalBytes();
    long getSoFarBytes();
    byte getStatus();
    Throwable getThrowable();

    boolean isResumable();
    boolean isPaused();
    boolean isDone();

    /**
     * The id of the {@code this}.
     */
    int getId();

    int getProgress();

    int getRetryCount();
    int getConnectionCount();
}
