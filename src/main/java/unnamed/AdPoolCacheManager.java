/*
 * Keeps one shared cache manager that tops up bottom ad pools until each position type has its
 * configured minimum number of cached loaders. A config is stored through updateConfig or
 * setBottomPoolConfig, which also rebuild the set of position types; loadConfig (optionally after
 * a remote fetch) then calls loadPools, which flattens the success and error items into one
 * mutable list. processItems and loadAdForItem consume that list one item at a time, starting at
 * most one slot load per step and continuing from the load's callback. When the list runs out,
 * refreshIfNeeded checks every position type and may post a delayed reload, bounded by retryCount
 * and cacheThreshold. The flags loaded and reloadPending stop overlapping passes, and
 * failureCounts, guarded by cacheLock, counts outstanding loads per position type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * AdPoolCacheManager 广告池缓存管理类
 */

public class AdPoolCacheManager {

    public static final int MIN_CACHE_COUNT = 2;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告池重试加载间隔时间（毫秒）
     */
    private static final int RETRY_DELAY_MS = 30_000;
    /**
     * Starting value of cacheThreshold; updateConfig can only raise the threshold above it.
     */
    private static final int DEFAULT_MIN_CACHE = 2;

    /**
     * Created eagerly when the class initializes, so every getInstance call returns this same
     * object.
     */
    private static final AdPoolCacheManager INSTANCE = new AdPoolCacheManager();

    /**
     * Current bottom pool config. It is read by loadPools and getMinCacheCount and replaced by
     * updateConfig or setBottomPoolConfig; while it is null, loadPools does nothing.
     */
    private BottomAdPoolConfig poolConfig;

    /**
     * Set by scheduleDelayedLoad and cleared by runDelayedLoad. While it is true, loadPools
     * returns early so that a pass cannot start ahead of the posted reload.
     */
    private boolean reloadPending = false;
    /**
     * Number of delayed reloads scheduled in a row. scheduleRetry resets it to 0 once it reaches
     * cacheThreshold, and refreshIfNeeded resets it when no type is short of ads.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards failureCounts. Reads in hasEnoughAds take the read lock, and the changes in
     * incrementFailure and decrementFailure take the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Distinct position types taken only from the success items of the current config;
     * refreshIfNeeded and updateConfig iterate over it.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Cap on consecutive retries in scheduleRetry. With the default of 2, the first empty pass
     * schedules one reload (attempt 1) and the next one gives up (attempt 2).
     */
    private int cacheThreshold = DEFAULT_MIN_CACHE;

    /**
     * Maps a position type, as a decimal string, to the number of slot loads started but not yet
     * reported back. It goes up before loadAd and down in either listener callback.
     */
    private final Map<String, Integer> failureCounts = new HashMap<>();
    /**
     * True while an item list is being worked through, so a second loadPools call returns instead
     * of starting a parallel pass. processItems clears it once the list is empty.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    private AdPoolCacheManager() {
    }

    /**
     * Returns the eagerly built singleton; the elapsed-time check around it does not change the
     * result.
     */
    public static AdPoolCacheManager getInstance() {
        long startTime = System.currentTimeMillis();

        AdPoolCacheManager result = INSTANCE;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568209L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据高ecpm配置初始化广告池配置与加载
     */
    public void loadConfig() {
        long startTime = System.currentTimeMillis();

        // isHighEcpmEnabled is true when the stored high-eCPM config counts as expired. In that
        // case a fresh one is fetched first and loadPools runs from the callback; otherwise
        // loadPools runs at once with whatever poolConfig already holds.
        if (isHighEcpmEnabled()) {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // loadPools is called on both success and error, so a failed fetch still fills the
            // pools from the existing poolConfig.
            PositionLoader.getInstance().fetchConfig(new ResultCallback2() {

                @Override
                public void onSuccess(Object adConfig) {
                    long startTime = System.currentTimeMillis();
                    handleItems((List) adConfig);

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1710472568209L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Runs loadPools, which reads the current poolConfig field rather than the list
                // passed in.
                public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> adConfig) {
                    long startTime = System.currentTimeMillis();
                    loadPools();

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1710472568209L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Uses the same path as success, so that a fetch error never blocks pool loading.
                @Override
                public void onError(String msg) {
                    long startTime = System.currentTimeMillis();
                    loadPools();

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1710472568209L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadPools();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the stored high-eCPM bean and returns PositionLoader's expiry verdict on it; the name
     * aside, true here means the config should be fetched again.
     */
    private boolean isHighEcpmEnabled() {
        long startTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean highEcpmBean = AdCacheStore.loadHighEcpmConfig();
        boolean expired = PositionLoader.getInstance().isConfigExpired(highEcpmBean);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expired;
    }

    /**
     * 更新广告池配置
     */
    public void updateConfig(HighEcpmPositionConfigBean highEcpmBean) {
        long startTime = System.currentTimeMillis();

        // A null bean leaves poolConfig, positionTypes and cacheThreshold unchanged.
        if (highEcpmBean == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Builds a new pool config from the bean's normal and error bottom-pool lists and replaces
        // the current one before position types are rebuilt from it.
        poolConfig = new BottomAdPoolConfig(highEcpmBean.bottomAdPoolConfigs, highEcpmBean.errorBottomAdPoolConfigs);
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(poolConfig);

        // Raises cacheThreshold to at least each type's minimum plus 2 and never lowers it. For
        // minimums of 1 and 3 with threshold 2, the result is max(2, 3, 5) = 5.
        for (int type : positionTypes) {
            int minCache = getMinCacheCount(type) + 2;
            cacheThreshold = Math.max(cacheThreshold, minCache);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether positionId may be used for the type in config. The first base pool whose
     * adType matches decides the answer, and its positionIds act as a block list. If that list is
     * ["a","b"], then "a" gives false and "c" gives true. A missing config, no base pools, an
     * empty list or no matching pool all give true.
     */
    public boolean isAllowedForPosition(String positionId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        AdConfig3 adConfig = AdCacheStore.loadAdConfig();
        // With no position config or no base pool rules to check, the method allows the position
        // by default.
        if (config == null || adConfig == null || adConfig.basePoolConfigs == null || adConfig.basePoolConfigs.size() == 0) {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
        // Only in debug mode, writes every base pool's adType and position ids into a single
        // chunked log entry.
        if (AppContext.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.PoolConfig bean : adConfig.basePoolConfigs) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(bean.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bean.positionIds != null) {
                    for (String positionId2 : bean.positionIds) {
                        sb.append(positionId2);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebugChunked(LOG_TAG, sb.toString());
        }
        // Scans in list order and stops at the first pool with the same ad type, so later pools
        // with that type are never consulted.
        int type = config.getAdPositionType();
        for (AdConfig3.PoolConfig bean : adConfig.basePoolConfigs) {
            if (type == bean.adType) {
                // A matching pool with no listed ids blocks nothing.
                if (bean.positionIds == null || bean.positionIds.isEmpty()) {
                    LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1710472568210L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                }
                // Listed ids are excluded, so membership gives false.
                boolean isAllowed = !bean.positionIds.contains(positionId);
                LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAllowed);

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1710472568210L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return isAllowed;
            }
        }
        // No base pool covers this type, so the position is allowed.
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * 加载广告池配置，并分类创建广告池
     */
    public void loadPools() {
        long startTime = System.currentTimeMillis();

        // Without a pool config there is nothing to flatten, so the method returns.
        if (poolConfig == null) {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }


        // A pass is already working through its item list; starting another would run a second
        // chain over the same position types.
        if (isLoaded()) {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // A delayed reload is already posted and will call loadConfig itself.
        if (isReloadPending()) {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // collectPoolItems returns a new mutable list, which the pass consumes by removing items
        // as it goes.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allItems = collectPoolItems(poolConfig);
        if (!allItems.isEmpty()) {
            processItems(allItems);
        } else {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 替换底池配置并刷新广告位类型
     */
    public void setBottomPoolConfig(BottomAdPoolConfig newConfig) {
        long startTime = System.currentTimeMillis();

        if (newConfig == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Unlike updateConfig, this replaces the config and position types but leaves
        // cacheThreshold unchanged.
        poolConfig = newConfig;
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updatePositionTypes(newConfig);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 收集所有可用的广告池配置项
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig bottomAdPoolConfigResult) {
        long startTime = System.currentTimeMillis();

        // A LinkedList, because loadAdForItem removes items one at a time while the chain
        // advances.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> bottomAdPoolConfigItems = new LinkedList<>();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> successItems = bottomAdPoolConfigResult.poolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            bottomAdPoolConfigItems.addAll(successItems);
        }
        // Error items go after all success items, so every success position is handled before any
        // error position.
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = bottomAdPoolConfigResult.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            bottomAdPoolConfigItems.addAll(errorItems);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bottomAdPoolConfigItems;
    }

    /**
     * Run on the main thread by scheduleDelayedLoad. It clears reloadPending before loadConfig so
     * that loadPools, reached from there, is not stopped by the flag.
     */
    private void runDelayedLoad() {
        long startTime = System.currentTimeMillis();

        reloadPending = false;

        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadConfig();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the atomic loaded flag.
     */
    private boolean isLoaded() {
        long startTime = System.currentTimeMillis();

        boolean result = loaded.get();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 处理有效的广告池配置项
     */
    private void processItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();

        // The list is used up, so the pass ends: loaded is cleared so a later loadPools can run,
        // and refreshIfNeeded decides whether to retry.
        if (items == null || items.isEmpty()) {
            loaded.set(false);

            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            refreshIfNeeded();

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Set before the chain starts, so loadPools calls made during the pass return early.
        loaded.set(true);

        loadAdForItem(items);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles only the head item. It either starts one slot load and lets the callback continue
     * with the rest of the list, or skips the item and recurses straight into processItems.
     */
    private void loadAdForItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();

        // Callers ensure the list is not empty, since processItems handles the empty case first.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        int adPositionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        String key = String.valueOf(adPositionType);
        // The name aside, true means fewer loaders are cached for this type than its minimum.
        boolean isSufficient = needsMoreAds(adPositionType);

        // A load starts only when the cache is short and the loads still outstanding for this type
        // are below the minimum. For example, with a minimum of 2, 1 cached and 2 outstanding,
        // nothing new starts.
        if (isSufficient && !hasEnoughAds(key, adPositionType)) {
            // Counted before loadAd so that hasEnoughAds sees this request at once; each callback
            // below decrements it again.
            incrementFailure(key);
            ValueHolder valueHolder = new ValueHolder(adPoolId);
            // The listener is the only thing that moves the chain on after a load. Success and
            // failure both free the count and continue with the same shared list.
            AdSlotController slot = new AdSlotController(AppContext.getContext(), valueHolder, new ContainerState(), new AdEventListener5() {
                @Override
                public void onAdFailed(String positionId) {
                    long startTime = System.currentTimeMillis();

                    super.onAdFailed(positionId);
                    // Uses the static helpers because this anonymous listener class calls into the
                    // outer instance through AdPoolCacheManager.this.
                    decrementFailureOn(AdPoolCacheManager.this, key);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    applyItems(AdPoolCacheManager.this, items);

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1710472568209L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();

                    super.onAdLoaded();
                    decrementFailureOn(AdPoolCacheManager.this, key);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    applyItems(AdPoolCacheManager.this, items);

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1710472568209L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Passes the pool item to the slot before the load starts.
            slot.positionConfig = item;
            slot.loadAd(null, -1);
            // Takes the started item off the shared list so that the callback's processItems
            // continues with the next one.
            items.remove(item);
            LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        } else {
            String reason = !isSufficient ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            // The item is skipped because the type already has enough cached loaders or enough
            // outstanding loads, and processing goes straight on to the next item.
            items.remove(item);
            processItems(items);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks a reload as pending and posts runDelayedLoad to the main thread after delay
     * milliseconds; the log shows the delay in whole seconds.
     */
    private void scheduleDelayedLoad(long delay) {
        long startTime = System.currentTimeMillis();

        // Set before posting, so any loadPools call made during the wait returns early.
        reloadPending = true;
        HandlerUtils.postMainDelayed(this::runDelayedLoad, delay);
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to the private processItems, used by the slot listener to continue the chain
     * on the given instance.
     */
    public static void applyItems(AdPoolCacheManager instance, List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();

        instance.processItems(items);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Number of cached loaders for the type, looked up under its decimal string key; the same key
     * format is used in failureCounts.
     */
    private int getCachedAdCount(int adPositionType) {
        long startTime = System.currentTimeMillis();

        int result = AdLoaderManager.getCache().countLoaders(String.valueOf(adPositionType), false);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The name aside, this compares outstanding loads for the key, counted as 0 when absent, with
     * the type's minimum. A minimum of 0 always returns true, so no load starts.
     */
    private boolean hasEnoughAds(String key, int adPositionType) {
        long startTime = System.currentTimeMillis();

        cacheLock.readLock().lock();
        try {
            int current = failureCounts.getOrDefault(key, 0);
            int required = getMinCacheCount(adPositionType);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return current >= required;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * Releases one outstanding load for the key under the write lock; the value is floored at 0.
     */
    private void decrementFailure(String key) {
        long startTime = System.currentTimeMillis();

        cacheLock.writeLock().lock();
        try {
            // The key must already be present, because the Integer from get is unboxed;
            // incrementFailure always runs for the key before the slot that triggers this call is
            // created.
            int current = failureCounts.get(key);
            int updated = Math.max(0, current - 1);
            failureCounts.put(key, updated);
        } finally {
            cacheLock.writeLock().unlock();

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds one outstanding load for the key, starting from 1 when the key is absent.
     */
    private void incrementFailure(String key) {
        long startTime = System.currentTimeMillis();

        cacheLock.writeLock().lock();
        try {
            Integer current = failureCounts.get(key);
            int updated = current != null ? 1 + current : 1;
            failureCounts.put(key, updated);
        } finally {
            cacheLock.writeLock().unlock();

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710472568210L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the plain reloadPending field, which is written on the posting thread and again in
     * runDelayedLoad on the main thread.
     */
    private boolean isReloadPending() {
        long startTime = System.currentTimeMillis();

        boolean pending = reloadPending;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pending;
    }

    /**
     * True when fewer loaders are cached for the type than its minimum. A minimum of 0 always
     * gives false.
     */
    private boolean needsMoreAds(int adPositionType) {
        long startTime = System.currentTimeMillis();

        int cached = getCachedAdCount(adPositionType);
        int minRequired = getMinCacheCount(adPositionType);
        boolean result = cached < minRequired;

        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached + StringDecoder.decode(new byte[]{}, new byte[]{}) + minRequired + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Rebuilds positionTypes from success items only, so error-only types are never refilled or
     * checked in refreshIfNeeded.
     */
    private void updatePositionTypes(BottomAdPoolConfig adConfig) {
        long startTime = System.currentTimeMillis();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPositionList = adConfig.poolConfigs;

        // Cleared first, so types missing from the new config stop being tracked; a null success
        // list leaves the set empty.
        positionTypes.clear();
        if (successPositionList != null) {
            for (PositionConfigBean type : successPositionList) {
                int adPositionType = type.getAdPositionType();
                positionTypes.add(adPositionType);
                LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts this retry and either posts a reload after RETRY_DELAY_MS or, once the count reaches
     * cacheThreshold, gives up and resets the count. After giving up, nothing reloads until
     * loadConfig or loadPools is called again.
     */
    private void scheduleRetry() {
        long startTime = System.currentTimeMillis();

        int attempt = retryCount.incrementAndGet();
        // With threshold 5, attempts 1 to 4 each post a 30-second reload and attempt 5 stops.
        if (attempt >= cacheThreshold) {
            LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheThreshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        } else {
            scheduleDelayedLoad(RETRY_DELAY_MS);
            LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheThreshold);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Called when a pass has used up its items. A retry is scheduled if any tracked type is still
     * short of cached loaders; otherwise the retry counter is reset.
     */
    private void refreshIfNeeded() {
        long startTime = System.currentTimeMillis();

        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean needMore = false;
        // Does not stop at the first short type, so needsMoreAds runs, and logs, for every type.
        for (int type : positionTypes) {
            if (needsMoreAds(type)) {
                needMore = true;
            }
        }

        if (needMore) {
            scheduleRetry();
        } else {
            LogUtil.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the minCacheAdCount of the first success item with this type. A type found only
     * among the error items, or in neither list, gets 0, which makes needsMoreAds false and
     * hasEnoughAds true.
     */
    private int getMinCacheCount(int adPositionType) {
        long startTime = System.currentTimeMillis();

        BottomAdPoolConfig snapshot = poolConfig;
        if (snapshot != null && snapshot.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem info : snapshot.poolConfigs) {
                if (adPositionType == info.getAdPositionType()) {
                    int minCount = info.minCacheAdCount;
                    LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount);

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1710472568210L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return minCount;
                }
            }
        }
        // Reached only when no success item matched; a type listed as an error pool has its error
        // message logged and gets 0.
        BottomAdPoolConfig errorSnapshot = poolConfig;
        if (errorSnapshot != null && errorSnapshot.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem info : errorSnapshot.errorPoolConfigs) {
                if (adPositionType == info.getAdPositionType()) {
                    LogUtil.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1710472568210L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return 0;
                }
            }
        }
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Static bridge to the private decrementFailure, called from the slot listener's load and
     * failure callbacks.
     */
    public static void decrementFailureOn(AdPoolCacheManager instance, String key) {
        long startTime = System.currentTimeMillis();

        instance.decrementFailure(key);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710472568210L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
