/*
 * Buffers stat events and JSON records in a StatCacheWorker and sends them either on demand
 * through flush() or from a delayed run() posted on a Handler. The constructor prepares the
 * worker's database, asks it to flush, and schedules the first delayed run. Each logEvent
 * enqueues, requests a flush and makes sure a delayed run is pending. The volatile scheduled flag
 * allows at most one pending run: onStateChanged sets it and posts this object, and run() clears
 * it before flushing. cancelScheduled removes a pending run and drops the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class BatchReporter implements EventLogger, Runnable, AdStateListener {
    private static final int maxBatchSize = 20;
    /**
     * 15 seconds, i.e. 15000 ms, between a state change and the posted run() that flushes the
     * queue.
     */
    private static final long flushIntervalMillis = TimeUnit.SECONDS.toMillis(15);

    private final StatCacheWorker queue;
    private Handler handler;
    /**
     * Set by onStateChanged and cleared by run(), which may execute on the handler's thread, so
     * volatile makes each write visible to the other side.
     */
    private volatile boolean scheduled;

    public BatchReporter(JsonResultListener2 listener) {

        queue = new StatCacheWorker(listener, this);
        handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The database is prepared before the first requestFlush so the worker has storage ready
        // when it is asked to flush.
        queue.prepareDatabase();
        queue.requestFlush(1);
        onStateChanged(1);

    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();

        queue.flush();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567743L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public void onStateChanged(int state) {

        long startTime = System.currentTimeMillis();

        StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        // A run is already pending, so posting another would flush twice; the state is only
        // logged.
        if (scheduled) {

            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472567743L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

            return;
        }

        // only one delayed flush is pending at a time
        scheduled = true;

        StatHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);

        // Posts this object, so run() executes after 15000 ms and clears the flag for the next
        // state change.
        handler.postDelayed(this, flushIntervalMillis);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567743L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    public void enqueue(JSONObject json) {

        long startTime = System.currentTimeMillis();

        queue.enqueueJson(json);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567743L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    public void cancelScheduled() {

        long startTime = System.currentTimeMillis();

        // Acts only while a run is pending and the handler is still set, so a second call does
        // nothing. scheduled stays true, so later onStateChanged calls return early and never post
        // on the null handler.
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567743L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public void logEvent(String type, JSONObject payloadJson) {

        long startTime = System.currentTimeMillis();

        queue.enqueueStat(type, payloadJson);

        // Passes the batch limit of 20 after every logged event; onStateChanged(3) then makes sure
        // a timed flush is also pending.
        queue.requestFlush(maxBatchSize);
        onStateChanged(3);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567743L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public void run() {

        long startTime = System.currentTimeMillis();

        // Cleared before flushing, so an event logged during the flush can schedule a new run
        // instead of being dropped by the early return.
        scheduled = false;
        queue.flush();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472567743L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

}
