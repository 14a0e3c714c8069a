/*
 * Exposes one shared string constant, produced by StringDecoder.decode when the interface
 * initializes.
 */
package unnamed;

public interface DefaultKeys {

    String defaultKey = StringDecoder.decode(new byte[] {}, new byte[] {});
}
