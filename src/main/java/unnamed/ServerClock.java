/*
 * Estimates server time from one server timestamp plus the monotonic time elapsed since it was
 * set, using the device clock until then. It also groups timestamps into day-long slots that begin
 * at hour 16 of each epoch day. All state is static and shared across the process.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerClock {
    /**
     * Integer.MIN_VALUE marks the base as not yet set.
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    public static boolean isSameTimeSlot(long lastTime, long curTime) {
        final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
        final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
        long lastTimeSlot = (lastTime / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        long curTimeSlot = (curTime / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        // Example: 15:00 on day N is slot N but 17:00 is slot N+1, so it matches 10:00 on day N+1.
        if ((lastTime % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            lastTimeSlot += ONE_DAY_MILLIS;
        }
        if ((curTime % ONE_DAY_MILLIS) / ONE_HOUR_MILLIS >= 16) {
            curTimeSlot += ONE_DAY_MILLIS;
        }

        return curTimeSlot == lastTimeSlot;
    }

    public static void setServerTime(long severTime) {
        serverTimeBase = severTime;
        elapsedRealtimeBase = SystemClock.elapsedRealtime();
    }

    public static long getServerTime() {
        if (serverTimeBase == Integer.MIN_VALUE || elapsedRealtimeBase == Integer.MIN_VALUE) {
            return System.currentTimeMillis();
        }
        // Server time base had initialized, return current server time
        return serverTimeBase + SystemClock.elapsedRealtime() - elapsedRealtimeBase;
    }
}
