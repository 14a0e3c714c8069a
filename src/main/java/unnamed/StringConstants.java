/*
 * Holds one string constant, computed by StringDecoder.decode when the interface initializes.
 */
package unnamed;

public interface StringConstants {
    interface Values {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
