package unnamed;

/** A key and the time it was set. */
public class TimedKey {
    public final String key;
    public final long timestamp;

    public TimedKey(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
