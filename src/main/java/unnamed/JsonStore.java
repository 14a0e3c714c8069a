/*
 * Reads, writes and removes string entries in an MMKV store that CacheStore2 looks up by name. The
 * key, value and default come from fields of the given JSONObject. Each stored key is the
 * JSON-supplied key with a decoded prefix added. Reads fall back to the prefs from
 * SpHelper.openConfigPrefs.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class JsonStore {

    /**
     * Store name that all three methods pass to CacheStore2.getStore.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{},new byte[]{});

    public static void remove(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        // If no store is returned, remove does nothing and save returns false.
        MMKV store = CacheStore2.getInstance().getStore(storeName);
        if (store != null) {
            store.remove(StringDecoder.decode(new byte[]{},new byte[]{}) + key);
        }
    }

    public static boolean save(JSONObject jsonObject) {
        // optString yields an empty string for a missing field, so a missing key stores under the
        // bare prefix.
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String value = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        MMKV store = CacheStore2.getInstance().getStore(storeName);
        if (store != null) {
            return store.encode(StringDecoder.decode(new byte[]{},new byte[]{}) + key, value);
        }
        return false;
    }

    public static String get(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        // A missing default field gives an empty default.
        String defaultValue = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        String value = "";
        MMKV store = CacheStore2.getInstance().getStore(storeName);
        if (store != null) {
            value = store.decodeString(StringDecoder.decode(new byte[]{},new byte[]{}) + key, defaultValue);
        }
        // When the MMKV lookup returns the default, either because the entry is missing or because
        // the stored value equals it, the same prefixed key is read from the config prefs. A value
        // saved only there is still found.
        if(defaultValue.equals(value)) {
            value = SpHelper.openConfigPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{},new byte[]{}) + key, defaultValue);
        }
        return value;
    }
}
