/*
 * Reads one value for entry i from a byte source into the inherited timestamp field, using
 * big-endian order when the reader's closed flag is true and little-endian order when it is false.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 按头部指定的字节序读取指定下标条目中的数值。
 */
public class EndianLongReader extends Timestamped {
    public EndianLongReader(ByteSource byteSource, AbstractStreamReader abstractStreamReader, int i) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(abstractStreamReader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The read offset is position plus i entries of height bytes plus 44; for example,
        // position 100, height 16 and i 2 give 100 + 32 + 44 = 176.
        this.timestamp = byteSource.readAt(buffer, abstractStreamReader.position + (i * abstractStreamReader.height) + 44L);
    }
}
