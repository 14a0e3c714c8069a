/*
 * Compile-time constants: a debug flag that is false, a numeric source id, and three strings that
 * StringDecoder.decode builds from byte arrays once, when this class is first initialized.
 */
package unnamed;

public final class AdConfig4 {
    // 是否为调试模式
    public static final boolean DEBUG = false;

    public static final String TEXT_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int SOURCE_ID = 30001;
    public static final String TEXT_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
