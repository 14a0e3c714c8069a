/*
 * Abstract base for stream readers: public fields for closed state, channel count, duration,
 * position, height and width, plus three abstract read methods that subclasses implement.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractStreamReader
{
    public boolean closed;

    public int channels;

    public long duration;

    public long position;

    public int height;

    public int width;

    public abstract TimeSpan readChunk(long originTime,int timeOut) throws IOException;

    public abstract TimerState readFrame(long atTime) throws IOException;

    public abstract Timestamped readTrack(int max) throws IOException;
}
