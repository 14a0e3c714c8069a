package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs log upload jobs one after another off the main thread. */
public class TaskScheduler2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void schedule(TaskRequest request) {
        EXECUTOR.execute(request);
    }
}
