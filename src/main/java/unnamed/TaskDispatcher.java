/*
 * Creates worker objects by reflection from classes named by a RequestBuilder2, wires their config
 * and listener, and runs them on the executor from the request's factory. executeTask fires the
 * proxy's onClick before the Task is even created. executeTaskWithCallback pairs a DownloadTask2
 * with a DualDelegateTask built from the same item and request.
 */
package unnamed;

public final class TaskDispatcher {
    private static TaskDispatcher instance = null;
    private TaskDispatcher() {
    }

    /**
     * Creates the dispatcher on the first call and returns that same object afterwards.
     */
    public static TaskDispatcher getInstance() {
        if (null == instance) {
            instance = new TaskDispatcher();
        }
        return instance;
    }

    public void executeTask(RequestBuilder2 request) {
        AdListenerProxy listener = new AdListenerProxy();
        listener.setConfig(request);
        // onClick fires even if creating the worker below then fails.
        listener.onClick();

        final Task task;
        try {
            // Needs a public no-arg constructor. A failed construction, or a class that is not a
            // Task, is rethrown as a RuntimeException naming the class.
            task = (Task) request.getWorkerClass().newInstance();

        } catch (Exception ex) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    request.getWorkerClass().getCanonicalName()), ex);
        }

        task.setConfig(request);
        task.setListener(listener);
        th_execute(request, task);
    }

    private void th_execute(RequestBuilder2 request, Task task) {
        request.getFactory().getExecutor().execute(task);
    }

    public void executeTaskWithCallback(final UpdateInfo item, final RequestBuilder2 request) {
        // 1.创建代理者，并组装参数
        DualDelegateTask delegate = new DualDelegateTask();
        delegate.setTaskParams(request);
        delegate.setConfig(item);

        // 2.创建 job
        final DownloadTask2 job;
        try {
            job = (DownloadTask2) request.getJobClass().newInstance();
        } catch (Exception ex) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    request.getJobClass().getCanonicalName()), ex);
        }

        job.setUpdateInfo(item);
        job.setConfig(request);
        job.setListener(delegate);

        // 3.使用线程池
        request.getFactory().getExecutor().execute(job);
    }
}
