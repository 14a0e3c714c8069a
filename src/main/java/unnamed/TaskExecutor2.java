/*
 * Provides one process-wide single-thread executor, so submitted Runnables run one at a time, in
 * submission order, off the caller's thread. The instance is created through the holder-class
 * idiom: SingletonHolder's static field is initialized on first access, and JVM class
 * initialization makes that creation thread-safe without locking.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {

    /**
     * Tasks queue without a bound behind the single worker thread, so one task that blocks delays
     * all tasks submitted after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor2 getInstance() {
        long t1 = System.currentTimeMillis();
        TaskExecutor2 inst = SingletonHolder.getInstance();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710472568492L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inst;
    }

    /**
     * Static shortcut that resolves the singleton and enqueues the task, so callers need no
     * instance of their own.
     */
    public static void execute(Runnable task) {
        long t1 = System.currentTimeMillis();
        getInstance().enqueue(task);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710472568492L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(Runnable task) {
        long t1 = System.currentTimeMillis();
        executor.execute(task);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1710472568492L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class SingletonHolder {

        /**
         * Created when SingletonHolder is first initialized, which happens on the first call to
         * its getInstance.
         */
        private static final TaskExecutor2 instance = new TaskExecutor2();

        private SingletonHolder() {
        }

        public static TaskExecutor2 getInstance() {
            long t1 = System.currentTimeMillis();
            TaskExecutor2 inst = instance;
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1710472568492L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return inst;
        }
    }
}
