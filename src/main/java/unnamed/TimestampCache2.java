/*
 * Keeps a last-fetch timestamp in memory, backed by a PrefsStore. A read reloads the value from
 * the store whenever the cached value is more than 30,000 ms behind the current clock, and a write
 * updates both the store and the field. Each method also times its own body and prints the elapsed
 * time if it exceeds a fixed threshold.
 */
package unnamed;

public class TimestampCache2 {
    private final PrefsStore store = new PrefsStore(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Starts at 0, so the first read always counts as stale and loads from the store.
     */
    private long lastFetchTime = 0;
    private static final int expiryMillis = 30000;

    public TimestampCache2() {
    }

    public long getLastFetchTime() {
        long startTime = System.currentTimeMillis();
        // A value set 10,000 ms ago is kept, while one set 40,000 ms ago is reloaded on every
        // call.
        if (System.currentTimeMillis() - lastFetchTime > expiryMillis) {
            lastFetchTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = lastFetchTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getExpiryMillis() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expiryMillis;
    }

    public void setLastFetchTime(long millis) {
        long startTime = System.currentTimeMillis();
        // The store is written before the field, so a later reload returns this same value.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), millis);
        lastFetchTime = millis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
