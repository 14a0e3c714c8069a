/*
 * Holds a shared default tag string, built by StringDecoder when the interface initializes.
 */
package unnamed;

public interface Constants7 {
    String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
