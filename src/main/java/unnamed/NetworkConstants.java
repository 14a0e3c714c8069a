/*
 * Holds two decoded string constants and a logging switch fixed at false.
 */
package unnamed;

public final class NetworkConstants {

    public static final String PRIMARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String SECONDARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final boolean DEBUG_LOG = false;
}
