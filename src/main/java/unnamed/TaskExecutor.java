/*
 * Runs submitted Runnables on a cached thread pool, which reuses idle threads and creates new ones
 * as needed. getInstance returns the shared instance held by InstanceHolder. The JVM creates that
 * instance once, when the holder class is first initialized on the first call.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行者
 */
public class TaskExecutor {
    //缓存线程池
    private ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 获取单例
     *
     * @return 实例对象
     */
    public static TaskExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * 静态内部类持有单例
     */
    public static class InstanceHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private InstanceHolder() {
        }

        public static TaskExecutor getInstance() {
            return INSTANCE;
        }
    }
}
