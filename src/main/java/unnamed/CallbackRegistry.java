/*
 * Preloads ads for high-eCPM positions so that each position keeps at least its configured minimum
 * of ready loaders. fetchConfig and fetchConfigIfExpired get a config from the network or from
 * AdCacheStore, and collectConfigItems flattens it into position items. startLoading queues those
 * items for refillQueue, which starts a bounded number of loads through loadItem; each finished
 * load calls processQueue to start the next one. loadPosition, loadPositionIfEnabled and
 * requestPosition load one position directly through loadItemDirect, outside the queue. After any
 * load, handleLoadResult compares the ready count with the minimum and posts a delayed retry whose
 * delay grows with the retry count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Used as one shared instance through getInstance, so all queue, pending-key and retry state below
 * is shared by every caller.
 */
public final class CallbackRegistry {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Queue of items waiting for a queued load, with the next one at index 0. startLoading
     * replaces it with the list built by collectConfigItems, and loadItem removes each item as it
     * starts or skips it, so the list must be mutable.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Keys are String.valueOf(adPositionType). A key is present while a load for that position is
     * in flight: it is added after the loader is set up and removed in both its success and
     * failure callbacks.
     */
    private final Set<String> loadingKeys = new HashSet<>(); // 待加载key
    /**
     * Per-key retry step used to pick the next retry delay. It is reset to 0 on a successful load
     * or when a retry finds the cache already full, and it is stored only when a posted retry
     * actually runs.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Keys that have a retry posted but not yet run. handleLoadResult and requestPosition check it
     * so that a second retry is not stacked on the same position.
     */
    private final Set<String> inProgress = Collections.synchronizedSet(new HashSet<>());
    /**
     * Time the config was last resolved, whether from the network, from the cache, or by an error;
     * it is handed to every loader together with requestTime.
     */
    private long lastConfigTime;
    /**
     * Set at the start of every config fetch, before the config arrives.
     */
    private long requestTime;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();//  待加载key读写锁
    private final List<ResultCallback6<AdLoadInfo>> listeners = new ArrayList<>(); // 监听者列表
    /**
     * Set only when a remote fetch succeeds. isConfigExpired measures from it, so while it is
     * still 0 every config counts as expired.
     */
    private long lastFetchTime;
    /**
     * True while a queue pass started by startLoading is running. requestPosition refuses work
     * while it is set; it is cleared when the queue drains or the config cannot be obtained.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Moves the queue on after a queued load finishes. If items remain, it starts the head item.
     * Otherwise the pass ends only once no load is in flight, so with three parallel loads the
     * last one to finish clears running and destroys the preload manager. Callers remove their own
     * key first, so the finished load does not count as in flight.
     */
    private void processQueue() {
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem first = pendingItems.get(0);
            loadItem(first);
        } else if (!hasPendingItems()) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloadManager.getInstance().destroy();
        }
    }

    /**
     * Starts one queued load. If the position already has a load in flight, for example from a
     * direct load or a duplicate type in the config, the item is dropped and the queue moves on
     * instead of waiting.
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        String key = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();
        //  加载中
        if (isPending(key)) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            // The item must leave the list before processQueue runs; otherwise processQueue would
            // pick the same head again and recurse without end.
            pendingItems.remove(item);
            processQueue();
            return;
        }
        ValueHolder resource = new ValueHolder(adPoolId);
        final AdSlotController loader = new AdSlotController(AppContext.getContext(), resource, new ContainerState());
        // Both callbacks clear the pending key before calling processQueue, so a finished load is
        // not counted by hasPendingItems when the queue checks whether it has drained.
        loader.startLoaderTask(new AdEventListener5() {
            @Override
            public void onAdLoaded() {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                removePending(key);
                processQueue();
                broadcastEvent(loader.getLoaderInfo(), item.getAdPositionType());
                handleLoadResult(true, key, item);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                removePending(key);
                processQueue();
                List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                // A failed item that has neither ad configs nor bid configs gets no retry; the
                // queue still moves on.
                if ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
                    handleLoadResult(false, key, item);
                }
            }
        });
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        loader.setSceneId(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        loader.setConfigAndTimes(item, requestTime, lastConfigTime);
        // refillQueue always loads index 0, so removing the started item here is what lets its
        // loop reach the next item.
        pendingItems.remove(item);
        addPending(key);
    }

    /**
     * Holder class: the instance is created when this class is first initialised, on the first
     * getInstance call, and class initialisation runs only once.
     */
    public static class SingletonHolder {
        private static final CallbackRegistry instance = new CallbackRegistry();

        public static CallbackRegistry getInstance() {
            return instance;
        }
    }

    public static CallbackRegistry getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each registered listener receives an AdLoadInfo for every successful load, whether queued or
     * direct.
     */
    public void addListener(ResultCallback6<AdLoadInfo> listener) {
        this.listeners.add(listener);
    }

    /**
     * Returns false when the listener was not registered.
     */
    public boolean removeListener(ResultCallback6<AdLoadInfo> listener) {
        return this.listeners.remove(listener);
    }

    /**
     * A new AdLoadInfo is built for each listener, so listeners do not share one result object.
     */
    private void broadcastEvent(AdRequestInfo info, int positionType) {

        for (ResultCallback6<AdLoadInfo> listener : this.listeners) {
            listener.onResult(new AdLoadInfo(info, 2, positionType));
        }
    }

    /**
     * Always asks the network for the config, whatever its age. The cached copy is read first so
     * it can serve as a fallback. On success, the timestamps move, AdPoolCacheManager gets the new
     * config, the callback receives the items, and the config is then saved locally.
     */
    public void fetchConfig(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        requestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean localConfig = AdCacheStore.loadHighEcpmConfig();

        PositionConfigManager.getInstance(AppContext.getContext()).loadHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean remote) {
                lastFetchTime = System.currentTimeMillis();
                lastConfigTime = System.currentTimeMillis();
                AdPoolCacheManager.getInstance().updateConfig(remote);
                callback.onSuccess(collectConfigItems(remote));
                AdCacheStore.saveHighEcpmConfig(remote);
            }


            @Override
            public void onError(String msg) {
                // Only lastConfigTime advances on error. lastFetchTime keeps its old value, so the
                // cached config still counts as expired and the next expiry check goes back to the
                // network.
                lastConfigTime = System.currentTimeMillis();
                //上传错误埋点
                ApiResult apiErrorResponse = new ApiResult();
                apiErrorResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                apiErrorResponse.resultInfo = msg;
                AnalyticsReporter2.uploadBean(apiErrorResponse);
                // With a cached config the caller still gets onSuccess, with the older items, and
                // only the analytics report records the failure.
                if (localConfig != null) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdPoolCacheManager.getInstance().updateConfig(localConfig);
                    callback.onSuccess(collectConfigItems(localConfig));
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(msg);
                }
            }
        });
    }

    // 缓存配置过期时才请求远端配置，否则直接使用缓存配置
    private void fetchConfigIfExpired(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Same flow as fetchConfig, but the network is skipped while the cached config is younger
        // than the expiry window. The error path falls back to the cache the same way, without
        // logging.
        requestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean localConfig = AdCacheStore.loadHighEcpmConfig();
        if (isConfigExpired(localConfig)) {
            PositionConfigManager.getInstance(AppContext.getContext()).loadHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean remote) {
                    lastFetchTime = System.currentTimeMillis();
                    lastConfigTime = System.currentTimeMillis();
                    AdPoolCacheManager.getInstance().updateConfig(remote);
                    callback.onSuccess(collectConfigItems(remote));
                    AdCacheStore.saveHighEcpmConfig(remote);
                }

                @Override
                public void onError(String msg) {
                    lastConfigTime = System.currentTimeMillis();
                    //上传错误埋点
                    ApiResult apiErrorResponse = new ApiResult();
                    apiErrorResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    apiErrorResponse.resultInfo = msg;
                    AnalyticsReporter2.uploadBean(apiErrorResponse);
                    if (localConfig != null) {
                        AdPoolCacheManager.getInstance().updateConfig(localConfig);
                        callback.onSuccess(collectConfigItems(localConfig));
                    } else {
                        callback.onError(msg);
                    }
                }
            });
        } else {
            // localConfig cannot be null here, because isConfigExpired returns true for a null
            // config.
            lastConfigTime = System.currentTimeMillis();
            AdPoolCacheManager.getInstance().updateConfig(localConfig);
            callback.onSuccess(collectConfigItems(localConfig));
        }
    }

    /**
     * Example: with lastFetchTime at T, the config stays fresh through T+43,200,000 ms and is
     * expired at T+43,200,001 ms. A missing config is expired at any time.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean highConfig) {
        // 12 小时
        return System.currentTimeMillis() - lastFetchTime > 43200000L || highConfig == null;
    }

    /**
     * Fetches a fresh config from the network, finds the first item whose position type matches
     * typeKey, and loads it directly only if its ready count is below the minimum. Later items
     * with the same type are ignored, and fetch errors are only logged.
     */
    public void loadPosition(final String typeKey) {
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey);
        fetchConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                        // The match is on the decimal form of the int type, so a key such as "05"
                        // would not match type 5.
                        if (typeKey.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!isCacheSufficient(item)) {
                                loadItemDirect(item);
                            }else{
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return; // 找到匹配项后退出循环和方法
                        }
                    }
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }

    // 仅当预加载管理器已初始化时才加载指定广告位
    public void loadPositionIfEnabled(final String typeKey) {
        // Uses the expiry-aware fetch, so repeated retries within the expiry window reuse the
        // cached config. Retries from retryLoad come through here, so they stop while the preload
        // manager reports that it is not initialised.
        if (!AdPreloadManager.getInstance().isInitialized()) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey);
        fetchConfigIfExpired(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                        if (typeKey.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!isCacheSufficient(item)) {
                                loadItemDirect(item);
                            }else{
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return; // 找到匹配项后退出循环和方法
                        }
                    }
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
        });
    }


    /**
     * Ignored while a queue pass is running or while a retry is posted for this key. Otherwise it
     * looks the key up in the unexpired cached config and calls loadPosition when the position is
     * unknown there or its cache is short. typeKey is used only in the log.
     */
    public void requestPosition(String requestKey, String typeKey) {
        //  加载中
        if (running.get()) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (inProgress.contains(requestKey)) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByType(requestKey);
        if (item == null || !isCacheSufficient(item)) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            CallbackRegistry.getInstance().loadPosition(requestKey);
        }

    }

    /**
     * Reads only the locally cached config and never the network. It returns null when that config
     * is missing or expired or has no matching type, and requestPosition treats null as a reason
     * to load.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByType(String requestKey) {
        HighEcpmPositionConfigBean config = AdCacheStore.loadHighEcpmConfig();
        if (!isConfigExpired(config)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectConfigItems(config)) {
                if (String.valueOf(item.getAdPositionType()).equals(requestKey)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Success-pool items come first and error-pool items after them; null or empty lists are
     * skipped. The result is a new mutable list that keeps duplicate types. The argument must not
     * be null: callers pass the cached config only after a null or expiry check.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = highEcpmPositionConfigBean.poolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            items.addAll(successItems);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = highEcpmPositionConfigBean.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            items.addAll(errorItems);
        }
        return items;
    }

    /**
     * The parameter is the largest number of loads run at once, not a time. running is set before
     * the fetch, so requestPosition is already refused while the config is loading. A failed fetch
     * clears it again, and no load starts.
     */
    public void startLoading(final int delay) {
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        running.compareAndSet(false, true);
        fetchConfigIfExpired(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                pendingItems = items;
                refillQueue(delay);
            }

            @Override
            public void onError(String error) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                running.compareAndSet(true, false);
            }
        });
    }

    /**
     * Drops items whose cache already meets the minimum, ends the pass when nothing is left, and
     * otherwise starts min(delay, remaining) loads. Example: 5 items, 2 of them sufficient, delay
     * 2: 3 remain, 2 loads start, and the third waits until processQueue runs after one of them
     * finishes.
     */
    private void refillQueue(int delay) {
        if (pendingItems == null || pendingItems.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloadManager.getInstance().destroy();
            return;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> validItems = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (isCacheSufficient(item)) {
                validItems.add(item);
            }
        }

        // removeAll matches by equals, so every copy of a sufficient item leaves the queue.
        pendingItems.removeAll(validItems);

        if (pendingItems.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().destroy();
            running.compareAndSet(true, false);
            return;
        }
        // 最多同时加载 delay 个广告位
        if (pendingItems.size() < delay) {
            delay = pendingItems.size();
        }
        for (int i = 0; i < delay; i++) {
            // A single loadItem call can remove several items, because skipping a pending key
            // calls processQueue, which starts the next one. The queue can therefore empty before
            // the loop count is reached.
            if (pendingItems.isEmpty()) {
                return;
            }
            loadItem(pendingItems.get(0));
        }
    }

    /**
     * A read lock, so concurrent pending checks do not block each other; only add and remove take
     * the write lock.
     */
    private boolean isPending(String key) {
        try {
            lock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    private void addPending(String key) {
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removePending(String key) {
        lock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Used by processQueue to decide whether the queue pass may end; true while any load, queued
     * or direct, is in flight.
     */
    private boolean hasPendingItems() {
        try {
            lock.readLock().lock();
            return !loadingKeys.isEmpty();
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Makes sure the key maps to a non-null Integer, so the unboxing in getRetryCount cannot throw
     * on an unseen key.
     */
    private void ensureRetryEntry(final String key) {
        if (retryCounts.containsKey(key)) {
            if (retryCounts.get(key) == null) {
                retryCounts.put(key, 0);
            }
        } else {
            retryCounts.put(key, 0);
        }
    }

    /**
     * Returns 0 for a key that has never failed.
     */
    private int getRetryCount(final String key) {
        ensureRetryEntry(key);
        return retryCounts.get(key);
    }

    private void putRetryCount(final String key, final int value) {
        retryCounts.put(key, value);
    }

    private void resetRetryCount(final String requestKey) {
        retryCounts.put(requestKey, 0);
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the main thread when a posted retry fires. If the cache filled up in the meantime,
     * the count is reset and nothing more is done. Otherwise the step is stored and the key leaves
     * inProgress before loadPositionIfEnabled runs, so that the next handleLoadResult can post the
     * following step.
     */
    private void retryLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String requestKey, int count) {
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isCacheSufficient(item)) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetRetryCount(requestKey);
            inProgress.remove(requestKey);
            return;
        }
        putRetryCount(requestKey, count);
        inProgress.remove(requestKey);
        loadPositionIfEnabled(requestKey);


    }

    /**
     * Counts the ready loaders for the position type and compares them with minCacheCount. A
     * minCacheCount of 0 or less always passes, so such items never load from the queue and never
     * retry.
     */
    private boolean isCacheSufficient(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final int typeId = item.getAdPositionType();
        String key = String.valueOf(typeId);
        int ready = AdLoaderManager.getFactory().countLoaders(key, true);
        boolean pass = ready >= item.minCacheCount;
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + ready + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        return pass;
    }

    /**
     * Ramps linearly from minDuration to maxDuration, in seconds, over stepCount steps, and
     * returns milliseconds. Example: min 10, max 60, stepCount 6 gives 5 steps of 10 s, so retry 1
     * waits 10,000 ms, retry 3 waits 30,000 ms and retry 8 is capped at 60,000 ms. With a
     * stepCount of 2 or less there is one step, so retry 2 already reaches max.
     */
    public static int calculateStepDelay(final int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        int steps = Math.max(1, item.stepCount - 1);
        // Integer division drops the remainder. Example: min 0, max 10, stepCount 4 gives 3 s per
        // step, so retry 4 yields 9 s, and the 10 s maximum is reached only through the cap.
        int perStepSeconds = (item.maxDuration - item.minDuration) / steps;
        int seconds = item.minDuration + perStepSeconds * (retryCount - 1);
        if (seconds > item.maxDuration) {
            seconds = item.maxDuration;
        }
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + perStepSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return seconds * 1000;
    }

    /**
     * Called after every queued or direct load. A success resets the step, so the next retry
     * starts again at minDuration, while repeated failures keep raising it. No retry is posted
     * when the cache is already full or a retry is already waiting. Example: two failures in a row
     * from step 0 give a wait at step 1, then step 2.
     */
    private void handleLoadResult(final boolean success, final String requestKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        if (success) {
            resetRetryCount(requestKey);
        }
        if (isCacheSufficient(item)) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (inProgress.contains(requestKey)) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The incremented step is stored only when retryLoad runs, so a retry that never fires
        // leaves the stored count unchanged.
        int current = getRetryCount(requestKey) + 1;
        int delay = calculateStepDelay(current, item);
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + current);
        HandlerUtils.postMainDelayed(() -> retryLoad(item, requestKey, current), delay);
        // The key is marked in the same call that posts the retry, so a second result for this key
        // arriving before the retry runs returns early above.
        inProgress.add(requestKey);
    }

    /**
     * Loads one position outside the queue: it uses no ContainerState and no scene id, and never
     * calls processQueue. It still respects the pending key, so it will not start a second load
     * for a position already loading.
     */
    private void loadItemDirect(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        String key = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();
        ValueHolder resource = new ValueHolder(adPoolId);
        if (isPending(key)) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            return;
        }
        final AdSlotController loader = new AdSlotController(AppContext.getContext(), resource, null);
        loader.startLoaderTask(new AdEventListener5() {
            @Override
            public void onAdLoaded() {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                removePending(key);
                broadcastEvent(loader.getLoaderInfo(), item.getAdPositionType());
                handleLoadResult(true, key, item);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                removePending(key);
                handleLoadResult(false, key, item);
            }
        });
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        loader.setConfigAndTimes(item, requestTime, lastConfigTime);
        addPending(key);
    }

    /**
     * The static helpers from here on give other code direct access to private members and state
     * of a given instance.
     */
    public static void loadItemDirectOf(CallbackRegistry registry, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        registry.loadItemDirect(item);
    }

    public static boolean isItemReady(CallbackRegistry registry, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        return registry.isCacheSufficient(item);
    }

    public static void refillQueueFor(CallbackRegistry registry, int delay) {
        registry.refillQueue(delay);
    }

    /**
     * Returns the live flag, not a snapshot, so a caller's changes affect requestPosition and
     * queue shutdown directly.
     */
    public static AtomicBoolean getRunningFlag(CallbackRegistry registry) {
        return registry.running;
    }

    /**
     * Assigns the given list itself as the queue, so later removals by loadItem and refillQueue
     * change the caller's list.
     */
    public static List setPendingItems(CallbackRegistry registry, List items) {
        registry.pendingItems = items;
        return items;
    }

    public static List collectConfigItemsOf(CallbackRegistry registry, HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        return registry.collectConfigItems(highEcpmPositionConfigBean);
    }

    public static void processQueueOf(CallbackRegistry registry) {
        registry.processQueue();
    }

    public static void broadcastEventFor(CallbackRegistry registry, AdRequestInfo info, int positionType) {
        registry.broadcastEvent(info, positionType);
    }

    public static long setLastConfigTime(CallbackRegistry registry, long value) {
        return registry.lastConfigTime = value;
    }

    /**
     * Changing this moves the expiry window that isConfigExpired measures.
     */
    public static long setLastFetchTime(CallbackRegistry registry, long value) {
        return registry.lastFetchTime = value;
    }

    public static void notifyLoadResult(CallbackRegistry registry, boolean success, String requestKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        registry.handleLoadResult(success, requestKey, item);
    }

    public static void removePendingKey(CallbackRegistry registry, String requestKey) {
        registry.removePending(requestKey);
    }

    /**
     * Returns false only when the cached ad config has a high-pool entry with the same ad type
     * whose positionIds contain value. A missing bean or config, no pool entries, no matching type
     * or an empty id list all allow the ad. The first entry with a matching type decides.
     */
    public boolean isAdAllowed(final String value, PositionConfigBean itemConfigBean) {
        AdConfig3 adConfig3 = AdCacheStore.loadAdConfig();
        if (itemConfigBean == null || adConfig3 == null) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        List<AdConfig3.PoolConfig> untrusted = adConfig3.highPoolConfigs;
        if (untrusted == null || untrusted.size() == 0) {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // The full pool dump is built and logged only when the app reports debug mode.
        if (AppContext.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.PoolConfig pc : adConfig3.highPoolConfigs) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pc.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pc.positionIds != null) {
                    for (String pid : pc.positionIds) {
                        sb.append(pid).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebugChunked(logTag, sb.toString());
        }

        int adType = itemConfigBean.getAdPositionType();
        for (AdConfig3.PoolConfig pc : adConfig3.highPoolConfigs) {
            if (adType == pc.adType) {
                List<String> ids = pc.positionIds;
                if (ids == null || ids.isEmpty()) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                } else {
                    boolean allowed = !pc.positionIds.contains(value);
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                    return allowed;
                }
            }
        }

        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
