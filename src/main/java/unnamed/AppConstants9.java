/*
 * Holds build constants: three decoded strings, a debug switch fixed at false and a numeric
 * version code.
 */
package unnamed;

public final class AppConstants9 {

    public static final String PRIMARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String SECONDARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final boolean DEBUG_MODE = false;

    public static final int VERSION_CODE = 1000200;

    public static final String TERTIARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

}
