/*
 * Hashes the text's UTF-8 bytes with MD5 and returns 32 lower-case hex characters. Null input and
 * a missing MD5 provider both give an empty string.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text as lower-case hex. */
public final class Md5Utils {
    private Md5Utils() {
    }

    public static String stringMd5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x prints a negative byte as its unsigned value, so 0xAB gives ab, never a
                // sign or a single digit.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
