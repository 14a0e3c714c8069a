/*
 * Converts strings to and from a Base64 text form. encodeString turns the string into bytes in the
 * charset StringDecoder.charsetName returns, passes them through ByteCipher.process with 1, and
 * Base64-encodes the result. decodeString runs the same steps in the opposite order, using
 * ByteCipher.reverse. Each method records its start time and, before returning, prints the elapsed
 * milliseconds with a StringDecoder string only past a fixed threshold. An unsupported charset
 * makes the string methods print the stack trace and return null.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class TextCodec {
    public static void printRoundTrip(String args[]) {
        long start = System.currentTimeMillis();

        // The text comes from StringDecoder and is then decoded and printed, so it must be valid
        // Base64 in the form decodeString expects.
        String text = StringDecoder.charsetName(new byte[]{}, new byte[]{});

        System.out.println(decodeString(text));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1710472567611L)
            System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
    }

    public static byte[] encodeBytes(byte[] input) {
        long start = System.currentTimeMillis();
        byte[] result = ByteCipher.process(input, 1);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710472567611L)
            System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        return result;
    }

    public static byte[] decodeBytes(byte[] input) {
        long start = System.currentTimeMillis();
        byte[] result = ByteCipher.reverse(input);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710472567611L)
            System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String encodeString(String input) {
        long start = System.currentTimeMillis();
        String encodedString = null;
        try {
            byte[] encoded = encodeBytes(input.getBytes(StringDecoder.charsetName(new byte[]{}, new byte[]{})));
            // Base64.DEFAULT inserts line breaks into long output, and decodeString's
            // Base64.DEFAULT decoding accepts them.
            encodedString = Base64.encodeToString(encoded, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710472567611L)
                System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
            // null signals the charset failure, so callers must check for it.
            return null;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710472567611L)
            System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        return encodedString;
    }

    public static String decodeString(String input) {
        long start = System.currentTimeMillis();
        String decodedString = null;
        try {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException. It is not
            // caught here and reaches the caller.
            byte[] encoded = Base64.decode(input, Base64.DEFAULT);

            byte[] decoded = decodeBytes(encoded);
            decodedString = new String(decoded, StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1710472567611L)
                System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
            return null;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710472567611L)
            System.out.println(duration + StringDecoder.charsetName(new byte[]{}, new byte[]{}));
        return decodedString;
    }
}
