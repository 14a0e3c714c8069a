/*
 * Keeps one task's state as a text label plus the wall-clock time of its last change. The
 * transition methods all go through moveTo, so the label and its timestamp are set together, and
 * several of them share a label.
 */
package unnamed;

/** The state of one registered task (see TaskRegistry): each call records the task's new state. */
public class TaskRecord {
    private long id;
    private String state = "registered";
    /**
     * Set when the record is built, so a fresh record reads "registered" as of its construction
     * time.
     */
    private long updatedAt = System.currentTimeMillis();

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Sets label and time in one step, so a caller reading one always sees the other from the same
     * change. Note that resume, restart and retry all land on "started", so the label alone does
     * not tell which of them ran.
     */
    private void moveTo(String newState) {
        state = newState;
        updatedAt = System.currentTimeMillis();
    }

    public void start() { moveTo("started"); }
    public void pause() { moveTo("paused"); }
    public void resume() { moveTo("started"); }
    public void suspend() { moveTo("suspended"); }
    public void stop() { moveTo("stopped"); }
    public void restart() { moveTo("started"); }
    public void retry() { moveTo("started"); }
    public void reset() { moveTo("registered"); }
    public void finish() { moveTo("finished"); }
    public void cancel() { moveTo("cancelled"); }
    public void abort() { moveTo("aborted"); }
    /**
     * Touches only the time; the label stays as it was.
     */
    public void flush() { updatedAt = System.currentTimeMillis(); }
    public void clear() { moveTo("registered"); }
    public void detach() { moveTo("detached"); }
    public void close() { moveTo("closed"); }
    public void release() { moveTo("released"); }
    public void destroy() { moveTo("destroyed"); }
}
