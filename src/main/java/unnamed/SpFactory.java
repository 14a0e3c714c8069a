/*
 * Builds a new ContentAdapterLoader for the given name on every call; nothing is cached, so two
 * calls with the same name give two separate loaders.
 */
package unnamed;

public final class SpFactory {

    public static ContentAdapterLoader create(final String name) {
        long start = System.currentTimeMillis();
        ContentAdapterLoader val = new ContentAdapterLoader(name);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472573357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

}
