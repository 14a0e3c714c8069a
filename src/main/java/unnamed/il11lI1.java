package unnamed;

/** Another name under which the code calls {@link StringDecoder}: the same non-decoding body. */
public final class il11lI1 {
    private il11lI1() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
