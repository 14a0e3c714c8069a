/*
 * Schedules Runnables onto the Android main thread or onto one lazily started background
 * HandlerThread, and cancels ones still pending. Each Handler is created on first need under the
 * HandlerUtils class lock and kept in a volatile static field, so later calls reuse it without
 * locking. The remove methods do nothing until the matching post path has created its handler.
 * Null tasks return early in every public method, and each method reads the clock around its work
 * and prints the gap with a decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils {
    /**
     * Holds the thread whose Looper backs backgroundHandler; it is started once, and no method
     * here quits it.
     */
    private static HandlerThread backgroundThread;
    private static volatile Handler backgroundHandler;
    private static volatile Handler mainHandler;

    /**
     * Hands non-null tasks to BackgroundExecutor; backgroundHandler is not involved on this path.
     */
    public static void executeTask(Runnable task) {
        long startNs = System.currentTimeMillis();

        long end3;
        if (task == null) {
            end3 = System.currentTimeMillis();
            if ((end3 - startNs) > 1710472568493L) {
                System.out.println((end3 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        BackgroundExecutor.execute(task);
        end3 = System.currentTimeMillis();
        if ((end3 - startNs) > 1710472568493L) {
            System.out.println((end3 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initBackgroundHandler() {
        long startNs = System.currentTimeMillis();
        // Double-checked creation: the unlocked volatile read skips the lock once the handler
        // exists, and the second check under the lock stops two racing callers from each starting
        // a thread.
        if (backgroundHandler == null) {
            synchronized (HandlerUtils.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread must be started before getLooper is called. getLooper waits until
                    // a live thread's Looper is ready, and returns null for a thread that was
                    // never started.
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                    long end2 = System.currentTimeMillis();
                    if ((end2 - startNs) > 1710472568493L) {
                        System.out.println((end2 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        long end1 = System.currentTimeMillis();
        if ((end1 - startNs) > 1710472568493L) {
            System.out.println((end1 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在指定延迟后，将任务提交到后台（非UI线程）执行
     */
    public static void postBackgroundDelayed(Runnable task, long delayMillis) {
        long startNs = System.currentTimeMillis();

        long end3;
        if (task == null) {
            end3 = System.currentTimeMillis();
            if ((end3 - startNs) > 1710472568493L) {
                System.out.println((end3 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initBackgroundHandler();
        // Handler treats a negative delay as zero, so such a task is queued to run as soon as the
        // background thread is free.
        backgroundHandler.postDelayed(task, delayMillis);
        end3 = System.currentTimeMillis();
        if ((end3 - startNs) > 1710472568493L) {
            System.out.println((end3 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable task) {
        long startNs = System.currentTimeMillis();
        // A null mainHandler means nothing has been posted through it yet, so there is nothing to
        // cancel; a task that is already running is not interrupted.
        if (task != null && mainHandler != null) {
            mainHandler.removeCallbacks(task);
            long end1 = System.currentTimeMillis();
            if ((end1 - startNs) > 1710472568493L) {
                System.out.println((end1 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long end0 = System.currentTimeMillis();
        if ((end0 - startNs) > 1710472568493L) {
            System.out.println((end0 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 在指定延迟后，将任务提交到UI线程执行
     */
    public static void postMainDelayed(Runnable task, long delayMillis) {
        long startNs = System.currentTimeMillis();

        long end3;
        if (task == null) {
            end3 = System.currentTimeMillis();
            if ((end3 - startNs) > 1710472568493L) {
                System.out.println((end3 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(task, delayMillis);
        end3 = System.currentTimeMillis();
        if ((end3 - startNs) > 1710472568493L) {
            System.out.println((end3 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除后台线程中尚未执行的任务
     */
    public static void removeBackgroundCallbacks(Runnable task) {
        long startNs = System.currentTimeMillis();
        // removeCallbacks drops every pending post of this exact Runnable instance, but not one
        // that has already started.
        if (task != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(task);
            long end1 = System.currentTimeMillis();
            if ((end1 - startNs) > 1710472568493L) {
                System.out.println((end1 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long end0 = System.currentTimeMillis();
        if ((end0 - startNs) > 1710472568493L) {
            System.out.println((end0 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnMainThread(Runnable runnable, boolean postAsync) {
        long startNs = System.currentTimeMillis();

        long end5;
        if (runnable == null) {
            end5 = System.currentTimeMillis();
            if ((end5 - startNs) > 1710472568493L) {
                System.out.println((end5 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same double-checked creation as initBackgroundHandler. It shares the class lock with the
        // static synchronized initMainHandler, so the two paths cannot create two main handlers.
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs inline only when already on the main thread and postAsync is false. Called from a
        // worker thread, or with postAsync true, the task is queued and this method returns before
        // it runs.
        if (Looper.myLooper() == Looper.getMainLooper() && !postAsync) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        end5 = System.currentTimeMillis();
        if ((end5 - startNs) > 1710472568493L) {
            System.out.println((end5 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static synchronized method locks HandlerUtils.class, so every call takes the lock, even
     * after the handler exists.
     */
    private static synchronized void initMainHandler() {
        long startNs = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long end = System.currentTimeMillis();
        if ((end - startNs) > 1710472568493L) {
            System.out.println((end - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToMainThread(Runnable runnable) {
        long startNs = System.currentTimeMillis();
        // Passing true forces a post, so the task runs on a later main-loop turn even when this is
        // called from the main thread.
        runOnMainThread(runnable, true);
        long end0 = System.currentTimeMillis();
        if ((end0 - startNs) > 1710472568493L) {
            System.out.println((end0 - startNs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
