/*
 * Holds shared constants: three keys produced by StringDecoder, a code of 3001, and a debug switch
 * that is off.
 */
package unnamed;

public final class AppConstants10 {
    public static final String KEY_PRIMARY = StringDecoder.decode( new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode( new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode( new byte[]{}, new byte[]{});
    public static final int CODE_3001 = 3001;
    public static final boolean DEBUG_ENABLED = false;
}
