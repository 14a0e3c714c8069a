/*
 * The id, task id and index are fixed at construction; only the offset changes, through setOffset,
 * so a segment's progress is tracked by updating this same object.
 */
package unnamed;

/** One segment (connection) of a download task. */
public class TaskItem {
    /**
     * Kept apart from taskId, so many segments can share one parent task while each keeps its own
     * id.
     */
    private final int id;
    private final int taskId;
    private final int index;
    private long offset;

    public TaskItem(int id, int taskId, int index, long offset) {
        this.id = id;
        this.taskId = taskId;
        this.index = index;
        this.offset = offset;
    }

    public int getId() {
        return id;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getIndex() {
        return index;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
