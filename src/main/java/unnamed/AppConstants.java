/*
 * Holds build flags and string constants; each string comes from StringCipher.decode, run once
 * when the class is initialized.
 */
package unnamed;

/**
 * Application constants.
 */
public final class AppConstants {
    /**
     * A compile-time constant, so callers inline it and code it guards can be dropped; changing it
     * needs those callers recompiled.
     */
    public static final boolean isDebug = false;

    /**
     * Also inlined into callers as a compile-time constant.
     */
    public static final int versionCode = 5010312;

    /**
     * An exception thrown by decode here surfaces as ExceptionInInitializerError on first use of
     * the class.
     */
    public static final String encodedValueA = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueB = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueC = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueD = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueE = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueF = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueG = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueH = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueI = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String encodedValueJ = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String urlSuffix = StringCipher.decode(new byte[]{}, new byte[]{});
}
