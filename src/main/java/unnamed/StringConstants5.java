/*
 * One string constant from StringDecoder, nested in the Values interface.
 */
package unnamed;

public interface StringConstants5 {
    public interface Values {
        String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
