package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Общий исполнитель фоновых задач на основе cachedThreadPool. Этот пул, в отличии от fixedThreadPool,
 * не только создает новые потоки в случае их недостатка, но и удаляет потоки, если те в
 * течение определенного времени не используются.
 */
public class BackgroundExecutor {
    /** Экземпляр текущего класса (одиночка). */
    public static class InstanceHolder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private InstanceHolder() {}

        public static BackgroundExecutor getInstance() {
            long t0 = System.currentTimeMillis();
            BackgroundExecutor ans = INSTANCE;
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1710472568492L)  {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ans;
        }
    }

    public static BackgroundExecutor getInstance() {
        long t0 = System.currentTimeMillis();
        BackgroundExecutor ans = InstanceHolder.getInstance();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472568492L)  {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }


    /**
     * Обеспечивает возможность асинхронного выполнения переданной задачи.
     *
     * @param runnable Задача, которая будет выполнена внутри потока.
     */
    public static void execute(Runnable runnable) {
        long t0 = System.currentTimeMillis();
        getInstance().submit(runnable);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472568492L)  {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final ExecutorService executor;

    private BackgroundExecutor() {
        executor = Executors.newCachedThreadPool();
    }

    public void submit(Runnable runnable) {
        long t0 = System.currentTimeMillis();
        executor.execute(runnable);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1710472568492L)  {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
