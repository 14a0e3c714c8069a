/*
 * Fills the four time fields of one entry by reading 32-bit words from source at offsets 0, 4, 8
 * and 20 past that entry's address.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HeaderEntry extends TimerState {
    public HeaderEntry(ByteSource source, AbstractStreamReader reader, long index) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);
        // reader.closed selects the byte order: big-endian when true, little-endian otherwise.
        buffer.order((reader.closed) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // For example, a base (reader.duration) of 100, a stride (reader.channels) of 24 and index
        // 2 give address 148.
        final long address = reader.duration + index * reader.channels;
        this.resetTime = source.readWord(buffer, address);
        this.startTime = source.readWord(buffer, address + 4);
        this.updateTime = source.readWord(buffer, address + 8);
        this.endTime = source.readWord(buffer, address + 20);
    }
}
