/*
 * Keeps one shared map from event name to the wall-clock millisecond time of the latest
 * putTimestamp for that name. getTimestamp reads it back, using 0 for a null name or an event
 * never recorded. The singleton is created lazily under a class lock.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    private static volatile TimestampCache instance;
    /**
     * ConcurrentHashMap allows calls from several threads, but it rejects null keys. The null
     * checks in both methods stop a null event from throwing.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            // The second null check inside the lock, with the volatile field, ensures only one
            // instance is ever published.
            synchronized (TimestampCache.class) {
                try {
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568059L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw th;
                }
            }
        }
        TimestampCache timestampCache = instance;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568059L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timestampCache;
    }

    public long getTimestamp(String event) {
        long startTime = System.currentTimeMillis();

        if (event == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568059L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        Long ts = timestamps.get(event);
        // 0 stands for "never recorded". This also avoids unboxing a null Long, which would throw
        // NullPointerException.
        long j = ts != null ? ts : 0;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568060L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return j;
    }

    public void putTimestamp(String event) {
        long startTime = System.currentTimeMillis();

        if (event != null) {
            // Overwrites any earlier time for the same event, so only the latest call is kept. The
            // value is wall-clock time, so it can move if the device clock is changed.
            timestamps.put(event, System.currentTimeMillis());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568059L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
