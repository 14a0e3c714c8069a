/*
 * Passes both arrays unchanged to StringDecoder.decode and returns its result.
 */
package unnamed;

public class Placeholder {
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

}
