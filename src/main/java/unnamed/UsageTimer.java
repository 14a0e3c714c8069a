/*
 * Accumulates usage time in milliseconds in user preferences, driven by lifecycle callbacks and a
 * one-minute timer on its own HandlerThread. onPause and onStart open a timing window; onResume
 * and onStop close it and add its length only if it was shorter than MAX_INTERVAL. If a window
 * stays open for MAX_INTERVAL, run adds exactly that amount and opens a new window, so long
 * stretches are counted one interval at a time. getElapsedTime adds the open window to the stored
 * total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements LifecycleListener, Runnable {

    private final static int MAX_INTERVAL = 60000;
    private final static String ELAPSED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * In-memory running total, read once when the object is built; addElapsed adds to it and
     * writes it back.
     */
    private long totalElapsed = SpHelper.openUserPrefs(AppUtils2.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

    private long startTime = 0;
    private TimerHandler handler;

    /**
     * Private, so the only instance is the one in TimerHolder. getLooper waits for the started
     * thread's looper, so run is posted onto that thread.
     */
    private UsageTimer() {
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    public static UsageTimer getInstance() {
        return TimerHolder.get();
    }

    private void addElapsed(long elapsed) {
        SpHelper orCreate = SpHelper.openUserPrefs(AppUtils2.getApplication());
        // Updates the in-memory total and stores the new sum under ELAPSED_KEY; commit2 then
        // persists it.
        orCreate.putLong(ELAPSED_KEY, totalElapsed += elapsed);
        orCreate.commit2();
    }

    /**
     * Example: 40000 stored and a window opened 5000 ms ago gives 45000. With no open window
     * (startTime 0), only the stored value is returned.
     */
    public long getElapsedTime() {
        long elapsedTime = 0;
        if (startTime != 0) {
            elapsedTime = SystemClock.uptimeMillis() - startTime;
        }
        return elapsedTime + SpHelper.openUserPrefs(AppUtils2.getApplication()).getLong(ELAPSED_KEY, 0);
    }

    @Override
    public void onPause() {
        startTime = SystemClock.uptimeMillis();
        // Schedules run after MAX_INTERVAL; onStop cancels it when the window closes sooner.
        handler.postDelayed(this, MAX_INTERVAL);
    }

    @Override
    public void onResume() {
        onStop();
    }

    @Override
    public void onStop() {
        if (startTime != 0) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // A window that reached MAX_INTERVAL is not added here; run credits full intervals
            // instead.
            if (elapsed < MAX_INTERVAL) {
                addElapsed(elapsed);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void onStart() {
        onPause();
    }

    @Override
    public void run() {
        // The maximum interval has elapsed; count it in full
        startTime = 0;
        addElapsed(MAX_INTERVAL);
        // Restart the timer
        onPause();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when get is first called, under its
     * class-initialization lock.
     */
    public static class TimerHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private TimerHolder() {
        }

        public static UsageTimer get() {
            return INSTANCE;
        }
    }
}
