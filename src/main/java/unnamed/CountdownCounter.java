/*
 * Runs a countdown repeatedly, restarting it from onFinish until a run budget is used up or
 * forever when the budget is UNLIMITED. A running flag, set in start and cleared by stop, reset,
 * resume and clearRunning, makes start skip a second launch while a countdown is active. Each
 * finish goes through restart, which calls reset before start so that this guard lets the new run
 * begin, then reports the new count through updateRemaining.
 */
package unnamed;

public class CountdownCounter extends CountdownTimer {
    /**
     * Sentinel that onFinish compares remaining against; with it, every finish restarts the
     * countdown and remaining is never decremented.
     */
    public static final int UNLIMITED = Integer.MAX_VALUE;
    /**
     * Runs still allowed, counting the current one; onFinish decrements it before checking it, so
     * remaining = 3 gives three runs (3→2 restart, 2→1 restart, 1→0 stop).
     */
    private int remaining;
    /**
     * Guard for start; while true, start returns at once without calling the superclass.
     */
    private boolean running = false;

    /**
     * Arguments reach the superclass in the order interval, duration; a remaining of 0 or less
     * still allows one run, because onFinish decrements to -1 and then stops.
     */
    public CountdownCounter(long countDownInterval, long millisInFuture, int remaining) {
        super(countDownInterval, millisInFuture);
        this.remaining = remaining;
    }

    public CountdownCounter(long countDownInterval, long millisInFuture) {
        this(countDownInterval, millisInFuture, UNLIMITED);
    }

    @Override
    public final synchronized CountdownTimer start() {
        long startTime = System.currentTimeMillis();
        // Already active, so the superclass is not started twice and the same instance is
        // returned.
        if (this.running) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        this.running = true;
        CountdownTimer timer = super.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * Same as start with the result dropped; has no effect while the running flag is set.
     */
    public void startAgain() {
        long startTime = System.currentTimeMillis();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized CountdownTimer resume() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the superclass resumes, so a later start call is not skipped
        // by the guard.
        this.running = false;
        CountdownTimer timer = super.resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    @Override
    public final synchronized void stop() {
        long startTime = System.currentTimeMillis();
        super.stop();
        // Cleared after the superclass stops, so a later start launches a fresh run.
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void onFinish(long millis) {
        long startTime = System.currentTimeMillis();
        // Unlimited mode restarts without touching the count, so updateRemaining always receives
        // Integer.MAX_VALUE here.
        if (this.remaining == Integer.MAX_VALUE) {
            restart();
            updateRemaining(Integer.MAX_VALUE);
        } else {
            this.remaining--;
            if (this.remaining > 0) {
                restart();
                updateRemaining(this.remaining);
            } else {
                // Budget used up: report zero and clear the flag without calling stop or
                // restarting.
                updateRemaining(0);
                clearRunning();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reset clears running first; calling start alone would hit the guard and leave the countdown
     * stopped.
     */
    private void restart() {
        long startTime = System.currentTimeMillis();
        reset();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millis) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook that receives Integer.MAX_VALUE in unlimited mode, the decremented count after a
     * restart, or 0 after the last run; it does no work here.
     */
    public void updateRemaining(int count) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only clears the flag; the superclass is not stopped or reset.
     */
    public void clearRunning() {
        long startTime = System.currentTimeMillis();
        this.running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to resume, which also clears the running flag.
     */
    public void finish() {
        long startTime = System.currentTimeMillis();
        resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
