/*
 * Groups three string constants in a nested Keys interface, each produced by StringDecoder.decode.
 */
package unnamed;

public interface Constants6 {

    interface Keys {
        String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
