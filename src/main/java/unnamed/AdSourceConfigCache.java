/*
 * Keeps one process-wide instance holding a map from position id to AdSourceIDConfig, loaded from
 * AdCacheStore.loadAdSourceConfigs. init creates the instance if needed and then replaces the map.
 * refresh calls init, and clear empties the current map before it refreshes, so after clear the
 * map is reloaded, not left empty. getInstance throws until one of these three has run once. get
 * and getCache also handle a null map.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigCache {
    /**
     * Null until init, refresh or clear runs for the first time.
     */
    private static AdSourceConfigCache instance;
    /**
     * Replaced as a whole on each load, never merged with the entries already in it.
     */
    private Map<String, AdSourceIDConfig> cache = new HashMap<>();
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    private AdSourceConfigCache() {
    }

    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigCache();
        }
        // Each call drops every entry from the earlier load, because the new map takes the old
        // one's place.
        instance.cache = AdCacheStore.loadAdSourceConfigs();
        LogUtil.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.cache.toString());
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1710472568175L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refresh replaces the map anyway, so clearing it first matters only to code that still holds
     * the old map object, for example a map returned earlier by getCache.
     */
    public static void clear() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            instance.cache.clear();
        }
        refresh();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1710472568175L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reloads through init, creating the instance if it does not yet exist.
     */
    public static void refresh() {
        long startTime = System.currentTimeMillis();
        init(null);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1710472568175L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws IllegalStateException until a load has run, so the first caller must call init,
     * refresh or clear first.
     */
    public static AdSourceConfigCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1710472568175L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }
        long spentTime2 = System.currentTimeMillis() - startTime;
        if (spentTime2 > 1710472568175L) {
            System.out.println(spentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * When the map is null this returns a new empty map each time, and writes to it are lost.
     * Otherwise it returns the live map, so changes the caller makes alter the cache itself.
     */
    public Map<String, AdSourceIDConfig> getCache() {
        long startTime = System.currentTimeMillis();
        if (this.cache == null) {
            HashMap<String, AdSourceIDConfig> hashMap = new HashMap<>();
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1710472568175L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        long spentTime2 = System.currentTimeMillis() - startTime;
        if (spentTime2 > 1710472568175L) {
            System.out.println(spentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.cache;
    }

    /**
     * Returns null for a null map, for a missing id, and for an id that is mapped to null; the
     * caller cannot tell these cases apart.
     */
    public AdSourceIDConfig get(String positionId) {
        long startTime = System.currentTimeMillis();
        if (this.cache == null) {
            long spentTime = System.currentTimeMillis() - startTime;
            if (spentTime > 1710472568175L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.cache.containsKey(positionId)) {
            long spentTime2 = System.currentTimeMillis() - startTime;
            if (spentTime2 > 1710472568175L) {
                System.out.println(spentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdSourceIDConfig config = this.cache.get(positionId);
            long spentTime3 = System.currentTimeMillis() - startTime;
            if (spentTime3 > 1710472568175L) {
                System.out.println(spentTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }
}
