/*
 * Fixed app-wide values: a numeric version code, a disabled debug flag, and three preference
 * strings.
 */
package unnamed;

public final class AppConstants11 {
    public static final int VERSION_CODE = 30042;
    public static final boolean DEBUG_MODE = false;
    /**
     * Decoded once, when the class is first initialized.
     */
    public static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

}
