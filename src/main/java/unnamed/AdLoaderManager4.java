/*
 * Keyed registry contract for AdLoader objects. Its lookups find one loader, pick one while
 * skipping an excluded loader, or list all matching loaders, optionally limited to enabled ones.
 * The four default methods are aliases that forward to find, findOrNull, pick and findAll with
 * their arguments unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager4 extends AdStatsListener {

    String DEFAULT_KEY = StringCodec.decode(new byte[]{}, new byte[]{});

    void register(String key, AdLoader loader);


    void unregister(String key);

    void put(String key, AdLoader loader);


    boolean setEnabled(String key, boolean enable);


    AdLoader find(String key);


    AdLoader findOrNull(String key);


    void replace(String key, AdLoader loader);


    int countLoaders(String key, boolean enabledOnly);


    /**
     * excluded may be null, as the annotation allows; enabledOnly limits the choice to enabled
     * loaders.
     */
    AdLoader pick(String key, @Nullable AdLoader excluded, boolean enabledOnly);


    AdLoader[] findAll(String key, @Nullable AdLoader excluded, boolean enabledOnly);

    // ---- the names the slots call these under ----

    default AdLoader findCachedLoader(String key) {
        return find(key);
    }

    default AdLoader get(String key) {
        return findOrNull(key);
    }

    default AdLoader fetchPooledLoader(String key, @Nullable AdLoader excluded, boolean enabledOnly) {
        return pick(key, excluded, enabledOnly);
    }

    default AdLoader[] fetchPooledLoaders(String key, @Nullable AdLoader excluded, boolean enabledOnly) {
        return findAll(key, excluded, enabledOnly);
    }
}
