/*
 * Collects shared settings for a group of download tasks and applies them to each task when the
 * group starts. The task setters choose parallel or serial mode, and the optional setters fill
 * nullable fields. startTasks copies only the fields that were set onto every task and starts each
 * task's runner. It then registers the target and the mode with DownloadQueueManager. A task
 * setter must be called before starting, because the task array is iterated without a null check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSetBuilder {

    /**
     * Each task setter replaces this array wholesale. The varargs setters keep the caller's array
     * instead of copying it.
     */
    private DownloadTask3[] tasks;
    /**
     * True only after setSerialTasks or setSerialTaskList. The other task setters reset it to
     * false, so the last task setter called decides the mode.
     */
    private boolean serial;
    private TaskListener target;
    /**
     * The boxed types use null to mean unset, so a task keeps its own value for any option that
     * was not set here.
     */
    private Integer minIntervalMs;
    private Integer flowLimit;
    private Integer priority;
    private Boolean foreground;
    private Object tag;
    private List<DownloadTask3.DownloadListener> listeners;
    private Boolean autoRetry;
    private Boolean callbackProgress;
    private String directory;

    public DownloadQueueSetBuilder(TaskListener listener) {
        // The target is required because every task is bound to it and the queue is started under
        // it.
        if (listener == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        this.target = listener;
    }

    /**
     * 先清除每个任务的状态，再开始执行
     */
    public void startInSerial() {
        for (DownloadTask3 task : this.tasks) {
            task.clearState();
        }
        this.startTasks();
    }

    public void startTasks() {
        for (DownloadTask3 task : this.tasks) {
            // Each task is bound to the shared target before its options are applied and before
            // its runner starts.
            task.bindListener(this.target);
            if (this.minIntervalMs != null) {
                task.setMinIntervalMs(this.minIntervalMs);
            }
            if (this.autoRetry != null) {
                task.setAutoRetry(this.autoRetry);
            }
            if (this.callbackProgress != null) {
                task.setCallbackProgress(this.callbackProgress);
            }
            if (this.flowLimit != null) {
                task.setFlowLimit(this.flowLimit);
            }
            if (this.priority != null) {
                task.setPriority(this.priority);
            }
            if (this.tag != null) {
                task.setTag(this.tag);
            }
            // Listeners collected through addListener are attached to every task, in the order
            // they were added.
            if (this.listeners != null && !this.listeners.isEmpty()) {
                for (DownloadTask3.DownloadListener listener : this.listeners) {
                    task.addListener(listener);
                }
            }
            if (this.directory != null) {
                task.setDirectory(this.directory, true);
            }
            if (this.foreground != null) {
                task.setForeground(this.foreground);
            }
            // Each runner starts inside the loop, so every task is already started before the
            // queue manager is told about the group.
            task.taskRunner().start();
        }
        // Only the queue manager receives the serial flag; the per-task loop above is the same in
        // both modes.
        DownloadQueueManager.getInstance().startQueue(this.target, this.serial);
    }

    /**
     * 设置任务集合
     *
     * @see #setTasks(DownloadTask3...)
     * @see #setSerialTasks(DownloadTask3...)
     */
    public DownloadQueueSetBuilder setTaskList(List<DownloadTask3> taskList) {
        this.serial = false;
        // Copies the list into an array of the right size, so later changes to the list do not
        // reach the builder.
        this.tasks = new DownloadTask3[taskList.size()];
        taskList.toArray(this.tasks);
        return this;
    }

    /**
     * 设置任务集合（并行任务）
     *
     * @param tasks 任务
     *
     * @see #setSerialTasks(DownloadTask3...)
     */
    public DownloadQueueSetBuilder setTasks(DownloadTask3... tasks) {
        this.serial = false;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSetBuilder resetFlowLimit() {
        // Same as setFlowLimit(0); setUnlimitedFlowLimit passes -1 instead.
        return this.setFlowLimit(0);
    }

    public DownloadQueueSetBuilder setFlowLimit(int flowLimit) {
        this.flowLimit = flowLimit;
        return this;
    }

    /**
     * 串行下载任务集合
     */
    public DownloadQueueSetBuilder setSerialTaskList(List<DownloadTask3> taskList) {
        this.serial = true;
        this.tasks = new DownloadTask3[taskList.size()];
        taskList.toArray(this.tasks);
        return this;
    }

    /**
     * 串行下载
     */
    public DownloadQueueSetBuilder setSerialTasks(DownloadTask3... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSetBuilder setUnlimitedFlowLimit() {
        this.setFlowLimit(-1);
        return this;
    }

    public DownloadQueueSetBuilder setMinIntervalMs(int minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
        return this;
    }

    public DownloadQueueSetBuilder setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public DownloadQueueSetBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueSetBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The value is stored in foreground and applied with setForeground when the tasks start.
     */
    public DownloadQueueSetBuilder setAutoRelease(boolean foreground) {
        this.foreground = foreground;
        return this;
    }

    public DownloadQueueSetBuilder addListener(DownloadTask3.DownloadListener listener) {
        // The list is created lazily; if no listener is ever added, startTasks skips the listener
        // step.
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
        return this;
    }

    public DownloadQueueSetBuilder setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public DownloadQueueSetBuilder setCallbackProgress(boolean callbackProgress) {
        this.callbackProgress = callbackProgress;
        return this;
    }
}
