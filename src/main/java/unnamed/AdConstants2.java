/*
 * Holds fixed values: a numeric code, three strings made at class load by StringDecoder.decode,
 * and a flag that is always false.
 */
package unnamed;

public final class AdConstants2 {
    public static final int CODE = 30002;

    public static final String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean ENABLED = false;
}
