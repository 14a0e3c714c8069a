package unnamed;

/** Another name under which the code calls {@link StringDecoder}: the same non-decoding body. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
