/*
 * Abstract base holding four public mutable long fields for start, update, end and reset times.
 */
package unnamed;

public abstract class TimerState {
    public long startTime;
    public long updateTime;
    public long endTime;
    public long resetTime;
}
