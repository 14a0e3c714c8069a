/*
 * Dispatches work either to the main thread or to a shared cached thread pool that adds threads as
 * tasks arrive and reuses idle ones.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void runOnMainThread(Runnable task) {
        // Already on the main thread, the task runs before this returns; otherwise it runs later,
        // in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /** Runs the task on a background thread. */
    public static void run(Runnable task) {
        BACKGROUND.execute(task);
    }
}
