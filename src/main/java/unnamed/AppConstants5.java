/*
 * Holds static constants: a debug flag that is false, three strings built by StringDecoder when
 * the class initializes, and an integer request code.
 */
package unnamed;

public final class AppConstants5 {

    public static final boolean DEBUG = false;

    public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int REQUEST_CODE = 0xBB9;
}
