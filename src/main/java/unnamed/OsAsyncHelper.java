/*
 * Stores one timestamp in a volatile static field, so writes are visible across threads.
 */
package unnamed;

public class OsAsyncHelper {
    private static volatile long timestamp;

    public static void setTimestamp(long value) {
        timestamp = value;
    }
}
