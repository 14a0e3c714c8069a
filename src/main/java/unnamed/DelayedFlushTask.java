/*
 * Reports a value from BundleParser.alog to each non-null listener in AsyncLogger.pendingRecords,
 * waits 15 seconds, then calls AsyncLogger.deleteLogFiles with the two keys given to the
 * constructor.
 */
package unnamed;

import com.ad.android.alog.Alog;

import java.util.Queue;

public class DelayedFlushTask implements Runnable {
    public final String primaryKey;
    public final String secondaryKey;

    @Override
    public void run() {
        for (LogListener logListener : AsyncLogger.pendingRecords) {
            if (logListener != null) {
                Alog alog = BundleParser.alog;
                // When BundleParser.alog is null, 0 is reported instead.
                logListener.onValue(alog != null ? alog.i1l111II() : 0L);
            }
        }
        try {
            // This blocks the running thread; an interrupt ends the wait early, and the delete
            // below still runs.
            Thread.sleep(15000L);
        }
        catch (Exception exception) {
            // empty catch block
        }
        AsyncLogger.deleteLogFiles(this.primaryKey, this.secondaryKey);
    }

    public DelayedFlushTask(Queue queueTask, String string, String string2) {
        this.primaryKey = string;
        this.secondaryKey = string2;
    }
}
