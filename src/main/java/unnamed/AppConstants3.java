/*
 * Shared constants: three configuration keys decoded by StringDecoder once when the class is
 * loaded, a debug flag that is off, and a request code.
 */
package unnamed;

public final class AppConstants3 {

    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

    public static final int REQUEST_CODE = 3001;

}
