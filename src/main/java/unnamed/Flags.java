package unnamed;

public final class Flags {
    public static final boolean ENABLED = false;
    public static final int VERSION_CODE = 30042;
    public static final String TOKEN_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TOKEN_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TOKEN_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
