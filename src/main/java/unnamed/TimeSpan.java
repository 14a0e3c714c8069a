/*
 * Base type that carries two public timestamps, startTime and endTime.
 */
package unnamed;

public abstract class TimeSpan {

    public long startTime, endTime;

}
