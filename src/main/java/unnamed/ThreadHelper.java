/*
 * Static helpers that run Runnables on the main thread through one lazily created Handler, on one
 * lazily created and started TaskQueue, or on TaskExecutor. Each entry point except
 * executeInBackground ignores a null Runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {

  private static Handler mainHandler;
  private static TaskQueue queue;

  public static void runOnMainThread(Runnable runnable, boolean needsDelay) {
    if (runnable == null) {
      return;
    }
    ensureHandler();
    // The runnable runs inline only when already on the main looper and no delay is asked for.
    // Otherwise it is posted, so it runs after the current main-thread work.
    if (Looper.myLooper() != Looper.getMainLooper() || needsDelay) {
      mainHandler.post(runnable);
    } else {
      runnable.run();
    }
  }

  public static void postDelayed(Runnable runnable, long delay) {
    if (runnable == null) {
      return;
    }
    ensureHandler();
    mainHandler.postDelayed(runnable, delay);
  }

  public static void removeCallbacks(Runnable runnable) {
    if (runnable == null) {
      return;
    }
    ensureHandler();
    mainHandler.removeCallbacks(runnable);
  }

  /**
   * Synchronized so that concurrent first calls create a single Handler.
   */
  private static synchronized void ensureHandler() {
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
  }

  public static void execute(Runnable runnable) {
    executeQueued(runnable, true);
  }

  public static synchronized void enqueue(Runnable runnable) {
    if (runnable == null) {
      return;
    }
    ensureQueue();
    queue.add(runnable);
  }

  public static void runOnMainThreadImmediately(Runnable runnable) {
    // Passes needsDelay as true, so the runnable is always posted and never run inline.
    runOnMainThread(runnable, true);
  }

  /**
   * The queue is started once here, before any task is added.
   */
  private static synchronized void ensureQueue() {
    if (queue == null) {
      queue = new TaskQueue();
      queue.start();
    }
  }


  public static void enqueueDelayed(Runnable runnable, long atTime) {
    if (runnable == null) {
      return;
    }
    ensureQueue();
    queue.addDelayed(runnable, atTime);
  }

  public static void executeInBackground(Runnable runnable) {
    TaskExecutor.getInstance().execute(runnable);
  }

  public static void executeQueued(Runnable runnable, boolean needsDelay) {
    if (runnable == null) {
      return;
    }
    ensureQueue();
    queue.post(runnable, needsDelay);
  }
}
