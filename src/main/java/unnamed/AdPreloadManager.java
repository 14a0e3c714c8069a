/*
 * Preloads ads in two flows. startPreloadRequest fetches a preload config once, and loadFromBean
 * starts up to queueSize position loads from its list. Each started item leaves the config list,
 * joins loadingList and has its key put in pendingKeys. Each load's success or failure callback
 * clears that key and item, pulls the next config entry through loadFirst, and then calls
 * preloadOrInit. preloadOrInit starts PositionLoader once, when cache checking is on and
 * loadingList is empty. loadAdRequest reloads a single slot and shares the same pendingKeys set,
 * guarded by a read-write lock, to skip a key already in flight.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// 预加载中间层管理器
public class AdPreloadManager {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    // 去重锁定 pendingKeys
    private final Set<String> pendingKeys = new HashSet<>();
    // 加载中的广告配置列表
    private final List<PreLoadBean.AdConfigBean> loadingList = new CopyOnWriteArrayList<>();
    // 读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 初始化标示
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    // 预加载开始标示
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    // 停止标示
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    // 预加载队列大小
    private int queueSize = 3;

    /**
     * Returns the instance held by InstanceHolder, which is created once when that holder class is
     * initialized, so every caller gets the same manager and the same pending and loading state.
     */
    public static AdPreloadManager getInstance() {
        long start = System.currentTimeMillis();
        AdPreloadManager ret = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    // 初始化
    private void startInitialization() {
        long start = System.currentTimeMillis();
        // The compare-and-set lets only the first caller start PositionLoader; later calls from
        // initialize or preloadOrInit do nothing. The queueSize passed is whatever is stored at
        // that moment: the bean's value if loadFromBean has already run, otherwise the default 3.
        if (initialized.compareAndSet(false, true)) {
            LogUtil.logInfo(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            // 启动加载流程
            PositionLoader.getInstance().startLoading(queueSize);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 是否已开始预加载
    public boolean isPreloadStarted() {
        long start = System.currentTimeMillis();
        // Set by startPreloadRequest when it claims the fetch, and set back to false only by that
        // fetch's onError callback.
        boolean ret = preloadStarted.get();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    // 是否已初始化
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        // Becomes true on the first startInitialization call and is never reset in this class.
        boolean ret = initialized.get();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    // 只执行一次,触发广告池加载
    public void destroy() {
        long start = System.currentTimeMillis();
        // Only the first call flips stopped and asks AdPoolCacheManager to load its pools. stopped
        // is private and is not read anywhere else in this class, so it only guards this single
        // run.
        if (stopped.compareAndSet(false, true)) {
            LogUtil.logInfo(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            AdPoolCacheManager.getInstance().loadPools();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 把广告相关数据设置到loadSlot中
    public void cacheLoader(AdSlotController loadSlot) {
        long start = System.currentTimeMillis();
        // A null slot returns with no lookup and no effect.
        if (loadSlot == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568203L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        String positionKey = loadSlot.getPositionKey();
        // The position config is looked up by the slot's key; with no config, the method falls
        // through to the end and does nothing.
        PositionConfigBean config = AdCacheStore.getPositionConfig(positionKey);
        if (config != null) {
            // A loader is searched for only when the config reports isCacheNotEmptyAutoBidding;
            // otherwise only a debug line is logged.
            if (config.isCacheNotEmptyAutoBidding()) {
                AdLoader adLoader = AdLoaderManager.getSorter()
                        .getLoader(loadSlot.getPriorityText(),
                                loadSlot.getPositionKey(), loadSlot.getSceneId(), false);
                if (adLoader != null) {
                    LogUtil.logDebugChunked(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    LogUtil.logDebugChunked(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                    adLoader = AdLoaderManager.getSource().findLoader(loadSlot.getEffectiveAdUnitId());
                    if (adLoader != null) {
                        LogUtil.logDebugChunked(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                    } else {
                        LogUtil.logDebugChunked(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
                // 把找到的加载器信息交给新的广告位
                if (adLoader != null) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getConfig().getLabel() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getScore());
                    // The record goes to the slot returned by recreate, not to loadSlot itself. It
                    // carries the loader's code, label, score, source name and version, set
                    // through setStateListener.
                    AdSlotController loadSlot1 = AdSlotController.recreate(loadSlot);
                    Record info = new Record();
                    info.setCode(adLoader.getCode());
                    info.setLabel(adLoader.getConfig().getLabel());
                    info.setScore(adLoader.getScore());
                    info.setSource(adLoader.getSourceInfo().getName());
                    info.setVersion(adLoader.getVersion());
                    LogUtil.logDebugChunked(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getScore());
                    loadSlot1.setStateListener(info);
                }
            } else {
                LogUtil.logDebugChunked(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 加载广告数据
    public void loadAdRequest(AbstractAdSlot requestParams, boolean useCacheCheck) {
        long start = System.currentTimeMillis();
        // A null request is logged as a warning and dropped.
        if (requestParams == null) {
            LogUtil.logWarn(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568203L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // The group id selects the position config, while requestId is the key used for duplicate
        // checks and is cleared when the load finishes.
        String positionId = requestParams.getGroupId();
        String cacheKey = requestParams.requestId;

        // 是否提前检查缓存
        if (useCacheCheck) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}) + cacheKey, requestParams.logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
            // With cache checking on, the request stops when a config exists and
            // isCacheEmptyAutoPush is false, or when the chain is not valid. A missing config does
            // not stop it: it logs and goes on to load, the same as when cache checking is off.
            PositionConfigBean config = AdCacheStore.getPositionConfig(positionId);
            if (config != null) {
                if (!config.isCacheEmptyAutoPush()) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}) + cacheKey, requestParams.logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1710472568203L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}) + cacheKey, requestParams.logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                if (!requestParams.isChainValid()) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}) + cacheKey, requestParams.logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1710472568203L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
            } else {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}) + cacheKey, requestParams.logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            // With cache checking off, no config is consulted and the request always reaches the
            // duplicate check.
            LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}) + cacheKey, requestParams.logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // 防重检查
        if (isPending(cacheKey)) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}) + cacheKey, requestParams.logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            // The requestId is marked pending before the slot is rebuilt, so a second call with
            // the same id is skipped until one of the callbacks below clears it.
            addPending(cacheKey);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}) + cacheKey, StringDecoder.decode(new byte[]{},new byte[]{}) + requestParams.logTag + StringDecoder.decode(new byte[]{},new byte[]{}));

            AdSlotController reuseSlot = requestParams.getManager();
            AdSlotController stateMgr = AdSlotController.recreate(reuseSlot);

            // Both callbacks run the base handler first and then remove the requestId. The key
            // therefore blocks repeats only while the load is in flight, whether it ends in
            // success or failure.
            stateMgr.startLoaderTask(new AdEventListener5() {
                @Override
                public void onAdFailed(String error) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(error);
                    removePendingKey(AdPreloadManager.this, cacheKey);
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1710472568203L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    removePendingKey(AdPreloadManager.this, cacheKey);
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1710472568203L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });

            // 根据特性位决定加载方式
            if (reuseSlot.isFlag8Set()) {
                // This picks one of four calls. With flag 8 set, it calls resetAndRefresh when
                // cache checking is on and resetWithFlag32 when it is off. Without flag 8, it
                // calls resetWithFlag512 when cache checking is on and resetForRetry when it is
                // off.
                if (useCacheCheck) {
                    stateMgr.resetAndRefresh();
                } else {
                    stateMgr.resetWithFlag32();
                }
            } else {
                if (useCacheCheck) {
                    stateMgr.resetWithFlag512();
                } else {
                    stateMgr.resetForRetry();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568204L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 默认检查缓存
    public void loadAdRequestAsync(AbstractAdSlot requestParams) {
        long start = System.currentTimeMillis();
        // Runs loadAdRequest with cache checking on, directly on the caller's thread; nothing here
        // hands the work to another thread.
        loadAdRequest(requestParams, true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 加载广告配置的集合
    public static void handleBean(AdPreloadManager manager, PreLoadBean rspBean, boolean useCacheCheck) {
        long start = System.currentTimeMillis();
        // A static bridge so that the config callback in startPreloadRequest can reach the private
        // loadFromBean.
        manager.loadFromBean(rspBean, useCacheCheck);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568204L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 加载请求列表的下一条
    private void loadFirst(List<PreLoadBean.AdConfigBean> configList, boolean useCacheCheck) {
        long start = System.currentTimeMillis();
        // Takes the head entry. loadPreloadItem removes it from the list on every path, so
        // repeated calls walk down the list. An empty list goes straight to preloadOrInit.
        if (!configList.isEmpty()) {
            PreLoadBean.AdConfigBean firstConfig = configList.get(0);
            loadPreloadItem(configList, firstConfig, useCacheCheck);
        } else {
            preloadOrInit(useCacheCheck);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 加载预加载配置bean
    private void loadFromBean(PreLoadBean bean, boolean useCacheCheck) {
        long start = System.currentTimeMillis();

        // Without an initialized AppContext, this returns before queueSize is changed.
        // preloadStarted stays true, so a later startPreloadRequest only logs a warning and does
        // not fetch again.
        if (!AppContext.isInitialized()) {
            LogUtil.logWarn(null,StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568203L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 获取可以预加载的数量
        queueSize = bean.adLoadQueueSize;
        // The bean's queue size replaces the stored value, which also sets the count that a later
        // startInitialization passes to PositionLoader.
        LogUtil.logInfo(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + queueSize);
        // This is the bean's own list field, and removals made below and in the load callbacks
        // shrink it in place.
        List<PreLoadBean.AdConfigBean> configList = bean.positionList;
        LogUtil.logInfo(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + configList.toString());

        // With nothing to preload, the method moves straight on to the initialization check.
        if (configList.isEmpty()) {
            LogUtil.logInfo(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            preloadOrInit(useCacheCheck);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568203L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        } else {
            // maxItems is the smaller of the list size and queueSize; for example, 5 entries with
            // queueSize 3 give 3 passes. A queueSize of 0 or less runs no pass and skips
            // preloadOrInit.
            int maxItems = configList.size() < queueSize ? configList.size() : queueSize;
            for (int i = 0; i < maxItems; i++) {
                // One pass can use up several entries, because skipped items recurse into
                // loadFirst. For [A,B,C,D] with queueSize 2 and A cached, pass 1 drops A and
                // starts B, and pass 2 starts C. D waits for a callback, and if the list runs out
                // early this check ends the loop.
                if (configList.isEmpty()) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1710472568203L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                PreLoadBean.AdConfigBean item = configList.get(0);
                loadPreloadItem(configList, item, useCacheCheck);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 加载集合中的数据
    private void loadPreloadItem(List<PreLoadBean.AdConfigBean> configList,
                            PreLoadBean.AdConfigBean item, boolean useCacheCheck) {
        long start = System.currentTimeMillis();
        String groupId = item.adPosId;
        String slotId = item.vAdPosId;
        // The key prefers vAdPosId and falls back to adPosId when it is empty; for example,
        // adPosId "g1" with an empty vAdPosId gives the key "g1".
        String uniqueKey = TextUtils.isEmpty(slotId) ? groupId : slotId;

        // 检查是否有可用缓存
        if (AdLoaderManager.getSource().containsLoader(uniqueKey)) {
            // An item whose key already has a cached loader is dropped, and the next head is tried
            // at once. Each skipped entry adds a loadFirst/loadPreloadItem call pair to the stack.
            LogUtil.logInfo(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + groupId + StringDecoder.decode(new byte[]{},new byte[]{}) + slotId);
            configList.remove(item);
            loadFirst(configList, useCacheCheck);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568203L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 检查正在加载的广告
        if (isPending(uniqueKey)) {
            // An item whose key is already in flight, whether from this list or from a
            // loadAdRequest id, is dropped in the same way as a cached one.
            LogUtil.logInfo(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + groupId + StringDecoder.decode(new byte[]{},new byte[]{}) + slotId);
            configList.remove(item);
            loadFirst(configList, useCacheCheck);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568203L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // The key is marked before the slot is built, so a recursive pass or another caller sees
        // it as pending right away.
        addPending(uniqueKey);

        // 通过广告配置获取广告
        ValueHolder config = new ValueHolder(groupId);// 广告配置
        // Both outcomes clear the key, drop the item from loadingList, pull the next config entry
        // and then call preloadOrInit. Each finished load starts at most one new load, which keeps
        // about queueSize loads in flight.
        AdSlotController slot = new AdSlotController(AppContext.getContext(), config, new ContainerState(), new AdEventListener5() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                super.onAdLoaded();
                removePendingKey(AdPreloadManager.this, uniqueKey);
                getLoadingList(AdPreloadManager.this).remove(item);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + groupId + StringDecoder.decode(new byte[]{},new byte[]{}) + slotId);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + getLoadingList(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{},new byte[]{}) + getLoadingList(AdPreloadManager.this).toString());
                loadConfigs(AdPreloadManager.this, configList, useCacheCheck);
                // This runs after loadConfigs, so initialization fires only when no new load was
                // just added and nothing else is still loading.
                doPreloadOrInit(AdPreloadManager.this, useCacheCheck);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710472568203L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long callbackStart = System.currentTimeMillis();
                super.onAdFailed(error);
                removePendingKey(AdPreloadManager.this, uniqueKey);
                getLoadingList(AdPreloadManager.this).remove(item);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + groupId + StringDecoder.decode(new byte[]{},new byte[]{}) + slotId);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + getLoadingList(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{},new byte[]{}) + getLoadingList(AdPreloadManager.this).toString());
                loadConfigs(AdPreloadManager.this, configList, useCacheCheck);
                doPreloadOrInit(AdPreloadManager.this, useCacheCheck);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710472568203L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        // 移入加载中列表,回调时再从中移除
        configList.remove(item);
        // The item enters loadingList before either start call below, so the callback's remove can
        // find it there.
        loadingList.add(item);
        // A non-empty slotId starts through logLoadCost; otherwise the slot starts through
        // resetWithFlag256.
        if (!TextUtils.isEmpty(slotId)) {
            slot.logLoadCost();
        } else {
            slot.resetWithFlag256();
        }
        LogUtil.logInfo(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + groupId + StringDecoder.decode(new byte[]{},new byte[]{}) + slotId);
        LogUtil.logInfo(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + loadingList.size() + StringDecoder.decode(new byte[]{},new byte[]{}) + loadingList.toString());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 从广告配置开始加载广告预加载
    public void startPreload() {
        long start = System.currentTimeMillis();
        // The public entry point always turns cache checking on.
        startPreloadRequest(true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 开始预加载
    public void startPreloadRequest(boolean useCacheCheck) {
        long start = System.currentTimeMillis();
        // Only the first caller fetches the config. A success leaves the flag set, so later calls
        // only log a warning, while onError clears it so the fetch can be tried again.
        if (preloadStarted.compareAndSet(false, true)) {
            AdStatReporter.logStart();
            PositionConfigManager manager = PositionConfigManager.getInstance(AppContext.getContext());
            manager.loadPreLoadConfig(new ResultCallback2() {
                // handleLoadedBean is a helper on this anonymous callback, called only from
                // onSuccess.
                public void handleLoadedBean(PreLoadBean rspBean) {
                    long callbackStart = System.currentTimeMillis();
                    handleBean(AdPreloadManager.this, rspBean, useCacheCheck);
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1710472568202L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long callbackStart = System.currentTimeMillis();
                    // The result is cast to PreLoadBean, so a result of any other type throws
                    // ClassCastException inside the callback.
                    handleLoadedBean((PreLoadBean) obj);
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1710472568202L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long callbackStart = System.currentTimeMillis();
                    // Goes through the static accessor to reset the manager's own flag, since the
                    // accessor returns the live AtomicBoolean.
                    getStartedFlag(AdPreloadManager.this).set(false);
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1710472568202L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        } else {
            LogUtil.logWarn(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 触发初始化加载
    public void initialize() {
        long start = System.currentTimeMillis();
        // The public path to the one-time PositionLoader start that startInitialization guards.
        startInitialization();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 检查是否正在加载
    private boolean isPending(String id) {
        long start = System.currentTimeMillis();
        try {
            // pendingKeys is a plain HashSet, so every access goes through this lock. Read locks
            // let several checks run at once.
            lock.readLock().lock();
            return pendingKeys.contains(id);
        } finally {
            lock.readLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568204L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    // 添加广告数据至锁定集合
    private void addPending(String id) {
        long start = System.currentTimeMillis();
        // The write lock keeps readers out while the set is changing.
        lock.writeLock().lock();
        try {
            pendingKeys.add(id);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568204L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    // 移除广告的在加载状态
    private void removePending(String id) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Removing a key that is absent does nothing, so clearing a key twice has no effect.
            pendingKeys.remove(id);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568204L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * 加载配置列表中的下一条
     *
     * @param configList:广告配置集合
     * @param enableCacheCheck:是否检查缓存
     */
    public static void loadConfigs(AdPreloadManager manager, List configList, boolean enableCacheCheck) {
        long start = System.currentTimeMillis();
        manager.loadFirst(configList, enableCacheCheck);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568204L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * These static bridges let the anonymous listeners reach private members through a manager
     * argument. This one returns the live flag, not a snapshot.
     */
    public static AtomicBoolean getStartedFlag(AdPreloadManager manager) {
        long start = System.currentTimeMillis();
        AtomicBoolean ret = manager.preloadStarted;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568204L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Used by the load callbacks after they pull the next entry.
     */
    public static void doPreloadOrInit(AdPreloadManager manager, boolean enableCacheCheck) {
        long start = System.currentTimeMillis();
        manager.preloadOrInit(enableCacheCheck);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568204L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the manager's own CopyOnWriteArrayList under a raw type, so the callbacks' remove
     * calls change the real loading state.
     */
    public static List getLoadingList(AdPreloadManager manager) {
        long start = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> ret = manager.loadingList;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568204L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Used by every callback, so a pending key is cleared on both success and failure.
     */
    public static void removePendingKey(AdPreloadManager manager, String key) {
        long start = System.currentTimeMillis();
        manager.removePending(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568204L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Holder for the single manager instance. The static final field is set once when this holder
     * class is initialized, and the private constructor stops the holder itself from being
     * created.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager instance = new AdPreloadManager();

        private InstanceHolder() {
        }

        public static AdPreloadManager getInstance() {
            long start = System.currentTimeMillis();
            AdPreloadManager ret = instance;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1710472568203L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * 加载中列表为空且需要检查缓存时触发初始化,否则只打印日志
     *
     * @param enableCacheCheck:是否执行缓存检查
     */
    private void preloadOrInit(boolean enableCacheCheck) {
        long start = System.currentTimeMillis();
        // This starts initialization only with cache checking on and nothing loading. For example,
        // with two loads in flight and an empty config list, the first callback sees one item left
        // and only logs, while the second sees an empty list and starts PositionLoader.
        if (enableCacheCheck && loadingList.isEmpty()) {
            startInitialization();
        } else if (!enableCacheCheck) {
            // With cache checking off, initialization is never triggered from here; it only logs.
            LogUtil.logDebugChunked(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            LogUtil.logDebugChunked(LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1710472568203L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
