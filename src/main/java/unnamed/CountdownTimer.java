package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时器
 * Allows execution of code at every given interval for a total number of
 * milliseconds.
 *
 * <p>To extend this class, you must implement a method
 * {@link #onTick(long) onTick()}, which gets
 * called by timer once for every interval passed. Also you must
 * implement a method {@link #onFinish(long) onFinish()}, which gets
 * called once the total time is finished.
 *
 * <p>To start the countdown, call {@link #start() start()} to preserve
 * previous lap times. To restart the timer, call {@link #reset()} first.
 */
public abstract class CountdownTimer {

    /* The interval in millis that the user receives callbacks */
    private final long period;

    /* The total time in millis for the countdown run */
    private final long duration;

    /* Flag when stopped the timer to prevent messages */
    private boolean stopped = false;

    /* Messages message */
    private static final int MSG_TICK = 1;

    /* Time when starting or resuming the Timer */
    private long startRealtime;

    /* Accumulated time */
    private long accumulatedTime = 0;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long st =System.currentTimeMillis();
            synchronized (CountdownTimer.this) {
                // Do message only when not stopped
                if (!isStopped()) {
                    // Accumulate the elapsed timer because the last tick
                    long lastTime = getStartRealtime();
                    setStartRealtime(SystemClock.elapsedRealtime());
                    long deltaTime = getStartRealtime() - lastTime;
                    addAccumulated(deltaTime);

                    // Notify user on finish the countdown run or the tick callback
                    if (getDuration() <= getAccumulatedTime()) {
                        onFinish(getAccumulatedTime());
                    } else {
                        onTick(getAccumulatedTime());

                        // Take care of drift when sending the next message
                        long delay = getDuration() - getAccumulatedTime();
                        if (delay > getPeriod()){
                            delay = getStartRealtime() + getPeriod() -
                               SystemClock.elapsedRealtime() -
                               getAccumulatedTime() % getPeriod();
                        }

                        // Keep the delay non-negative
                        while(delay < 0){
                            delay += getPeriod();
                        }
                        sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                    }
                }
            }
            long time =System.currentTimeMillis() -st;
            if (time > 1710472568057L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        }
    };

    /**
     * @param duration The total time in millis for the countdown run
     * @param period The interval in millis that the user receives callbacks
     */
    public CountdownTimer(long duration, long period) {
        this.duration = duration;
        this.period = period;
    }

    private long addAccumulated(long deltaTime) {
        long st =System.currentTimeMillis();
        long time =accumulatedTime += deltaTime;
        long time1 =System.currentTimeMillis() -st;
        if (time1 > 1710472568057L) {
            System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    private long getStartRealtime() {
        long st =System.currentTimeMillis();
        long time =startRealtime;
        long time1 =System.currentTimeMillis() -st;
        if (time1 > 1710472568057L) {
            System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    private long getDuration() {
        long st =System.currentTimeMillis();
        long time =duration;
        long time1 =System.currentTimeMillis() -st;
        if (time1 > 1710472568057L) {
            System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    private long getAccumulatedTime() {
        long st =System.currentTimeMillis();
        long time =accumulatedTime;
        long time1 =System.currentTimeMillis() -st;
        if (time1 > 1710472568057L) {
            System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    private long setStartRealtime(long startRealtime) {
        long st =System.currentTimeMillis();
        this.startRealtime = startRealtime;
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568057L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startRealtime;
    }

    private boolean isStopped() {
        long st =System.currentTimeMillis();
        boolean time =stopped;
        long time1 =System.currentTimeMillis() -st;
        if (time1 > 1710472568057L) {
            System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    private long getPeriod() {
        long st =System.currentTimeMillis();
        long period1 = period;
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568057L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return period1;
    }

    /**
     * Callback fired on regular interval.
     * @param elapsedTimer The elapsed
     */
    public abstract void onTick(long elapsedTimer);

    /**
     * Callback fired when the time is up.
     * @param elapsedTimer The elapsed
     */
    public abstract void onFinish(long elapsedTimer);

    /**
     * Start the Countdown timer from the previous or initial time by call {@link #reset()} .
     */
    public synchronized CountdownTimer start() {
        long st =System.currentTimeMillis();
        stopped = false;
        if (duration <= accumulatedTime) {
            onFinish(accumulatedTime);
            long time =System.currentTimeMillis() -st;
            if (time > 1710472568057L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        startRealtime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568057L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Resume the Countdown timer.
     */
    public synchronized CountdownTimer resume() {
        long st =System.currentTimeMillis();
        // Remove previous message
        handler.removeMessages(MSG_TICK);

        // Reset the last time
        long lastTime = startRealtime;
        startRealtime = SystemClock.elapsedRealtime();

        // Send the countdown tick
        long deltaTime = startRealtime - lastTime;
        onTick(accumulatedTime += deltaTime);

        long time =System.currentTimeMillis() -st;
        if (time > 1710472568057L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
        return this;
    }

    /**
     * Stop the Countdown timer
     */
    public synchronized void stop() {
        long st =System.currentTimeMillis();
        this.stopped = true;
        handler.removeMessages(MSG_TICK);
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568057L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    /**
     * Reset the Countdown timer. Next getElapsedTime will be 0.
     */
    public synchronized void reset() {
        long st =System.currentTimeMillis();
        accumulatedTime = 0;
        stopped = false;
        long time =System.currentTimeMillis() -st;
        if (time > 1710472568057L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    /**
     * Get elapsed time from the Countdown timer.
     *
     * @return Elapsed time in milliseconds
     */
    public final synchronized long getElapsedTime() {
        long st =System.currentTimeMillis();
        long time =accumulatedTime + SystemClock.elapsedRealtime() - startRealtime;
        long time1 =System.currentTimeMillis() -st;
        if (time1 > 1710472568057L) {
            System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
        return time;
    }
}
