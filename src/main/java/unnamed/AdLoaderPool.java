/*
 * Declares a cache of AdLoader objects that are looked up, created, replaced and evicted by
 * position key, and that also receives ad statistics callbacks through AdStatsListener.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoader缓存池接口
 *
 */
public interface AdLoaderPool extends AdStatsListener {

    /**
     * As an interface field it is implicitly public static final and is decoded once, when the
     * interface is initialized.
     */
    String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getCached(String posKey, boolean recycle);

    AdLoader getOrCreate(String posKey, @Nullable AdLoader evtDispatcher, boolean recycle, boolean forceCreate);

    void evict(String poskey);

    void cache(String posKey, AdLoader adLoader);

    void replace(String posKey, AdLoader adLoader);

    boolean isCached(String posKey);

    AdLoader peekCached(String posKey);

    int countLoaders(String posKey, boolean onlyLoaded);

    AdLoader[] getAllCached(String posKey, @Nullable AdLoader queue, boolean release);
}
