/*
 * Static helpers that turn a byte array, a file or a string into hexadecimal digest text, using a
 * MessageDigest whose algorithm name is decoded at run time. stringDigest hashes the string's
 * bytes and formats them through bytesToHex, which asks byteToHex for the digits of each byte.
 * fileDigest memory-maps the whole file and formats the digest through BigInteger. Each method
 * times itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtils {

    private final static String[] HEX_DIGITS = {};

    public static String bytesToHex(byte[] bytes) {
        long start = System.currentTimeMillis();
        // Appends the digits from byteToHex for each byte in order; an empty array yields an empty
        // string.
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String Hex = byteToHex(bytes[i]);
            hexString.append(Hex);
        }
        String retValue = hexString.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568490L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    public static String fileDigest(File file) {
        long start = System.currentTimeMillis();
        String result = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Maps the full file length read-only, so an empty file maps zero bytes. Any
            // exception, such as a missing file, is printed and null is returned.
            MappedByteBuffer byteBuffer = fis.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            // Signum 1 treats the digest as an unsigned magnitude. toString(16) omits leading
            // zeros, so a digest whose first byte is 0x0A gives text beginning with "a", shorter
            // than the two-digits-per-byte form of bytesToHex.
            BigInteger bi = new BigInteger(1, digest.digest());
            result = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568490L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String byteToHex(byte b) {
        long start = System.currentTimeMillis();
        // Converts the signed byte to the range 0..255. For b = -1, n becomes 255, giving d1 = 15
        // and d2 = 15.
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        String retValue = HEX_DIGITS[d1] + HEX_DIGITS[d2];
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568490L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }


    /**
     * 计算字符串的摘要值<br>
     *
     * @param text
     * @return String
     */
    public static String stringDigest(String text) {
        long start = System.currentTimeMillis();
        String encodeStr = null;
        try {
            // A null text makes this copy throw; the exception is caught and printed, and null is
            // returned.
            encodeStr = new String(text);
            MessageDigest alga = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that setting.
            alga.update(encodeStr.getBytes());

            byte[] b = alga.digest();
            encodeStr = bytesToHex(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1710472568490L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encodeStr;
    }
}
