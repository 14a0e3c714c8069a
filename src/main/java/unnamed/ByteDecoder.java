package unnamed;

/** Another name under which the code calls {@link StringDecoder}: the same non-decoding body. */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static String postDecode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
