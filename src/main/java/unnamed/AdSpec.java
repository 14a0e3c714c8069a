/*
 * Holds an ad unit id fixed at construction, a mutable weight that starts at 0.0, an AdChainLoader
 * in extras that starts null, and four string key constants.
 */
package unnamed;

public class AdSpec {
    public final String unitId;
    public double weight;
    public AdChainLoader extras;

    public static final String KEY_ONE = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TWO = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String KEY_THREE = StringCodec.decode(new byte[]{}, new byte[]{});

    public static final String KEY_FOUR = StringCodec.decode(new byte[]{}, new byte[]{});

    public AdSpec(String unitId) {
        this.unitId = unitId;
    }
}
