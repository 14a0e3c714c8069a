package unnamed;

/** Another name under which the code calls {@link StringDecoder}: the same non-decoding body. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String unicodeDecode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
