/*
 * Supplies configuration strings, all produced by StringDecoder.decode. The two constants are
 * decoded once, when the class loads. The four getters decode again on every call instead of
 * caching.
 */
package unnamed;

public class AppConfig2 {
    public static final String newUserAdId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channel = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getDefaultKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getAdPositionId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String upLevelAdPositionId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
