/*
 * Singleton clock: after setServerTime it reports server time advanced by elapsed realtime; before
 * that it returns the device wall clock.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 时钟
 */
public class ServerTimeClock {

    /**
     * Volatile so that the double-checked lock publishes a fully built instance.
     */
    private static volatile ServerTimeClock INSTANCE = null;

    public static ServerTimeClock getInstance() {
        if (INSTANCE == null) {
            synchronized (ServerTimeClock.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ServerTimeClock();
                }
            }
        }
        return INSTANCE;
    }

    private ServerTimeClock() {
    }

    private long offset;
    private boolean synced;

    public synchronized long currentTime() {
        if (!synced) {
            return System.currentTimeMillis();
        }
        return offset + SystemClock.elapsedRealtime();
    }

    public synchronized long setServerTime(long serverMs) {
        // Example: server 1,000,000 at elapsed 200,000 gives offset 800,000; 5,000 ms later
        // currentTime is 1,005,000, unaffected by device clock changes.
        offset = serverMs - SystemClock.elapsedRealtime();
        synced = true;
        return serverMs;
    }
}
