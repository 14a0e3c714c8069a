package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last value recorded under each key of the ad loading log. */
public class AdConfigKeys {

    public static final String KEY_AD_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final AdConfigKeys instance = new AdConfigKeys();

    private final Map<String, Integer> values = new ConcurrentHashMap<>();

    public static AdConfigKeys getInstance() {
        return instance;
    }

    public void record(String key, int value) {
        values.put(key, value);
    }
}
