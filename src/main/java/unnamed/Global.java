package unnamed;

/** Another name under which the code calls {@link StringDecoder}: the same non-decoding body. */
public final class Global {
    private Global() {
    }

    public static String getDecodeString(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
