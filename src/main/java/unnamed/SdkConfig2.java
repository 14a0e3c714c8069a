/*
 * Holds constants: a false DEBUG flag, a version code, and three strings decoded once in the
 * static initializer when the class first loads.
 */
package unnamed;

public final class SdkConfig2 {
    public static final boolean DEBUG = false;
    public static final String DEFAULT_NAME;
    public static final String DEFAULT_TAG;
    public static final String DEFAULT_ID;
    public static final int VERSION_CODE = 3010003;

    static {
        DEFAULT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        DEFAULT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
