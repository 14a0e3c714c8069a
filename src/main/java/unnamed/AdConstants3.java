/*
 * Holds fixed build settings: debugging switched off, version code 30042, and three strings that
 * StringDecoder produces when the class initializes.
 */
package unnamed;

public final class AdConstants3 {
    public static final boolean debugEnabled = false;
    public static final int versionCode = 30042;
    public static final String sdkName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sdkUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
}
