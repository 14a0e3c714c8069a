/*
 * Maps a string through HashCodeFileNameGenerator.transform, creating a new generator on each call
 * and timing the call like the other classes do.
 */
package unnamed;

public class TextConverter {
    public static String convert(final String s) {
        final long startTime = System.currentTimeMillis();
        try {
            return new HashCodeFileNameGenerator().transform(s);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
