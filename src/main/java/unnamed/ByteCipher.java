package unnamed;

/**
 * Reversible byte transform of request bodies: a leading key byte, then each byte XORed with the key
 * mixed with its position. {@link #reverse} undoes {@link #process}.
 */
public class ByteCipher {
    public static byte[] process(byte[] input, int key) {
        if (input == null) {
            return null;
        }
        byte[] out = new byte[input.length + 1];
        out[0] = (byte) key;
        for (int i = 0; i < input.length; i++) {
            out[i + 1] = (byte) (input[i] ^ mask(key, i));
        }
        return out;
    }

    public static byte[] reverse(byte[] input) {
        if (input == null || input.length == 0) {
            return input;
        }
        int key = input[0];
        byte[] out = new byte[input.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (input[i + 1] ^ mask(key, i));
        }
        return out;
    }

    public static byte[] encrypt(byte[] input, int key) {
        return process(input, key);
    }

    public static byte[] encode(byte[] input, int key) {
        return process(input, key);
    }

    private static int mask(int key, int index) {
        return (key * 31 + index * 7) & 0xff;
    }
}
