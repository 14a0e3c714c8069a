/*
 * Holds one shared string constant, decoded once when the interface initializes.
 */
package unnamed;

public interface ResourceKeys {
    interface Strings {
        String encodedText = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
