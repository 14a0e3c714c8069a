/*
 * Thin static wrappers that forward runnables to HandlerUtils, choosing between its background and
 * main-thread entry points. None of them keeps any state of its own. Each method passes its
 * arguments straight through, so the scheduling rules of HandlerUtils apply.
 */
package unnamed;

/**
 * 任务调度工具类
 */
public final class MainThreads {


    /**
     * Despite the class name, this forwards to the background handler, with timeout used as the
     * delay.
     */
    public static void postDelayed(Runnable runnable, long timeout) {
        long b = System.currentTimeMillis();
        HandlerUtils.postBackgroundDelayed(runnable, timeout);
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The time argument is handed to postMainDelayed as its delay, so it is treated as a delay
     * rather than as an absolute time.
     */
    public static void postAtTime(Runnable runnable, long time) {
        long b = System.currentTimeMillis();
        HandlerUtils.postMainDelayed(runnable, time);
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues the runnable on the main thread with no delay.
     */
    public static void post(Runnable runnable) {
        long b = System.currentTimeMillis();
        HandlerUtils.postToMainThread(runnable);
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the runnable to HandlerUtils.executeTask; what happens to it is decided there.
     */
    public static void removeCallbacks(Runnable runnable) {
        long b = System.currentTimeMillis();
        HandlerUtils.executeTask(runnable);
        long elapsed = System.currentTimeMillis() - b;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
