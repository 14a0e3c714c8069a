/*
 * Holds two string constants that StringDecoder.decode builds once, when the class is first
 * loaded.
 */
package unnamed;

/**
 * 应用标识密钥常量
 */
public class AppKeys {
    public static final String KEY_PRIMARY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String KEY_SECONDARY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
