/*
 * Holds one string constant computed by StringDecoder when the interface initializes.
 */
package unnamed;

public interface ObfuscatedConstantsHolder {

    String constantValue = StringDecoder.decode(new byte[]{}, new byte[]{});

}
