/*
 * String keys decoded at class initialization: one base key plus eight in a nested interface. As
 * interface fields, all of them are implicitly public static final.
 */
package unnamed;

public interface StrategyConstants {
    String baseKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The nested interface is initialized separately, on first use of one of its keys.
     */
    interface StrategyKeys {
        String keyName1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyName2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyName3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyName4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyName5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyName6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyName7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyName8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
