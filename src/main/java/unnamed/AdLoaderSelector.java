/*
 * Chooses which ad loader should serve a position by polling four loader sources: the factory, the
 * bid sorter, the configured source and the pooled memory cache. The position's config, or the
 * global ad setting, switches each source on or off. selectBestLoader reduces each source's single
 * candidate to the highest-eCPM loader, while selectBestLoaders ranks the sources' candidate
 * arrays in a TreeSet so it can also yield a runner-up. Both then decide whether that winner
 * should replace the current anchor loader, falling back to a state-based priority when the eCPMs
 * are equal. getSortedLoaderItems instead lists every loader the enabled sources report, as
 * AdLoadInfo items sorted by LoaderPriorityComparator; the class holds no state and only reads the
 * shared managers.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderSelector {

    /**
     * Returns the loader that should take over from anchor, or null when anchor should be kept or
     * no source offers anything. When a loader is returned and refreshOnly is false, it has
     * already been marked used.
     */
    public static AdLoader selectBestLoader(String positionId, AdSlotController slot, AdLoader anchor, boolean allowReplace, boolean refreshOnly) {
        // start only measures elapsed time; every exit prints the cost only when it exceeds the
        // fixed threshold, so these timing blocks never change what is returned.
        long start = System.currentTimeMillis();
        // With no anchor the current eCPM is -1, so any candidate with a non-negative eCPM passes
        // the lower-than-current check below.
        double currentEcpm = anchor != null ? anchor.getEcpm() : -1.0;

        // A null config is tolerated here; it turns off the cache source below and is passed as is
        // to the other gate checks.
        PositionConfigBean config = AdCacheStore.getPositionConfig(positionId);
        // Each source is looked up under its own key from the slot; mixing them up would query a
        // source with another source's key.
        String configKey = slot.getConfigKey();
        String sourceKey = slot.getSourceKey();
        String hookKey = slot.getHookKey();
        String cacheKey = slot.getCacheKey();
        String tag = slot.getTag();

        AdLoader settingLoader = null;
        // The factory source is consulted only when PositionLoader allows this position under its
        // config.
        boolean configAllowed = PositionLoader.getInstance().isAllowed(positionId, config);
        if (configAllowed) {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            settingLoader = AdLoaderManager.getFactory().getOrCreate(sourceKey, anchor, allowReplace, true);
            if (settingLoader != null) {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + settingLoader.getLoaderId());
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + settingLoader.getEcpm());
            } else {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader bidLoader = null;
        // The bid sorter is asked only while ads are globally enabled; it also receives the slot's
        // load params.
        if (AdConfigManager.isAdEnabled()) {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bidLoader = AdLoaderManager.getSorter().fetchBidLoader(hookKey, positionId, slot.getLoadParams(), anchor, allowReplace, true);
            if (bidLoader != null) {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getLoaderId());
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getEcpm());
            } else {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader cachedLoader = null;
        // The configured source needs both a config and its cache flag.
        if (config != null && config.isEnableCache()) {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderManager.getSource().selectLoader(configKey, anchor, allowReplace, true);
            if (cachedLoader != null) {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderId());
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader memoryCachedLoader = null;
        // The pooled memory cache has its own per-position gate, checked against the same config.
        boolean canUseMemoryCache = AdPoolCacheManager.getInstance().isAllowedForPosition(positionId, config);
        if (canUseMemoryCache) {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            memoryCachedLoader = AdLoaderManager.getCache().fetchPooledLoader(cacheKey, anchor, allowReplace);
            if (memoryCachedLoader != null) {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryCachedLoader.getLoaderId());
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryCachedLoader.getEcpm());
            } else {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Nested calls give ties a fixed precedence: cached, then setting, then memory, then bid.
        // Example: memory 2.0 and bid 2.0 keep memory; setting 1.5 loses to it; cached 2.0 then
        // ties and wins.
        AdLoader betterCached = pickBetterLoader(cachedLoader, pickBetterLoader(settingLoader, pickBetterLoader(memoryCachedLoader, bidLoader)));
        if (betterCached != null) {
            // If the best candidate is the very anchor instance, nothing would change, so null
            // tells the caller to keep it.
            if (betterCached == anchor) {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710472568214L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double bestEcpm = betterCached.getEcpm();
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + betterCached.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterCached.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            // When replacement is allowed and the anchor is already ready, the winner is returned
            // without any eCPM or priority comparison, even if it earns less than the anchor.
            if (allowReplace && anchor != null && LoaderCache.isLoaderReady(anchor)) {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                // Example: a best eCPM of 3.0 against a current 4.5 returns null and the anchor
                // stays.
                if (bestEcpm < currentEcpm) {
                    LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1710472568214L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }

                // On equal eCPM the current loader is kept unless the candidate ranks higher.
                if (bestEcpm == currentEcpm) {
                    // With equal eCPM the anchor is kept when its state ranks at least as high. A
                    // ready, finished anchor (9) against a ready but loading candidate (8) keeps
                    // the anchor.
                    int betterPriority = getLoaderPriority(betterCached);
                    int currentPriority = getLoaderPriority(anchor);
                    if (currentPriority >= betterPriority) {
                        LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterCached.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + anchor.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1710472568214L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }
            }

            // A refresh-only pass picks a loader without consuming it, so a later real request can
            // still claim it.
            if (!refreshOnly) {
                betterCached.markUsed();
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568214L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return betterCached;
        }
        // Reached only when every enabled source came back empty.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568214L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // Returns the loader with the higher eCPM; the first one wins ties.
    private static AdLoader pickBetterLoader(AdLoader anchor, AdLoader candidate) {
        long start = System.currentTimeMillis();
        // Either side may be null: a null candidate returns anchor as is, a null anchor returns
        // candidate, and two nulls yield null.
        if (candidate != null) {
            if (anchor != null) {
                // Using >= here is what gives the first argument the win on equal eCPM.
                if (anchor.getEcpm() >= candidate.getEcpm()) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1710472568214L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return anchor;
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710472568214L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return candidate;
            } else {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710472568214L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return candidate;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568214L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return anchor;
    }

    // Index 0 holds the chosen loader (or null), index 1 a fallback loader.
    public static AdLoader[] selectBestLoaders(String positionId, AdSlotController slot, AdLoader anchor, boolean allowReplace, boolean refreshOnly) {
        // Follows the same source gating and replacement rules as selectBestLoader, but each
        // source returns an array and a runner-up is kept for slot 1.
        long start = System.currentTimeMillis();
        double currentEcpm = anchor != null ? anchor.getEcpm() : -1.0;

        PositionConfigBean config = AdCacheStore.getPositionConfig(positionId);
        String configKey = slot.getConfigKey();
        String sourceKey = slot.getSourceKey();
        String hookKey = slot.getHookKey();
        String cacheKey = slot.getCacheKey();
        String tag = slot.getTag();

        // Element 0 of each array is only logged as that source's lead; any element, or the whole
        // array, may be null and is skipped later.
        AdLoader[] settingLoaders = null;
        boolean configAllowed = PositionLoader.getInstance().isAllowed(positionId, config);
        if (configAllowed) {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            settingLoaders = AdLoaderManager.getFactory().getAllCached(sourceKey, anchor, allowReplace);
            if (settingLoaders != null && settingLoaders[0] != null) {
                AdLoader testLoader = settingLoaders[0];
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + testLoader.getLoaderId());
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + testLoader.getEcpm());
            } else {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] bidLoaders = null;
        if (AdConfigManager.isAdEnabled()) {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bidLoaders = AdLoaderManager.getSorter().fetchBidLoaders(hookKey, positionId, slot.getLoadParams(), anchor, allowReplace);
            if (bidLoaders != null && bidLoaders[0] != null) {
                AdLoader testLoader = bidLoaders[0];
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + testLoader.getLoaderId());
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + testLoader.getEcpm());
            } else {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] cacheLoaders = null;
        if (config != null && config.isEnableCache()) {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoaders = AdLoaderManager.getSource().getLoaders(configKey, anchor, allowReplace);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader testLoader = cacheLoaders[0];
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + testLoader.getLoaderId());
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + testLoader.getEcpm());
            } else {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] memoryCachedLoader = null;
        boolean canUseMemoryCache = AdPoolCacheManager.getInstance().isAllowedForPosition(positionId, config);
        if (canUseMemoryCache) {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            memoryCachedLoader = AdLoaderManager.getCache().fetchPooledLoaders(cacheKey, anchor, allowReplace);
            if (memoryCachedLoader != null && memoryCachedLoader[0] != null) {
                AdLoader testLoader = memoryCachedLoader[0];
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + testLoader.getLoaderId());
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + testLoader.getEcpm());
            } else {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The TreeSet orders entries by LoaderEcpmComparable, and first() is taken as the best. A
        // TreeSet keeps only the first of any entries that compare as equal, so if ties compare
        // equal, the insertion order below decides which tied loader survives.
        NavigableSet<LoaderEcpmComparable> comparableSet = new TreeSet<>();
        addLoadersTo(comparableSet, cacheLoaders);
        addLoadersTo(comparableSet, settingLoaders);
        addLoadersTo(comparableSet, memoryCachedLoader);
        addLoadersTo(comparableSet, bidLoaders);

        // The best is fixed before the anchor is inserted, so the anchor can only become the
        // runner-up.
        LoaderEcpmComparable startElement = !comparableSet.isEmpty() ? comparableSet.first() : null;
        AdLoader betterLoader = startElement != null ? startElement.loader : null;

        // Passing a single AdLoader wraps it in a one-element array, so a null anchor is skipped
        // rather than added.
        addLoadersTo(comparableSet, anchor);
        // higher() returns the entry strictly after the best in the set's order, which may be the
        // anchor just added; with no best there is no runner-up.
        LoaderEcpmComparable nextElement = startElement != null && !comparableSet.isEmpty() ? comparableSet.higher(startElement) : null;
        AdLoader nextBetterLoader = nextElement != null ? nextElement.loader : null;

        // Default result: no replacement in slot 0 and the runner-up, possibly null, in slot 1.
        AdLoader[] returnLoaders = new AdLoader[2];
        returnLoaders[0] = null;
        returnLoaders[1] = nextBetterLoader;

        if (betterLoader != null) {
            if (betterLoader == anchor) {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1710472568214L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The winner is the anchor itself, so slot 0 stays null and only the runner-up is
                // offered.
                return returnLoaders;
            }

            double bestEcpm = betterLoader.getEcpm();
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + betterLoader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            // Same rule as the single-loader path: a ready anchor with replacement allowed skips
            // every comparison and lets the winner through.
            if (allowReplace && anchor != null && LoaderCache.isLoaderReady(anchor)) {
                LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                if (bestEcpm < currentEcpm) {
                    LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When the winner earns less than the anchor, it replaces the runner-up as the
                    // fallback in slot 1 and slot 0 stays null.
                    returnLoaders[1] = betterLoader;
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1710472568214L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return returnLoaders;
                }

                // On equal eCPM the current loader is kept unless the candidate ranks higher.
                if (bestEcpm == currentEcpm) {
                    // On equal eCPM the anchor stays when its state priority is at least the
                    // winner's; slot 1 then keeps the runner-up.
                    int betterPriority = getLoaderPriority(betterLoader);
                    int currentPriority = getLoaderPriority(anchor);
                    if (currentPriority >= betterPriority) {
                        LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + anchor.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1710472568214L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return returnLoaders;
                    }
                }
            }

            // As in selectBestLoader, only a non-refresh call marks the winner used.
            if (!refreshOnly) {
                betterLoader.markUsed();
            }
            // This is the only place slot 0 gets a loader; every earlier return leaves it null.
            returnLoaders[0] = betterLoader;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568214L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnLoaders;
    }

    /**
     * Delegates to selectBestLoader with refreshOnly false, so any loader it returns has been
     * marked used. It adds only its own elapsed-time check.
     */
    public static AdLoader selectLoaderTimed(String positionId, AdSlotController slot, AdLoader anchor, boolean allowReplace) {
        long start = System.currentTimeMillis();
        AdLoader result = selectBestLoader(positionId, slot, anchor, allowReplace, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568214L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Ranks a loader by its state; -1 for no loader.
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568214L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean isLoading = loader.isLoading();
        boolean isFailed = loader.isFailed();
        boolean isTimeout = loader.isTimeout();
        boolean isReady = loader.isReady();

        // Finished means ready with no loading, failed or timeout flag still set.
        boolean isFinished = isReady && !isLoading && !isFailed && !isTimeout;

        // Only a loader that is not ready keeps 0. A ready loader is either finished or has at
        // least one other flag set, so one of the later branches always applies.
        int priority = 0;
        if (!loader.isReady()) {
            priority = 0;
        } else if (isFinished) {
            priority = 9;
        } else if (isLoading) {
            priority = 8;
        } else if (isFailed) {
            priority = 7;
        } else if (isTimeout) {
            priority = 6;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568214L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Collects AdLoadInfo items from every enabled source for a position and returns them in
     * LoaderPriorityComparator order. It never selects or marks a loader.
     */
    public static List<AdLoadInfo> getSortedLoaderItems(@NonNull String positionId, int number) {
        long start = System.currentTimeMillis();

        PositionConfigBean config = AdCacheStore.getPositionConfig(positionId);
        // The config's VAdPosId is preferred; a missing config, or a null or empty id, falls back
        // to positionId.
        String adPosId = config != null ? config.getVAdPosId() : null;
        if (TextUtils.isEmpty(adPosId)) {
            adPosId = positionId;
        }

        // The factory, pool and sorter are queried under the decimal string of number, for example
        // 3 becomes "3"; only the configured source uses adPosId.
        String configKey = String.valueOf(number);
        String sourceKey = String.valueOf(number);
        String hookKey = String.valueOf(number);

        List<AdLoadInfo> items = new ArrayList<>();

        // All four gates are read up front with the same rules the selection methods use, so the
        // listing matches what selection could reach.
        boolean configAllowed = PositionLoader.getInstance().isAllowed(positionId, config);
        boolean adEnabled = AdConfigManager.isAdEnabled();
        boolean cacheEnabled = config != null && config.isEnableCache();
        boolean memoryCacheEnabled = AdPoolCacheManager.getInstance().isAllowedForPosition(positionId, config);

        // Items are appended in the order cached, factory, pool, sorter, each source passing true
        // to its query.
        if (cacheEnabled) {
            addLoaderItems(items, AdLoaderManager.getSource().query(adPosId, true));
        }
        if (configAllowed) {
            addLoaderItems(items, AdLoaderManager.getFactory().query(sourceKey, true));
        }
        if (memoryCacheEnabled) {
            addLoaderItems(items, AdLoaderManager.getCache().query(hookKey, true));
        }
        if (adEnabled) {
            addLoaderItems(items, AdLoaderManager.getSorter().query(configKey, true));
        }

        // Collections.sort is stable, so items the comparator treats as equal keep the source
        // order they were added in.
        Collections.sort(items, new LoaderPriorityComparator());

        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568214L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Wraps each non-null loader for eCPM ordering. A null array or null elements add nothing, and
     * a set silently drops an entry it already holds as equal.
     */
    private static void addLoadersTo(Collection<LoaderEcpmComparable> list, AdLoader... loaders) {
        long start = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    list.add(new LoaderEcpmComparable(loader));
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568214L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts each wrapper's loader into an AdLoadInfo and appends it; a null or empty set leaves
     * items unchanged.
     */
    private static void addLoaderItems(List<AdLoadInfo> items, Set<AdLoaderWrapper> wrappers) {
        long start = System.currentTimeMillis();
        // Both branches only time the call; the size check just avoids iterating a null set.
        if (wrappers != null && wrappers.size() != 0) {
            for (AdLoaderWrapper wrapper : wrappers) {
                items.add(new AdLoadInfo(wrapper.loader));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568214L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568214L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
