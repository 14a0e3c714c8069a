package unnamed;

/** Opens data sealed with {@link ByteCipher}. */
public class DataCipher {
    public static byte[] decrypt(byte[] data) {
        return ByteCipher.reverse(data);
    }
}
