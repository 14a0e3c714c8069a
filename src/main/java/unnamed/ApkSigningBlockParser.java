/*
 * Finds the APK Signing Block through the ZIP end-of-central-directory record and splits the
 * block's contents into ID-value pairs. findSigningBlock first calls findCentralDirOffset. It then
 * reads the 24-byte footer that ends just before the central directory and checks the size and
 * magic. Finally it reads the whole block and returns its pair area as a little-endian slice,
 * which parseIdValuePairs walks. A missing or malformed block is reported as
 * SignatureNotFoundException. Read errors come up as IOException.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the APK Signing Block (the block before the ZIP central directory) and its ID-value pairs. */
public class ApkSigningBlockParser {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * The EOCD record is 22 bytes without its comment, and the comment can add up to 0xffff more
     * bytes.
     */
    private static final int EOCD_MIN_SIZE = 22;
    /**
     * These are the two halves of the footer's 16-byte magic, read as little-endian longs and
     * compared in order after the size field.
     */
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    public static class Block {
        private final ByteBuffer buffer;
        private final long offset;

        Block(ByteBuffer buffer, long offset) {
            this.buffer = buffer;
            this.offset = offset;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public long getOffset() {
            return offset;
        }
    }

    public static Block findSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirOffset(channel);
        // A block needs its 8-byte leading size plus the 24-byte footer before the central
        // directory, hence the 32-byte floor.
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("no room for a signing block");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        long size = footer.getLong();
        if (footer.getLong() != MAGIC_LO || footer.getLong() != MAGIC_HI) {
            throw new SignatureNotFoundException("no signing block magic");
        }
        // The size field counts everything after the leading size field, so the block starts size
        // + 8 bytes before the central directory. For example, size 4096 with the directory at
        // 100000 gives a start of 95896.
        long start = centralDirOffset - size - 8;
        // A size under 24 can't hold the footer. A size above Integer.MAX_VALUE - 8 would overflow
        // the int length passed to read.
        if (size < 24 || start < 0 || size > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("bad signing block size " + size);
        }
        ByteBuffer block = read(channel, start, (int) (size + 8));
        // The leading copy of the size must equal the footer's copy.
        if (block.getLong(0) != size) {
            throw new SignatureNotFoundException("signing block sizes differ");
        }
        // Skips the leading size and drops the 24-byte footer, which leaves only the pairs. With
        // size 4096 the slice covers bytes 8 up to 4080 of the buffer.
        block.position(8);
        block.limit((int) (size + 8 - 24));
        // slice() gives a big-endian buffer, so little-endian order is set again.
        return new Block(block.slice().order(ByteOrder.LITTLE_ENDIAN), start);
    }

    /**
     * Each pair is an 8-byte length, then a 4-byte id, then length - 4 value bytes. Working on a
     * duplicate leaves the caller's position alone. Values are views on the same memory. A
     * repeated id keeps the later value in the first id's map position, and fewer than 8 trailing
     * bytes are ignored.
     */
    public static Map<Integer, ByteBuffer> parseIdValuePairs(ByteBuffer pairs) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> result = new LinkedHashMap<>();
        ByteBuffer buf = pairs.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        while (buf.remaining() >= 8) {
            long length = buf.getLong();
            // length includes the 4-byte id, so anything below 4 is invalid. A length larger than
            // what remains would read past the area.
            if (length < 4 || length > buf.remaining()) {
                throw new SignatureNotFoundException("bad pair length " + length);
            }
            int id = buf.getInt();
            int valueLength = (int) (length - 4);
            // The slice starts at the value, and the limit cuts it to valueLength. Slicing doesn't
            // move buf, so its position is advanced past the value by hand.
            ByteBuffer value = buf.slice();
            value.limit(valueLength);
            result.put(id, value.order(ByteOrder.LITTLE_ENDIAN));
            buf.position(buf.position() + valueLength);
        }
        return result;
    }

    /**
     * The EOCD sits at the end of the file, followed by a comment of 0 to 0xffff bytes. The last
     * 22 + maxComment bytes are read, and positions are tried from the end backwards, starting
     * with an empty comment. A match needs the signature and a comment-length field equal to the
     * bytes after the record. This rejects signature bytes that only appear inside a comment. The
     * offset is read as an unsigned 32-bit value.
     */
    private static long findCentralDirOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("not a zip file");
        }
        // The comment length is capped by the file size so the read never starts before the file.
        // A 30-byte file gives maxComment 8.
        int maxComment = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = read(channel, fileSize - EOCD_MIN_SIZE - maxComment, EOCD_MIN_SIZE + maxComment);
        for (int comment = 0; comment <= maxComment; comment++) {
            int pos = maxComment - comment;
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xffff) == comment) {
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("no end of central directory");
    }

    /**
     * Loops until exactly length bytes are read at the position, since one positional read may
     * return fewer. flip then makes the bytes readable from index 0.
     */
    private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        while (buf.hasRemaining()) {
            if (channel.read(buf, position + buf.position()) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        buf.flip();
        return buf;
    }
}
