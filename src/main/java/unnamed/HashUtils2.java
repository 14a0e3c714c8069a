/*
 * Computes message digests of whole files or of strings and renders them as hex text, with a
 * shortened form that keeps the middle of a 32-character result. The algorithm name comes from
 * StringDecoder. On failure these methods print a stack trace and return null, or the input itself
 * for the short form.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils2 {

    public static String fileHash(File file) {
        FileInputStream input = null;
        String hash = null;
        try {
            input = new FileInputStream(file);
            //获得FileChannel对象
            MappedByteBuffer byteBuffer = input.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            //拿到一个MessageDigest对象
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //对映射的文件内容计算摘要
            digest.update(byteBuffer);
            // Signum 1 reads the digest as a positive number; toString(16) drops leading zero
            // digits, so the text can be shorter than two characters per byte.
            hash=new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when opening, mapping or digesting the file fails.
        return hash;
    }
    public static String shortHash(String data) {
        String result = null;
        try {
            result = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(data.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a 32-character result is cut to characters 8 through 23, 16 in all; any other
        // length, or a failure, returns the input unchanged.
        if(result != null && result.length() == 32){
            return result.substring(8, 24);
        }
        return data;
    }

    private static String byteToHex(byte b) {
        // Shifts the signed byte into 0..255 and splits it into high and low nibbles; for example,
        // -1 becomes 255, giving indexes 15 and 15.
        int ret = (int) b;
        if (ret < 0) {
            ret += 256;
        }
        int m = ret / 16;
        int n = ret % 16;
        return HEX_DIGITS[m] + HEX_DIGITS[n];
    }

    private static final String[] HEX_DIGITS ={};

    public static String bytesToHex(byte[] b) {
        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            ret.append(byteToHex(b[i]));
        }
        return ret.toString();
    }

    public static String hash(String data) {
        String result = null;
        try {
            result = new String(data);
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // across devices; the result is null on failure.
            result = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
