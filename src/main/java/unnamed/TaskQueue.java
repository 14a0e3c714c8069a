package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** One background thread that runs the queued tasks in order. */
public class TaskQueue {
    private final HandlerThread thread = new HandlerThread("task-queue");
    private Handler handler;

    public synchronized void start() {
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void add(Runnable runnable) {
        handler.post(runnable);
    }

    /** Runs the task after the given delay in milliseconds. */
    public void addDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Queues the task behind the others, or ahead of them when it must not wait. */
    public void post(Runnable runnable, boolean needsDelay) {
        if (needsDelay) {
            handler.post(runnable);
        } else {
            handler.postAtFrontOfQueue(runnable);
        }
    }
}
