package unnamed;

/** Another name under which the code calls {@link StringDecoder}: the same non-decoding body. */
public final class TrackPointRecorder {
    private TrackPointRecorder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
