/*
 * Builds ThreadPoolExecutors whose threads are named by NamedThreadFactory and end after
 * KEEP_ALIVE_SECONDS of idleness. newFixedPool hands an unbounded queue to createPool, while
 * newCachedPool has no fixed size and passes each task straight to a thread.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    /**
     * 空闲线程最大存活时间(秒)
     */
    private static final int KEEP_ALIVE_SECONDS = 15;

    /**
     * 创建线程池
     *
     * @param poolSize 线程池大小
     * @param workQueue 工作队列
     * @param threadNamePrefix 线程名前缀
     * @return 新的线程池
     */
    public static ThreadPoolExecutor createPool(int poolSize, LinkedBlockingQueue<Runnable> workQueue, String threadNamePrefix) {
        // Core and maximum size are equal, so the pool never grows past poolSize, and extra tasks
        // wait in workQueue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                poolSize,
                poolSize,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                workQueue,
                new NamedThreadFactory(threadNamePrefix)
        );
        // Lets even the core threads end after 15 idle seconds, so an idle pool can drop to zero
        // threads and start new ones when the next task arrives.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * 创建缓存线程池(线程池大小不限, 15秒无任务自动销毁线程)
     *
     * @param threadNamePrefix 线程名前缀
     * @return 缓存线程池
     */
    public static ThreadPoolExecutor newCachedPool(String threadNamePrefix) {
        // With zero core threads and a SynchronousQueue, a task runs on an idle thread if one is
        // waiting, and otherwise a new thread is started; a long burst of tasks can create many
        // threads.
        return new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory(threadNamePrefix)
        );
    }

    /**
     * 创建固定大小线程池(任务队列不限, 空闲线程超时后销毁)
     *
     * @param poolSize 线程池大小
     * @param threadNamePrefix 线程名前缀
     * @return 固定线程池
     */
    public static ThreadPoolExecutor newFixedPool(int poolSize, String threadNamePrefix) {
        return createPool(poolSize, new LinkedBlockingQueue<Runnable>(), threadNamePrefix);
    }

    /**
     * 支持自定义线程名的线程工厂
     */
    public static class NamedThreadFactory implements ThreadFactory {

        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        /**
         * Counted per factory from 1, so the names are the normalized prefix followed by 1, 2, 3
         * and so on.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        /**
         * Taken from the thread that constructs the factory, not from the one that later calls
         * newThread.
         */
        private final ThreadGroup group = Thread.currentThread().getThreadGroup();
        private final String namePrefix;

        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = Strings.normalize(namePrefix);
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                                  namePrefix + threadNumber.getAndIncrement(),
                                  0);
            // A new thread inherits daemon status and priority from the thread creating it. These
            // resets make every pool thread non-daemon and of normal priority, whichever thread
            // caused it to be made.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
