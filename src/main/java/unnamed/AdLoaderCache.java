/*
 * Exposes the loader pools inherited from AdLoaderManager through the AdLoaderRegistry methods.
 * Each caller's request key becomes a pool key by prefixing it with a decoded string before the
 * superclass is called. Every public method has the same shape: it notes the start time, runs a
 * private do-method or an inline lookup, and prints the elapsed milliseconds with a decoded suffix
 * when they exceed EXECUTOR_HANDLE_MAX_LENGTH_TIME. Lookups that need options build an
 * AdLoadConfig, and its flags (cacheable, tag, unit id, loader, skippable, preload) are what the
 * inherited getLoader or pollTwoLoaders receive. isLoaderReady is the only path here that walks
 * pool contents itself, pruning entries and matching by ad unit id.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * AdLoader 的缓存管理类，继承自 AdLoaderManager
 *
 */
public final class AdLoaderCache extends AdLoaderManager implements AdLoaderRegistry {

    // 耗时超过该值（毫秒）时打印
    private static final long EXECUTOR_HANDLE_MAX_LENGTH_TIME = 1710472568219L;

    /**
     * Appends a decoded suffix to the inherited logTag, so log lines from this subclass carry a
     * different tag than the base manager's.
     */
    public AdLoaderCache() {
        logTag += StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public void attach(String requestKey, AdStatsListener cache) {
        long start = System.currentTimeMillis();
        doAttach(requestKey,cache);
        long interval = System.currentTimeMillis()-start;
        // The check is strictly greater-than: with start 1000 and end 1005 the interval is 5, and
        // a line is printed only if 5 exceeds the threshold; an equal value prints nothing. Every
        // public method below repeats this same check after its work.
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void doAttach(String requestKey, AdStatsListener cache) {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey;
        // The loaders are fetched from the given listener's findByName using the raw request key,
        // but they are stored under the prefixed key through the inherited addLoaders.
        addLoaders(key, cache.findByName(requestKey));
    }

    @Override
    public boolean hasLoader(String requestKey, @Nullable String tag, @Nullable String unitKey) {
        long start = System.currentTimeMillis();
        boolean r = doHasLoader(requestKey,tag,unitKey);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * The nullable tag and unit key are passed through unchanged, so the inherited hasLoaderFor
     * decides what a null means for the match.
     */
    private boolean doHasLoader(String requestKey, @Nullable String tag, @Nullable String unitKey) {
        String poolKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey;
        return hasLoaderFor(poolKey, tag, unitKey);
    }

    @Override
    public String describeSet(String requestKey) {
        long start = System.currentTimeMillis();
        String r = doDescribeSet(requestKey);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    private String doDescribeSet(String requestKey){
        // The opening text is built before the pool lookup, so an unknown key still yields a
        // non-null string that holds just this opening.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String poolKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey;
        ConcurrentSkipListSet<AdLoaderWrapper> pool = pools.get(poolKey);
        if (pool != null) {
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(poolKey);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the pool in the skip list's sorted order and appends each wrapper's loader key
            // followed by a decoded separator, so a separator also follows the last key.
            for (AdLoaderWrapper wrapper : pool) {
                builder.append(wrapper.loader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public AdLoader getLoader(String requestKey, @Nullable String tag, @Nullable String unitKey, boolean isStatsCallback) {
        long start = System.currentTimeMillis();
        AdLoader r = doGetLoader(requestKey,tag,unitKey,isStatsCallback);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * Uses cacheable(true) and maps isStatsCallback onto the preload flag. getOrCreateLoader
     * builds the same config but also sets a loader and the skippable flag.
     */
    private AdLoader doGetLoader(String requestKey, @Nullable String tag, @Nullable String unitKey, boolean isStatsCallback){
        AdLoadConfig params = AdLoadConfig.Builder.newBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestKey)
                .cacheable(true)
                .tag(tag)
                .unitId(unitKey)
                .preload(isStatsCallback)
                .build();
        // Resolves through the inherited getLoader(AdLoadConfig) overload, not this class's
        // four-argument getLoader, so the call does not recurse.
        return getLoader(params);
    }

    @Override
    public Set<AdLoaderWrapper> findByName(String requestKey) {
        long start = System.currentTimeMillis();
        Set<AdLoaderWrapper> r = doFindByName(requestKey);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * Delegates to the inherited one-argument getLoaders with the prefixed key; the five-argument
     * getLoaders declared in this class is a separate overload.
     */
    private Set<AdLoaderWrapper> doFindByName(String requestKey){
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey;
        return getLoaders(key);
    }

    @Override
    public void putLoader(String requestKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        doPutLoader(requestKey,loader);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    private void doPutLoader(String requestKey, AdLoader loader) {
        String name = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey;
        removeLoader(name, loader);
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderWrapper>> getAllSortedSets() {
        long start = System.currentTimeMillis();
        Collection<? extends SortedSet<AdLoaderWrapper>> r = doGetAllSortedSets();
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * Unlike the other do-methods, no key is built: every set the superclass returns from
     * getAllSets is handed back, whatever its prefix.
     */
    private Collection<? extends SortedSet<AdLoaderWrapper>> doGetAllSortedSets(){
        return getAllSets();
    }

    @Override
    public Set<AdLoaderWrapper> query(String requestKey, boolean isStatsCallback) {
        long start = System.currentTimeMillis();
        Set<AdLoaderWrapper> r = doQuery(requestKey,isStatsCallback);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * isStatsCallback is passed straight through as the second argument of the inherited
     * getLoaderSet.
     */
    private Set<AdLoaderWrapper> doQuery(String requestKey, boolean isStatsCallback){
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey;
        return getLoaderSet(key, isStatsCallback);
    }

    @Override
    public AdLoader getOrCreateLoader(String requestKey, @Nullable String tag, @Nullable String unitKey, @Nullable AdLoader loader, boolean fill, boolean isStatsCallback) {
        long start = System.currentTimeMillis();
        AdLoader r = doGetOrCreateLoader(requestKey,tag,unitKey,loader,fill,isStatsCallback);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * fill becomes the skippable flag and the optional loader is attached to the config, so the
     * inherited getLoader receives both along with the tag and unit key.
     */
    private AdLoader doGetOrCreateLoader(String requestKey, @Nullable String tag, @Nullable String unitKey, @Nullable AdLoader loader, boolean fill, boolean isStatsCallback){
        String mappedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey;
        AdLoadConfig params = AdLoadConfig.Builder.newBuilder(mappedKey)
                .cacheable(true)
                .tag(tag)
                .unitId(unitKey)
                .loader(loader)
                .skippable(fill)
                .preload(isStatsCallback)
                .build();
        return getLoader(params);
    }

    @Override
    public AdLoader findLoader(String requestKey, @Nullable String tag, @Nullable String unitKey) {
        long start = System.currentTimeMillis();
        // Built inline instead of through a do-method, and with cacheable(false) where the other
        // config-based lookups use true. No preload flag is set, so whatever the builder's default
        // is applies.
        AdLoadConfig params = AdLoadConfig.Builder.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey)
                .cacheable(false)
                .tag(tag)
                .unitId(unitKey)
                .build();
        AdLoader tmp = getLoader(params);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tmp;
    }

    @Override
    public void register(String requestKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        doCacheLoader(requestKey,loader);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    private void doCacheLoader(String requestKey, AdLoader loader){
        // The key is not prefixed here because the call goes to this class's overridden addLoader.
        // Its doLoadAdded adds the prefix, calls prepareForCache and stores the loader through
        // addLoader3, and it runs its own timing check inside register's.
        addLoader(requestKey, loader);
    }

    @Override
    public AdLoader findLoader(String requestKey, String tag, int sequence) {
        long start = System.currentTimeMillis();
        AdLoader r = doFindLoader(requestKey,tag,sequence);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * The sequence number is passed unchanged, together with the prefixed key, to the inherited
     * findLoader2.
     */
    private AdLoader doFindLoader(String name, String tag, int sequence){
        String poolKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        return findLoader2(poolKey, tag, sequence);
    }

    @Override
    public boolean isLoaderReady(String source, String poolKey) {
        long start = System.currentTimeMillis();
        // The argument named poolKey is treated as a raw identifier and is prefixed inside
        // findLoaderWithNoExpired, so callers pass the unprefixed key.
        AdLoader item = findLoaderWithNoExpired(source, poolKey);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Readiness means only that a matching loader was found after pruning. The loader itself
        // is neither returned nor taken out of its pool.
        return item != null;
    }
    /**
     * Returns the first loader in the prefixed pool whose slot controller reports an effective ad
     * unit id equal to source. It returns null when the identifier is null, when no pool exists
     * under the key, or when nothing matches.
     */
    private AdLoader findLoaderWithNoExpired(String source, String identifier) {
        if(identifier == null) return null;
        String poolKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier;
        if(pools.containsKey(poolKey)) {
            ConcurrentSkipListSet<AdLoaderWrapper> pool = pools.get(poolKey);
            Set<AdLoaderWrapper> valid = pool;
            if (pool != null && !pool.isEmpty()) {
                // Pruning is applied to the live pool object rather than a copy, and only when it
                // has entries, before both the log line and the match loop.
                pruneExpired(pool);
            }
            if (AppContext.isLogEnabled()) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + poolKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
            }

            // With preload enabled, wrappers whose loader isReusedLoader reports true are left out
            // of a new HashSet, so they are never returned. The match then runs in the HashSet's
            // unspecified order instead of the pool's sorted order.
            if (AdConfigManager.getInstance().isPreloadEnabled()) {
                valid = new HashSet<>();
                for (AdLoaderWrapper item : pool) {
                    if (isReusedLoader(item.loader)) continue;
                    valid.add(item);
                }
            }
            // 判断缓存中广告的广告源 id 是否与 source 一致
            for (AdLoaderWrapper item : valid) {
                AdSlotController controller = item.loader.getSlotController();
                // A loader without a slot controller is skipped rather than failing. Because the
                // comparison is controller id equals source, a null source matches nothing, and
                // the method then returns null.
                if (controller != null && controller.getEffectiveAdUnitId().equals(source)) {
                    return item.loader;
                }
            }
        }

        return null;
    }

    @Override
    public void addLoader(String requestKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        doLoadAdded(requestKey,loader);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    private void doLoadAdded(String requestKey, AdLoader ads){
        // prepareForCache runs before the loader is inserted, so whatever it sets up is already in
        // place when the loader appears in the pool under the prefixed key.
        ads.prepareForCache();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey;
        addLoader3(key, ads);
    }

    @Override
    public AdLoader[] getLoaders(String requestKey, @Nullable String tag, @Nullable String unitKey, @Nullable AdLoader loader, boolean skippable) {
        long start = System.currentTimeMillis();
        AdLoader[] r = doGetLoaders(requestKey,tag,unitKey,loader,skippable);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }
    /**
     * preload is always set to true here, whatever the caller wants, and fill is passed as
     * skippable. The resulting array is whatever the inherited pollTwoLoaders returns for this
     * config.
     */
    private AdLoader[] doGetLoaders(String requestKey, @Nullable String tag, @Nullable String unitKey, @Nullable AdLoader loader, boolean fill){
        AdLoadConfig params = AdLoadConfig.Builder.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey)
                .cacheable(true)
                .tag(tag)
                .unitId(unitKey)
                .loader(loader)
                .skippable(fill)
                .preload(true)
                .build();
        return pollTwoLoaders(params);
    }

    @Override
    public void removeLoader(String requestKey) {
        long start = System.currentTimeMillis();
        doRemoveLoader(requestKey);
        long interval = System.currentTimeMillis()-start;
        if(interval>EXECUTOR_HANDLE_MAX_LENGTH_TIME){
            System.out.println(interval+StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * Clears the whole pool under the prefixed key through the inherited clearLoaders, not just
     * one loader.
     */
    private void doRemoveLoader(String requestKey){
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
    }
}
