/*
 * Build-time constants: a debug flag that is off, a numeric version code, and three text values
 * produced by StringDecoder when the class initializes.
 */
package unnamed;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 5010308;
    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
