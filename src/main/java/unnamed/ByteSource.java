package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads numbers at offsets of a file, in the byte order of the buffer it is handed. */
public class ByteSource {
    private final FileChannel channel;

    public ByteSource(FileChannel channel) {
        this.channel = channel;
    }

    /** Fills the buffer from the offset; a buffer of 8 bytes gives a long, otherwise an unsigned int. */
    public long readAt(ByteBuffer buffer, long offset) throws IOException {
        fill(buffer, offset, buffer.capacity());
        return buffer.capacity() >= 8 ? buffer.getLong() : buffer.getInt() & 0xffffffffL;
    }

    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        fill(buffer, offset, 4);
        return buffer.getInt() & 0xffffffffL;
    }

    private void fill(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long read = 0;
        while (read < length) {
            int n = channel.read(buffer, offset + read);
            if (n == -1) {
                throw new EOFException();
            }
            read += n;
        }
        buffer.position(0);
    }
}
