/*
 * Persists one string under a fixed key in an MMKV store obtained from CacheStore2, and reads it
 * back either raw or parsed as a StatsSnapshot.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore2 {
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Any parse exception yields null instead of propagating.
     */
    public static StatsSnapshot loadObject() {
        String json = load();
        try {
            return JSON.parseObject(json, StatsSnapshot.class);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * If the store cannot be obtained, the value is silently dropped.
     */
    public static void save(String str) {
        MMKV store = CacheStore2.getInstance().getStore(storeId);
        if (store != null) {
            store.encode(valueKey, str);
        }
    }

    /**
     * Falls back to an empty string both when the store is missing and when the key was never
     * written.
     */
    public static String load() {
        MMKV store = CacheStore2.getInstance().getStore(storeId);
        String value = "";
        if (store != null) {
            value = store.decodeString(valueKey, "");
        }
        return value;
    }

}
