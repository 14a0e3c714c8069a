package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetIntReader extends Timestamped {

    /**
     * 读取第 entry 项中偏移 28 处的 4 字节值
     *
     * @param source 数据源
     * @param reader 提供字节序、起始位置与每项大小
     * @param entry  项的序号
     * @throws IOException 读取失败时抛出
     */
    public OffsetIntReader(ByteSource source, AbstractStreamReader reader, int entry) throws IOException {
        ByteBuffer readBuffer = ByteBuffer.allocate(4);
        readBuffer.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        timestamp = source.readAt(readBuffer, reader.position + entry * reader.height + 28L);
    }

}
