/*
 * Process-wide singleton that hands out MMKV key-value stores by ID, creating each one at most
 * once and caching it in a map. MMKV itself is initialized with the application context only when
 * the first uncached store is requested.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class CacheStore2 {
    private boolean initialized = false;
    private static final CacheStore2 INSTANCE = new CacheStore2();
    private final HashMap<String, MMKV> mmkvCache = new HashMap<>();

    private CacheStore2() {
    }

    public static CacheStore2 getInstance() {
        return INSTANCE;
    }

    /**
     * Wipes the contents of every store opened so far; the instances stay in the map and can still
     * be used.
     */
    public void clearAllStores() {
        for (String key : mmkvCache.keySet()) {
            if (!mmkvCache.containsKey(key)) {
                continue;
            }
            MMKV mmkv = mmkvCache.get(key);
            if (mmkv != null) {
                mmkv.clearAll();
            }
        }
    }

    public MMKV getStore(String location) {
        // Only non-null stores are ever put in the map, so a cache hit returns at once and
        // anything else falls through to creation.
        if (mmkvCache.containsKey(location)) {
            MMKV mmkv = mmkvCache.get(location);
            if (mmkv != null) {
                return mmkv;
            }
        }

        ensureInitialized();
        MMKV mmkv = MMKV.mmkvWithID(location);
        if (mmkv != null) {
            mmkvCache.put(location, mmkv);
        }
        return mmkv;
    }

    public void ensureInitialized() {
        // MMKV must be initialized before mmkvWithID, and the flag makes later calls skip
        // MMKV.initialize.
        if (!initialized) {
            MMKV.initialize(Utils.getApp());
            initialized = true;
        }
    }

}
