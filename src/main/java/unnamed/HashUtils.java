/*
 * Hashes a string's bytes with MessageDigest and renders the digest as hex in the chosen case. Any
 * exception yields an empty string instead of propagating, including getInstance rejecting the
 * algorithm name.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtils {

    public static String digestUpper(String str) {
        return digest2(str, true);
    }

    public static String digest2(String string, boolean upperCase) {
        String result;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            result = toHex(md.digest(string.getBytes()), upperCase);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String toHex(byte[] bytes, boolean upperCase) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            // Java bytes are signed: -1 becomes 255 and prints as ff. Values under 16 get a
            // leading zero, so each byte becomes exactly two hex digits.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        if (upperCase) {
            return md5str.toString().toUpperCase();
        }
        return md5str.toString().toLowerCase();
    }

}
