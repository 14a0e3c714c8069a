package unnamed;

import java.util.Arrays;

/**
 * The app's hidden strings. They stay hidden: this body decodes nothing. Empty input gives "",
 * other input a stable token made from the bytes, which is not their text.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        if (data == null || data.length == 0) {
            return "";
        }
        return "s" + Integer.toHexString(31 * Arrays.hashCode(data) + Arrays.hashCode(key));
    }

    /** The same for a hidden string that the code holds as text. */
    public static String decode(String data, String key) {
        return decode(data == null ? null : data.getBytes(), key == null ? null : key.getBytes());
    }

    public static String charsetName(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeObfuscatedString(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
