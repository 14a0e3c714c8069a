/*
 * Keeps an ItemStore in step with download task events. Status callbacks write the task's status
 * into the store, and progress callbacks push byte counts. A completed block creates a notifier
 * item through resolveTask and stores it. When a task completes or fails, its item is removed and
 * cancelled unless isTaskHandled claims it. Every sync path first consults isIgnored, so
 * subclasses can exclude tasks.
 */
package unnamed;

/**
 * 将下载任务的状态同步到 ItemStore 的监听器
 */
public abstract class DownloadTaskListener extends TaskListener {

    private final ItemStore helper;

    public DownloadTaskListener(ItemStore helper) {
        if (helper == null)
            throw new IllegalArgumentException("helper must not be null!");
        this.helper = helper;
    }

    @Override
    public void onTaskPending(DownloadTask3 task) {
        super.onTaskPending(task);
        syncHelperStatus(task);
    }

    public ItemStore getHelper() {
        return helper;
    }

    // 子类可重写，返回 true 时不取消该条目
    public boolean isTaskHandled(DownloadTask3 task,ProgressNotifier item){
        return false;
    }

    public void refreshTask(DownloadTask3 task) {
        if (isIgnored(task)) {
            return;
        }

        helper.setState(task.getId(),task.getStatus());
        ProgressNotifier item = helper.remove(task.getId());
        // isTaskHandled receives the removed item, which may be null if none was stored; returning
        // true skips the cancel.
        if (isTaskHandled(task,item)) {
            return;
        }
        if (item!=null){
            item.cancel2();
        }
    }

    @Override
    public void onTaskCompleted(DownloadTask3 task) {
        refreshTask(task);
    }

    @Override
    public void onTaskFailed(DownloadTask3 task, Throwable e) {
        refreshTask(task);
    }

    @Override
    public void onProgress(DownloadTask3 task, int soFarBytes, int totalBytes) {
        updateSmallFileProgress(task, soFarBytes, totalBytes);
    }

    public void updateSmallFileProgress(DownloadTask3 task, int soFarBytes, int totalBytes) {
        if (isIgnored(task)) {
            return;
        }
        // The callback's byte counts are not used; the store is updated from the task's small-file
        // counters instead.
        helper.update(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    public void onBlockCompleted(DownloadTask3 task, int soFarBytes, int totalBytes) {
        // A completed block first creates and stores the task's notifier item, then records the
        // status.
        enqueueTask(task);
        syncHelperStatus(task);
    }

    @Override
    public void onRetry(DownloadTask3 task, Throwable e, int retryingTimes, int soFarBytes) {
        super.onRetry(task,e,retryingTimes,soFarBytes);
        syncHelperStatus(task);
    }



    public abstract ProgressNotifier resolveTask(DownloadTask3 task);
    public void enqueueTask(DownloadTask3 task) {
        if (isIgnored(task)) {
            return;
        }
        ProgressNotifier item = resolveTask(task);
        // resolveTask may return null, in which case nothing is stored.
        if (item != null) {
            helper.put(item);
        }
    }

    @Override
    public void onBlockStarted(DownloadTask3 task, int soFarBytes, int totalBytes) {
        updateSmallFileProgress(task, soFarBytes, totalBytes);
    }

    public void restartTaskById(int taskId) {
        // Zero is treated as no task id; otherwise only a task that the registry reports as
        // running is enqueued.
        if (taskId == 0) return;

        DownloadTask3.TaskSnapshot taskSnap = DownloadRegistry.getInstance().findRunningTask(taskId);
        if (taskSnap != null) {
            enqueueTask(taskSnap.getTask());
        }
    }

    @Override
    public void onTaskWarning(DownloadTask3 task) {
    }

    // 子类可重写以忽略指定任务
    public boolean isIgnored(DownloadTask3 task) {
        return false;
    }

    @Override
    public void onTaskIdle(DownloadTask3 task) {
    }

    public void syncHelperStatus(DownloadTask3 task){
        if (isIgnored(task)) {
            return;
        }
        helper.setState(task.getId(), task.getStatus());
    }

}
