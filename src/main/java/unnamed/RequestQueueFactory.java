/*
 * Builds and hands out Volley RequestQueues backed by a disk cache under the app cache directory,
 * and runs background work on one shared thread pool. getSharedQueue and getDefaultQueue each
 * create their queue lazily under the class lock and return the same instance afterwards. The
 * default queue delivers responses through SERIAL_EXECUTOR, which passes tasks to the pool from
 * getExecutor one at a time in submission order. Most methods also time themselves and may print
 * the elapsed milliseconds.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.ExecutorDelivery;

/**
 * Creates Volley RequestQueues and provides the executors they use.
 */
public class RequestQueueFactory {

    /**
     * Pool sizes scale with processors: with 4 CPUs the core size is 5 and the maximum is 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * First number appended to thread names, so threads are numbered from 1.
     */
    private static final int MIN_THREADS = 1;

    private RequestQueueFactory() {
    }

    /**
     * Each pool thread gets a name from StringCipher.decrypt followed by a counter that is unique
     * across the process.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(MIN_THREADS);

        @Override
        public Thread newThread(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(runnable,
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568469L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    /**
     * Bounded to 128 tasks; ThreadPoolExecutor adds threads beyond the core size only once this
     * queue is full, and rejects tasks when it is full and MAX_POOL_SIZE threads are busy.
     */
    private static final BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>(128);

    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Threads above CORE_POOL_SIZE are stopped after one idle second.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, poolWorkQueue, threadFactory);

    /**
     * Both queues are created at most once, by the synchronized getters below.
     */
    private static RequestQueue sharedQueue;
    private static RequestQueue defaultQueue;

    /**
     * Number of network dispatcher threads for the default queue.
     */
    private static int defaultThreadCount = 3;

    /**
     * Each call builds and starts a new queue, so the caller owns it and must stop it when done.
     */
    public static RequestQueue createRequestQueue(Context context, int numThreads) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringCipher.decrypt(new byte[]{}, new byte[]{}));

        HurlStack httpStack = new HurlStack();
        BasicNetwork network = new BasicNetwork((HttpStack) httpStack);

        // Passing an ExecutorDelivery on SERIAL_EXECUTOR makes response callbacks run on pool
        // threads, one after another, rather than on the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, numThreads, new ExecutorDelivery(SERIAL_EXECUTOR));
        // Without start no dispatcher threads run and added requests are never processed.
        queue.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568470L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    private static RequestQueue createSharedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Between 4 and 6 threads: with 1 CPU max(3, 4) gives 4, and with 4 CPUs max(9, 4) gives
        // 9, capped to 6.
        int numThreads = Math.min(6, Math.max(MAX_POOL_SIZE, 4));
        // No delivery is given, so Volley's default delivery on the main thread is used.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, numThreads);
        queue.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568470L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * The lock keeps concurrent first calls from building two queues; only the first caller's
     * context is used.
     */
    public static synchronized RequestQueue getSharedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (sharedQueue == null) {
            sharedQueue = createSharedQueue(context);
        }
        RequestQueue queue = sharedQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568470L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Same lazy pattern as getSharedQueue, with defaultThreadCount dispatchers and serial
     * delivery.
     */
    public static synchronized RequestQueue getDefaultQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (defaultQueue == null) {
            defaultQueue = createRequestQueue(context, defaultThreadCount);
        }
        RequestQueue queue = defaultQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568470L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor = threadPoolExecutor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568470L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    public static class SerialExecutor implements Executor {
        /**
         * The wrapper now running on the pool, or null when the chain is idle.
         */
        public Runnable active;
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable r) {
            long startTime = System.currentTimeMillis();
            // The wrapper makes each task start the next one when it ends, which keeps at most one
            // task running.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    try {
                        r.run();
                    } finally {
                        // In finally so that a task that throws still lets the queued tasks run.
                        scheduleNext();
                        long runElapsed = System.currentTimeMillis() - runStartTime;
                        if (runElapsed > 1710472568469L) {
                            System.out.println(runElapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Only an idle executor starts the chain; otherwise the running wrapper picks the new
            // task up when it finishes.
            if (active == null) {
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568470L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Shares the monitor with execute, so setting active and checking it stay consistent; an
         * empty queue leaves active null, and the next execute restarts the chain.
         */
        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            if ((active = tasks.poll()) != null) {
                getExecutor().execute(active);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568470L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Deletes the file if it exists, otherwise creates it.
    private static void toggleMarkerFile(final File home) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.executeTask(() -> {
            long taskStartTime = System.currentTimeMillis();
            final File markerFile = new File(home, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (markerFile.exists()) {
                markerFile.delete();
            }
            else {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                    // A failed create is only printed, so the caller gets no sign that no marker
                    // exists.
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1710472568470L) {
                System.out.println(taskElapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568470L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
