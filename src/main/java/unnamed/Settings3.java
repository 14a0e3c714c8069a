/*
 * Compile-time build constants and three string keys that are decoded once when the class
 * initializes.
 */
package unnamed;

public final class Settings3 {
    public static final boolean DEBUG_MODE = false;
    public static final int BUILD_CODE = 30042;
    public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
