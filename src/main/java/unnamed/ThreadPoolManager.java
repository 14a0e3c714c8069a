/*
 * Lazily builds one process-wide manager, which lazily holds one ExecutorWrapper sized from the
 * CPU count. The wrapper creates its ThreadPoolExecutor only on the first execute. The manager and
 * the wrapper are created with volatile fields and double-checked locking, on the class and on a
 * private lock array. The wrapper's own methods are synchronized on the wrapper. Worker threads
 * come from one shared factory that numbers them from 1. Apart from constructors, each method
 * times itself for a print-only branch.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;

    public static ThreadPoolManager getInstance() {
        long x = System.currentTimeMillis();
        // The unsynchronized first check keeps later calls lock-free. The second check, inside the
        // lock, stops two racing threads from each creating an instance. volatile ensures other
        // threads see a fully built object.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }

        long y = System.currentTimeMillis() - x;
        if (y > 1710472568493L){
            System.out.println(y+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return instance;
    }

    private ThreadPoolManager() {
    }

    private volatile ExecutorWrapper executor;

    /**
     * A zero-length array used only as the monitor for creating the wrapper.
     */
    private final Byte[] lock = new Byte[0];

    // 获取线程池
    public ExecutorWrapper getExecutor() {
        long x = System.currentTimeMillis();
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    // Example: 4 CPUs give 5 core threads, a maximum of 9 and a keep-alive of
                    // 30000 ms.
                    int cpuCount = DeviceInfo.getCpuCount();
                    // corePoolSize 为 CPU核数 + 1
                    int corePoolSize = cpuCount + 1;
                    // maximumPoolSize 为 CPU核数 * 2 + 1
                    int maximumPoolSize = cpuCount * 2 + 1;
                    // keepAliveTime 为 30s
                    long keepAliveTime = 30 * 1000;
                    executor = new ExecutorWrapper(corePoolSize, maximumPoolSize, keepAliveTime);
                }
            }
        }

        long y = System.currentTimeMillis() - x;
        if (y > 1710472568493L){
            System.out.println(y+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return executor;
    }

    public static class ExecutorWrapper {
        private volatile ThreadPoolExecutor executor;
        private int coreSize;
        private int maxSize;
        private long keepAliveMillis;

        public ExecutorWrapper(int coreSize, int maxiSize, long keepAliveMillis) {
            this.coreSize = coreSize;
            this.maxSize = maxiSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * 执行提交的任务
         */
        public synchronized void execute(Runnable runnable) {
            long x = System.currentTimeMillis();
            // Created under the wrapper's lock on first use, so calling removeTask before any
            // execute finds null and does nothing.
            if (executor == null) {
                // 任务队列的缓冲长度为 128
                BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<Runnable>(128);
                // Threads beyond the core count start only once 128 tasks are queued. When the
                // queue is full and all maximum threads are busy, DiscardOldestPolicy drops the
                // oldest queued task to admit the new one instead of throwing.
                executor =
                        new ThreadPoolExecutor(coreSize, maxSize, keepAliveMillis,
                                TimeUnit.MILLISECONDS, poolQueue,
                                getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(runnable);
            long y = System.currentTimeMillis() - x;
            if (y > 1710472568493L){
                System.out.println(y+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

        }

        public synchronized void removeTask(Runnable task){
            long x = System.currentTimeMillis();
            // Only a task still waiting in the queue can be removed; a running task is unaffected,
            // and a shut-down pool is skipped.
            if (task != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(task);
            }
            long y = System.currentTimeMillis() - x;
            if (y > 1710472568493L){
                System.out.println(y+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

        }
    }

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1 and increments atomically, so threads created concurrently still get
        // distinct suffixes.
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long x = System.currentTimeMillis();
            Thread result = new Thread(r, StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + threadCount.getAndIncrement());
            long y = System.currentTimeMillis() - x;
            if (y > 1710472568493L){
                System.out.println(y+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return result;
        }
    };

    public static ThreadFactory getThreadFactory() {
        long x = System.currentTimeMillis();
        ThreadFactory threadFactory1 = threadFactory;
        long y = System.currentTimeMillis() - x;
        if (y > 1710472568493L){
            System.out.println(y+ StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return  threadFactory1;
    }
}
