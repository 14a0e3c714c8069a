/*
 * Holds eight string constants used as statistics key names, each computed by StringDecoder.decode
 * once when the interface is initialised, so every class that refers to them sees the same values.
 */
package unnamed;

public interface StatKeyNames {

    String STAT_KEY_NAME_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STAT_KEY_NAME_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STAT_KEY_NAME_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STAT_KEY_NAME_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STAT_KEY_NAME_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STAT_KEY_NAME_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STAT_KEY_NAME_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STAT_KEY_NAME_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
