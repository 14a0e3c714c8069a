/*
 * Contract of a queued download task: reads of identity and status, setters for options and
 * listeners, and a TaskRunner that starts it. DownloadRegistry finds running tasks by calling
 * getTask().getId() on their TaskSnapshot.
 */
package unnamed;

/**
 * 下载任务（队列中的任务）
 */
public interface DownloadTask3 {

    int getId();

    byte getStatus();

    /**
     * The small-file byte counts are int, so they cannot represent sizes above Integer.MAX_VALUE.
     */
    int getSmallFileSoFarBytes();

    int getSmallFileTotalBytes();

    void clearState();

    void bindListener(TaskListener listener);

    void setMinIntervalMs(int minIntervalMs);

    void setAutoRetry(boolean autoRetry);

    void setCallbackProgress(boolean callbackProgress);

    void setFlowLimit(int flowLimit);

    void setPriority(int priority);

    void setTag(Object tag);

    void addListener(DownloadListener listener);

    void setDirectory(String directory, boolean pathAsDirectory);

    void setForeground(boolean foreground);

    /**
     * DownloadQueueManager.startQueue leaves starting to this runner and only makes sure the
     * service is bound.
     */
    TaskRunner taskRunner();

    interface TaskRunner {
        void start();
    }

    interface TaskSnapshot {
        DownloadTask3 getTask();
    }

    interface DownloadListener {
    }

    interface RetryInfo {
    }
}
