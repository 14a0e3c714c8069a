/*
 * Queues log entries for handling on a Handler and clears log files from two directories.
 * enqueueLog takes a LogRecord from a shared linked free list or allocates one, fills it with
 * level, tag, message, throwable, a cached thread id and the current time, and posts it as a
 * message with what 1. Because it sends straight to handler, handler must be set before the first
 * call. deleteLogFiles works on its own, removing files that match two file filters.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ad.android.alog.Alog;
import com.pangrowth.adclog.t;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AsyncLogger {

    public static volatile List<ProgressCallback> pendingRecords;
    /**
     * This is the minimum level isLoggable accepts. The static initializer sets it to 3.
     */
    public static int logLevel;
    public static Object lock;

    public static Alog alog;
    public static ArrayList<WeakReference<Alog>> alogRefs;

    public static Handler handler;
    public static HandlerThread handlerThread;
    public static DownloadOptions logger;
    /**
     * This is cached on the first enqueueLog call; -1 means it has not been captured yet.
     */
    public static long threadId;
    public static boolean initialized;

    static {
        pendingRecords = new ArrayList<ProgressCallback>();
        logLevel = 3;
        alog = null;
        alogRefs = new ArrayList<WeakReference<Alog>>();
        threadId = -1L;
        initialized = false;
        lock = new Object();
    }

    public static void enqueueLog(final int level, final String tag, final String s, final Throwable t, final t.a callerInfo, final Object data) {
        if (AsyncLogger.threadId == -1L) {
            AsyncLogger.threadId = android.os.Process.myTid();
        }
        // 优先从对象池中复用记录
        LogRecord logRecord;
        // The pool is a singly linked stack that several threads share, so the pop and the size
        // update happen under sPoolLock. Taking the head moves sPool to its next record and clears
        // the link, so the reused record carries no stale chain.
        synchronized (LogRecord.sPoolLock) {
            if (LogRecord.sPool != null) {
                logRecord = LogRecord.sPool;
                LogRecord.sPool = LogRecord.sPool.next;
                logRecord.next = null;
                --LogRecord.sPoolSize;
            } else {
                logRecord = new LogRecord();
            }
        }
        logRecord.level = level;
        logRecord.tag = tag;
        logRecord.message = s;
        logRecord.throwable = t;
        logRecord.callerInfo = null;
        logRecord.data = null;
        // Every record gets the thread id cached by the first call, not the id of the thread now
        // calling.
        logRecord.threadId = AsyncLogger.threadId;
        logRecord.timeMillis = System.currentTimeMillis();
        final Message obtain = Message.obtain();
        // what 1 tags the message as a log record for the handler's dispatch.
        obtain.what = 1;
        obtain.obj = logRecord;
        AsyncLogger.handler.sendMessage(obtain);
    }

    public static boolean isLoggable(final int n, final String s) {
        // Only the level is compared. With the default threshold of 3, a level of 2 gives false
        // and any level of 3 or above gives true.
        return n >= AsyncLogger.logLevel;
    }

    public static void log(final int n, final String s, final String s2) {
        enqueueLog(n, s, s2, null, null, null);
    }

    /**
     * Deletes the matching files directly inside each directory. A directory that does not exist,
     * or a listing that returns null, is skipped, and delete failures are ignored.
     */
    public static void deleteLogFiles(final String pathname, final String pathname2) {
        final File file = new File(pathname);
        if (file.exists()) {
            final File[] listFiles = file.listFiles(new LogCacheFilter());
            if (listFiles != null) {
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    listFiles[i].delete();
                }
            }
        }
        final File file2 = new File(pathname2);
        if (file2.exists()) {
            final File[] listFiles2 = file2.listFiles(new CacheFileFilter());
            if (listFiles2 != null) {
                for (int length2 = listFiles2.length, j = 0; j < length2; ++j) {
                    listFiles2[j].delete();
                }
            }
        }
    }

    /**
     * Pooled carrier for one log entry. next links records while they sit in the free list, and
     * sPoolSize counts them.
     */
    public static class LogRecord
    {
        public static final Object sPoolLock;
        public static LogRecord sPool = null;
        public static int sPoolSize = 0;
        public t.a callerInfo = null;
        public Object data;
        public int level;
        public String message;
        public LogRecord next;
        public String tag;
        public long threadId;
        public long timeMillis;
        public Throwable throwable;

        static {
            sPoolLock = new Object();
        }
    }
}
