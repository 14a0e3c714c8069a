/*
 * Reads the value stored under a numeric id in an APK's signing block. readBytesById opens the
 * file read-only, has ApkSigningBlockParser locate the block and split it into id-to-buffer pairs,
 * picks the buffer for the id and copies its bytes out. readStringById decodes those bytes as
 * UTF-8. An I/O error, a missing signing block or an absent id each end in null rather than an
 * exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * 针对自定义apk渠道包读取渠道信息
 */
public final class ApkChannelReader {

    private ApkChannelReader() {
    }

    /**
     * 解析渠道内容，返回map
     */
    private static Map<Integer, ByteBuffer> readIdValuePairs(final File file) {
        // Stays null unless both parser calls succeed, so any caught exception makes the method
        // return null.
        Map<Integer, ByteBuffer> idValuePairs = null;
        RandomAccessFile apk = null;
        FileChannel channel = null;
        try {
            //只读模式打开
            apk = new RandomAccessFile(file, "r");
            //抽象文件中的区域
            channel = apk.getChannel();
            ByteBuffer payload = ApkSigningBlockParser.findSigningBlock(channel).getBuffer();
            idValuePairs = ApkSigningBlockParser.parseIdValuePairs(payload);
        } catch (IOException e) {
        } catch (SignatureNotFoundException e) {
        } finally {
            // The channel is closed before the file, each in its own try, so a failed close
            // neither replaces the result nor skips the other close.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException e) {
                }
            }
        }
        return idValuePairs;
    }

    /**
     * 读取用户自定义渠道内容
     */
    public static String readStringById(final File file, final int id) {
        byte[] bytes = readBytesById(file, id);
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies from position to limit, both taken relative to arrayOffset. For example, offset 8,
     * position 4 and limit 10 copy backing indices 12 to 17, six bytes. array() needs a heap
     * buffer with an accessible array.
     */
    private static byte[] toByteArray(ByteBuffer bytes) {
        byte[] data = bytes.array();
        int start = bytes.arrayOffset();
        int end = bytes.arrayOffset() + bytes.limit();
        return Arrays.copyOfRange(data, start + bytes.position(), end);
    }

    /**
     * 读取用户自定义渠道内容
     */
    public static byte[] readBytesById(final File file, final int id) {
        Map<Integer, ByteBuffer> idValuePairs = readIdValuePairs(file);
        if (idValuePairs == null) {
            return null;
        }

        ByteBuffer byteBuffer = idValuePairs.get(id);
        if (byteBuffer == null) {
            return null;
        }

        return toByteArray(byteBuffer);
    }
}
