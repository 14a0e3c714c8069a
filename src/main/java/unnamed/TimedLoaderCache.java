/*
 * Wraps the inherited loader manager so that each registry operation is timed, and adds attach,
 * which moves high-scoring cacheable loaders into the shared sorter's cache. attach takes the
 * loader set for a position from the given listener, filters it against the ratio from
 * AdConfigManager, and passes the remaining and removed wrappers to replaceLoaders. The other
 * overrides turn their arguments into one call on the inherited manager, several by building an
 * AdLoadConfig with cacheable set to true. Elapsed wall-clock time is printed to standard output
 * only when it exceeds a fixed threshold.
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
 * 可缓存且评分不低于配置阈值的加载器直接放入缓存池,并从待使用集合中移除
 */
public final class TimedLoaderCache extends AdLoaderManager implements AdLoaderRegistry2 {
    /**
     * Set only by the two-argument constructor; the other constructors leave it false.
     */
    private boolean allowEmpty;

    /**
     * Appends a decoded suffix to the inherited logTag instead of passing one to the superclass
     * constructor.
     */
    public TimedLoaderCache() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public TimedLoaderCache(String logTagSuffix) {
        super(logTagSuffix);
    }

    public TimedLoaderCache(String logTagSuffix, boolean allowEmpty) {
        super(logTagSuffix);
        this.allowEmpty = allowEmpty;
    }

    @Override
    public void attach(String posId, AdStatsListener statsListener) {
        long startTime = System.currentTimeMillis();

        // This set is changed in place below, so the listener's returned set loses the cached and
        // skipped wrappers.
        Set<AdLoaderWrapper> loaders = statsListener.findByName(posId);
        // With no loaders, only a message is logged and replaceLoaders is not called for this
        // position.
        if (loaders == null || loaders.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Gathers wrappers leaving the working set, both those that report shouldSkip and
            // those moved into the cache.
            Set<AdLoaderWrapper> skippedLoaders = new HashSet<>();
            // When ads are disabled, the set stays as it is and replaceLoaders gets an empty
            // removal set.
            if (!AdConfigManager.isAdEnabled()) {
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Double apiSkipRatio = AdConfigManager.getRatio();
                // A null ratio also skips filtering, so replaceLoaders still runs with the set
                // unchanged.
                if (apiSkipRatio != null) {
                    double final_ratio = apiSkipRatio;
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + final_ratio);
                    for (AdLoaderWrapper loaderWrapper : loaders) {
                        AdLoader loader = loaderWrapper.loader;
                        // A loader that asks to be skipped is dropped without being cached,
                        // whatever its score.
                        if (loader.shouldSkip()) {
                            skippedLoaders.add(loaderWrapper);
                        } else {
                            int cacheKey = loader.getCacheKey();
                            // Example with ratio 0.5: a cacheable loader scoring 0.7 is cached and
                            // removed; a cacheable one scoring 0.3 stays with no log; a
                            // non-cacheable one is logged and stays.
                            if (loader.isCacheable() && loader.getScore() >= final_ratio) {
                                LogUtil.logDebugChunked(logTag, loader.getLoaderName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + final_ratio);
                                // The cache key is an int turned into a string, so the sorter's
                                // cache is keyed by its decimal text.
                                AdLoaderManager.getSorter().cacheLoader(String.valueOf(cacheKey), loaderWrapper.loader);
                                skippedLoaders.add(loaderWrapper);
                            } else if (!loader.isCacheable()) {
                                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getLoaderType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    // removeAll returns false when the set did not change; in that case each
                    // skipped wrapper is removed again one at a time.
                    if (!skippedLoaders.isEmpty() && !loaders.removeAll(skippedLoaders)) {
                        for (AdLoaderWrapper skippedLoader : skippedLoaders) {
                            loaders.remove(skippedLoader);
                        }
                    }
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Receives the filtered set and the removed wrappers together, so the inherited
            // manager sees both results of filtering.
            replaceLoaders(posId, loaders, skippedLoaders);
        }
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        // Applies to every overridden method: the difference of two currentTimeMillis readings is
        // compared with this fixed constant before anything is printed.
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String adPosId) {
        long startTime = System.currentTimeMillis();
        // Clears all loaders stored for the position through the inherited manager.
        clearLoaders(adPosId);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsLoader(String adPosId) {
        long startTime = System.currentTimeMillis();
        // The result comes from the inherited isEligible check, not from a direct lookup of stored
        // loaders.
        boolean hasCache = isEligible(adPosId);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCache;
    }

    @Override
    public Set<AdLoaderWrapper> findByName(String adPosId) {
        long startTime = System.currentTimeMillis();
        // Calls the inherited one-argument getLoaders, not the three-argument override below,
        // because overload resolution picks by argument count.
        Set<AdLoaderWrapper> result = getLoaders(adPosId);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String adPosId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes both arguments to the inherited two-argument removeLoader, which overload
        // resolution picks over the one-argument override above.
        removeLoader(adPosId, loader);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderWrapper>> getAllSortedSets() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<AdLoaderWrapper>> result = getAllSets();
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdLoaderWrapper> query(String adPosId, boolean markAsUsed) {
        long startTime = System.currentTimeMillis();
        // markAsUsed is passed straight through to the inherited getLoaderSet.
        Set<AdLoaderWrapper> result = getLoaderSet(adPosId, markAsUsed);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String adPosId, boolean markAsUsed) {
        long startTime = System.currentTimeMillis();
        // markAsUsed becomes the preload flag; with no loader to prioritize and skippable false, a
        // call with false builds the same config as findLoader(adPosId).
        AdLoader result = getLoader(AdLoadConfig.Builder.newBuilder(adPosId).cacheable(true).loader(null).skippable(false).preload(markAsUsed).build());
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void pruneExpired(ConcurrentSkipListSet<AdLoaderWrapper> loaderNodes) {
        long startTime = System.currentTimeMillis();
        // Only adds timing around the inherited pruning of the given node set.
        super.pruneExpired(loaderNodes);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void register(String adPosId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Goes through this class's addLoader override, so one call can print twice: once for
        // addLoader3 and once for the whole register.
        addLoader(adPosId, adLoader);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String adPosId, String loaderName, int loaderId) {
        long startTime = System.currentTimeMillis();
        // Looks up by position, loader name and id through the inherited findLoader2.
        AdLoader result = findLoader2(adPosId, loaderName, loaderId);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] getLoaders(String adPosId, @Nullable AdLoader loaderToPrioritize, boolean needThreeLoaders) {
        long startTime = System.currentTimeMillis();
        // Here needThreeLoaders sets skippable and preload is always true, unlike selectLoader
        // where needThreeLoaders sets preload; tag and unitId are cleared before pollTwoLoaders
        // runs.
        AdLoader[] result = pollTwoLoaders(AdLoadConfig.Builder.newBuilder(adPosId).cacheable(true).tag(null).unitId(null).loader(loaderToPrioritize).skippable(needThreeLoaders).preload(true).build());
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void addLoader(String adPosId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        addLoader3(adPosId, adLoader);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String adPosId) {
        long startTime = System.currentTimeMillis();
        // Chains through the selectLoader override with no priority loader and both flags false,
        // so its timing is nested inside this one.
        AdLoader result = selectLoader(adPosId, null, false, false);
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader selectLoader(String adPosId, @Nullable AdLoader loaderToPrioritize, boolean requireSkippable, boolean needThreeLoaders) {
        long startTime = System.currentTimeMillis();
        // requireSkippable maps to skippable and needThreeLoaders to preload, and the given
        // loader, possibly null, is passed to the builder's loader setting.
        AdLoader result = getLoader(AdLoadConfig.Builder.newBuilder(adPosId).cacheable(true).loader(loaderToPrioritize).skippable(requireSkippable).preload(needThreeLoaders).build());
        long endTime2 = System.currentTimeMillis();
        long spendTime2 = endTime2 - startTime;
        if (spendTime2 > 1710472568218L) {
            System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
