/*
 * Queues statistics work as handler messages and, when each message is handled, saves Stat records
 * through a DAO or reads a batch back for upload. The public enqueue methods post one of four
 * message codes, and handleMessage passes each message to dispatch. A locked database sends a copy
 * of the message through retry, which wraps the payload in RetryMessage, so every dispatch branch
 * first unwraps it. A flush runs call() inside runInTransaction to clean up, query a batch and
 * mark it, then passes the result to the StatReporter. Before every dispatch,
 * hookInvalidationTracker tries to wrap a Room InvalidationTracker runnable until one attempt
 * succeeds.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatCacheWorker implements Handler.Callback, Callable {
    /**
     * Values of Message.what that dispatch switches on; any other code matches no case, so the
     * message is ignored.
     */
    private static final int MSG_PREPARE = 101;
    private static final int MSG_JSON = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_STAT = 104;
    private final Handler handler;
    private final StatReporter statStore;
    private final AdStateListener listener;
    /**
     * Becomes true only after the tracker field has been replaced, so a failed or skipped hook is
     * tried again on the next message.
     */
    private volatile boolean invalidationHooked = false;

    public StatCacheWorker(
            JsonResultListener2 jsonListener,
            AdStateListener listener) {
        this.statStore = new StatReporter(jsonListener);
        this.listener = listener;
        // This worker is passed as the handler's callback, and every enqueue method posts to this
        // handler, so database work happens in posting order.
        this.handler = StatHelper.createHandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        long start = System.currentTimeMillis();
        // A null message touches neither the hook nor the database.
        if (message == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472567743L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        hookInvalidationTracker();

        try {
            dispatch(message);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message because Android recycles the original once
            // handling returns. Full-disk and I/O errors are only printed, and the work is
            // dropped.
            retry(Message.obtain(message), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run after this callback, as
        // Handler.Callback defines.
        return false;
    }

    private void dispatch(Message message) {
        long start = System.currentTimeMillis();
        Object payload = message.obj;

        switch (message.what) {
            case MSG_PREPARE:
                StatDatabaseHolder.getDao().reset();
                StatDatabaseHolder.getDao().cleanUp();
                StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

            case MSG_JSON: {
                // After a lock retry the JSON sits inside a RetryMessage; any payload that is
                // neither type throws ClassCastException.
                JSONObject data = payload instanceof RetryMessage
                        ? (JSONObject) ((RetryMessage) payload).payload
                        : (JSONObject) payload;
                List groups = StatHelper.toStatList(data);
                // A null or empty conversion inserts nothing.
                if (groups != null && !groups.isEmpty()) {
                    StatDatabaseHolder.getDao().insertAll(groups);
                    StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + groups);
                }
                break;
            }

            case MSG_FLUSH: {
                StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // requestFlush boxed the threshold as an Integer, and this cast unboxes it.
                int threshold = payload instanceof RetryMessage
                        ? (int) ((RetryMessage) payload).payload
                        : (int) payload;

                // If the count query fails, count stays 0 and the flush stops below.
                int count = 0;
                try {
                    count = StatDatabaseHolder.getDao().count();
                } catch (Exception e) {
                    LogUtil.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                // The listener is told state 2 whenever rows exist, even when the threshold check
                // then stops the flush.
                if (listener != null && count != 0) {
                    listener.onStateChanged(2);
                }
                // Example: threshold 10 and count 4 stops here; threshold 0 from flush() and count
                // 1 goes on. A count of 0 always stops.
                if (count == 0 || count < threshold) break;

                if (ModuleManager.get(AppConfig.class).isUploadDisabled()) {
                    StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }

                try {
                    // Room's runInTransaction runs call() in one transaction, so the query and the
                    // marking commit together. The returned list may be empty and is still
                    // reported.
                    List<Stat> flushed = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    statStore.report(flushed);
                    StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + flushed);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;
            }

            case MSG_STAT: {
                Stat item = payload instanceof RetryMessage
                        ? (Stat) ((RetryMessage) payload).payload
                        : (Stat) payload;
                // On a full disk the item is dropped, but the debug log below still runs.
                try {
                    StatDatabaseHolder.getDao().insert(item);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + item);
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A locked database is retried after 3 s; an already retried message ends the transaction, if one is open, and retries after 5 s.
    private void retry(Message message, SQLiteDatabaseLockedException e) {
        long start = System.currentTimeMillis();
        Object payload = message.obj;
        // retry only ever sets retryCount to 1, so repeated lock failures keep rescheduling every
        // 5 s. Any other count rethrows the exception to handleMessage's caller.
        if (payload instanceof RetryMessage) {
            if (((RetryMessage) payload).retryCount == 1) {
                // A transaction still open on this thread is ended before the delayed retry runs.
                if (StatDatabaseHolder.getDatabase().inTransaction()) {
                    StatDatabaseHolder.getDatabase().endTransaction();
                }
                LogUtil.logDebugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                handler.sendMessageDelayed(message, 5000);
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567744L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        } else {
            // On the first failure the payload is wrapped, and the instanceof checks in dispatch
            // unwrap it.
            RetryMessage retry = new RetryMessage();
            retry.retryCount = 1;
            retry.payload = payload;
            // Only the copied message is changed, so the recycled original is left alone.
            message.obj = retry;
            LogUtil.logDebugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            handler.sendMessageDelayed(message, 3000);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567744L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void prepareDatabase() {
        long start = System.currentTimeMillis();
        // The reset and cleanUp run on the handler, so they are ordered with any messages posted
        // before and after this one.
        Message msg = handler.obtainMessage(MSG_PREPARE);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueJson(JSONObject json) {
        long start = System.currentTimeMillis();
        // processJson runs on the caller's thread before the message is posted.
        JSONObject processed = UrlBuilder2.processJson(json);
        Message msg = handler.obtainMessage(MSG_JSON, processed);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueStat(String type, JSONObject data) {
        long start = System.currentTimeMillis();
        // The Stat is built on the caller's thread, and only the insert waits for the handler.
        Stat stat = StatHelper.createStat(type, data);
        Message msg = handler.obtainMessage(MSG_STAT, stat);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestFlush(int threshold) {
        long start = System.currentTimeMillis();
        // The int is boxed into Message.obj, which dispatch casts back.
        Message msg = handler.obtainMessage(MSG_FLUSH, threshold);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long start = System.currentTimeMillis();
        // A threshold of 0 means any nonzero row count passes the check in dispatch.
        requestFlush(0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<Stat> call() throws Exception {
        long start = System.currentTimeMillis();
        StatDatabaseHolder.getDao().cleanUp();

        List<Stat> items;
        try {
            items = StatDatabaseHolder.getDao().queryBatch();
        } catch (Exception e) {
            // A failed query yields an empty list, so nothing is marked and an empty list is
            // reported.
            items = new ArrayList<>();
            LogUtil.logThrowable(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    e
            );
        }

        List<String> ids = new ArrayList<>();
        if (items.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472567743L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return items;
        }

        // One session id is collected per item, so items that share a session add the same id more
        // than once.
        for (Stat item : items) {
            ids.add(item.sessionId);
        }
        StatDatabaseHolder.getDao().markBySessionIds(ids);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    // Wraps the tracker's runnable so that exceptions thrown by it are logged instead of propagating.
    private void hookInvalidationTracker() {
        long start = System.currentTimeMillis();
        if (invalidationHooked) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472567743L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker =
                    StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // getDeclaredField sees only fields declared on the tracker's runtime class. A missing
            // field throws, is logged below and leaves the flag false.
            Field field = tracker.getClass().getDeclaredField(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(tracker);
            // A null field skips the hook without setting the flag, so it is tried again on the
            // next message.
            if (original == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710472567743L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Runnable wrapper = new Runnable() {
                @Override
                public void run() {
                    long t = System.currentTimeMillis();
                    // Only Exception is caught; an Error thrown by the original runnable still
                    // propagates.
                    try {
                        original.run();
                    } catch (Exception e) {
                        LogUtil.logThrowable(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                e
                        );
                    }
                    t = System.currentTimeMillis() - t;
                    if (t > 1710472567743L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The field is replaced before the flag is set, so an exception here leaves the hook
            // to be tried again.
            field.set(tracker, wrapper);
            invalidationHooked = true;
        } catch (Exception e) {
            LogUtil.logThrowable(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    e
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps a payload that has been retried once. Its private constructor is still callable from
     * the enclosing class, and retry is the only place that creates it.
     */
    public static class RetryMessage {
        public Object payload;
        public int retryCount;

        private RetryMessage() {}
    }
}
