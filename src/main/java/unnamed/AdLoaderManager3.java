/*
 * Builds the ad-loading structure for one ad position from its config. Bidding items are turned
 * into platform loaders and gathered under one controller: a BiddingAdHandler when the request is
 * in bidding mode, a FallbackAdLoader2 otherwise. Regular items are grouped by priority into a
 * singly linked chain of slots. buildLoaderChain drives the work, using createPlatformLoader and
 * loadPlatform to turn each config item into an AdLoader and PlatformFilter to screen items. If a
 * controller was made, it gets the head of the slot chain and is returned; otherwise the head slot
 * itself is returned, which is null when no slot was built.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds only static methods and nested types, so no state carries over from one build to the next.
 */
public class AdLoaderManager3 {

    // 按策略类型创建任务控制
    private static TaskControl createStrategy(AdLoaderController parent, boolean autoStrategy, boolean configOnlyBid) {
        long startTime = System.currentTimeMillis();
        TaskControl result;
        // Auto strategy takes precedence over configOnlyBid. Otherwise configOnlyBid picks
        // AdLoadTask over AdLoadTask2. The new task gets the calling controller as parent, and
        // each caller stores the result back on that same controller through setAdConfig.
        if (autoStrategy) {
            result = new AdLoadController2(parent);
        } else {
            if (configOnlyBid) {
                result = new AdLoadTask(parent);
            } else {
                result = new AdLoadTask2(parent);
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reads everything from the request, walks the bid items first and then the regular items, and
     * returns the structure the caller starts loading from. positionConfig and slotController must
     * be non-null, because both are dereferenced at once.
     */
    public static AbstractAdSlot buildLoaderChain(LoadRequest request) {
        long startTime = System.currentTimeMillis();
        String entranceId = request.requestId;
        boolean asyncMode = request.bidding;
        Context context = request.context;
        PositionConfigBean config = request.positionConfig;
        AdSlotController target = request.slotController;
        // The position key, callback and params come from the slot controller and are handed
        // unchanged to every loader, profile and slot built below.
        String title = target.getPositionKey();
        String label = request.title;
        AdEventListener4 callback = target.getAdCallback();
        ContainerState group = target.getAdParams();
        ValueHolder args = request.valueHolder;
        long timeout = request.timeoutMillis;
        int autoStrategyType = config.getAutoStrategyType();
        boolean autoStrategy = config.isAutoStrategy();
        boolean autoPriority = config.isBidStrategy();
        // Bid-only mode needs three things: bid strategy on, a non-empty bid list, and a config
        // not loaded from cache. For example, bid strategy on with two bid items but a cached
        // config gives false, so the regular items still form the chain.
        boolean bidOnlyConfigAd = autoPriority && config.getBidConfigs() != null && config.getBidConfigs().size() > 0 && !config.isConfigFromCache();
        // The warning fires only when logging is on and bid strategy is set but bid-only mode was
        // not reached. The inner branch separates the cached-config case from the empty-bid-list
        // case.
        if (LogUtil.getLoggable()) {
            if (autoPriority && !bidOnlyConfigAd) {
                if (config.isConfigFromCache()) {
                    LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        String autoStrategyId = config.getAutoStrategyId();
        AdChainTagger treeNode = new AdChainTagger(title);
        int type = config.getAdPositionType();
        // The per-type source config is dereferenced without a check, so getSource must return
        // non-null for this position type. expireTime reaches every loader as pv, and overTime
        // becomes the timeout of the controllers, the slots and accepted loaders' statistics.
        AdConfig3.PositionAdTypeConfig cache = AdConfigManager.getInstance().getSource(type);
        int pv = cache.expireTime;
        int timeoutMs = cache.overTime;
        // Null lists become empty lists, so the loops below simply do nothing for a missing
        // section.
        ArrayList<PositionConfigBean.PositionConfigItem> items = config.getBidConfigs() != null ? config.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> ads = config.getAdConfig() != null ? config.getAdConfig() : new ArrayList<>();
        // In bid-only mode the regular list is replaced by one blank item. The second loop then
        // runs exactly once and builds a single slot. The blank item is never loaded, because
        // displayOnlyConfigAd is false in this mode.
        if (bidOnlyConfigAd) {
            ads = new ArrayList<>();
            ads.add(new PositionConfigBean.PositionConfigItem());
        }
        PositionFilter positionFilter = null;
        // A position filter exists only when the app enables it. accept returning true means the
        // item is dropped, and it sets skipped so that one toast is shown at the end.
        if (AppContext.isPositionFilterEnabled()) {
            positionFilter = new DefaultPositionFilter();
        }
        // One tracker is shared by every Profile2 built in both loops, so the controller and all
        // slots see the same value holder and timeout.
        Profile2.Tracker detail = new Profile2.Tracker();
        detail.setValueHolder(args);
        detail.setTimeoutMillis(timeout);
        FallbackAdLoader2 fallbackLoader = null;
        BiddingAdHandler biddingHandler = null;
        boolean skipped = false;
        // 竞价广告位
        for (PositionConfigBean.PositionConfigItem item : items) {
            if (positionFilter != null && positionFilter.accept(item)) {
                skipped = true;
                continue;
            }
            // Null means no adapter was registered for the platform, or the factory fell back to
            // an AdStatusLogger. In both cases the item is logged and skipped.
            AdLoader loader2 = createPlatformLoader(entranceId, context, item, callback, group, args, timeout, title, target, pv);
            if (loader2 == null) {
                String platform = item.getAdPlatform();
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                LogUtil.logError(null, platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            loader2.setPositionConfig(config);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
            // The three checks run in a fixed order, and the first hit wins. Codes 1, 2 and 3 in
            // the filtered report tell which check rejected the loader.
            PlatformFilter platformFilter1 = new PlatformFilter();
            if (platformFilter1.isExcludedPlatform(item)) {
                AnalyticsReporter2.reportFiltered(loader2.getStatistics(), 1);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (platformFilter1.isBlockedByPlatform(item)) {
                AnalyticsReporter2.reportFiltered(loader2.getStatistics(), 2);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (platformFilter1.shouldSkipItem(item)) {
                AnalyticsReporter2.reportFiltered(loader2.getStatistics(), 3);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A profile is built for every bidding loader, but it is used only when the controller
            // is created for the first item. Profiles for later items are discarded. The
            // controller's profile always carries priority 0.
            if (loader2.isBiddingAd()) {
                Profile2 profile = new Profile2();
                profile.setSlotController(target);
                profile.setPriority(0);
                profile.setPositionKey(title);
                profile.setTitle(label);
                profile.setAdCallback(callback);
                profile.setContext(context);
                profile.setAdParams(group);
                profile.setStgId(config.getStgId());
                profile.setAdPositionType(type);
                profile.setRequestId(entranceId);
                profile.setFillAdTargetNum(config.getFillAdTargetNum());
                profile.setTracker(detail);
                profile.setAutoStrategy(autoStrategy);
                profile.setAutoStrategyType(autoStrategyType);
                profile.setAutoStrategyId(autoStrategyId);
                profile.setBidStrategy(autoPriority);
                // In bidding mode, a loader that cannot bid is switched off, reported with event
                // 508 and left out. Non-bidding mode makes no such check.
                if (asyncMode) {
                    if (!loader2.isBiddingSupported()) {
                        loader2.setBiddingEnabled(false);
                        AnalyticsReporter2.reportEvent(loader2.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                        continue;
                    }
                    // The controller is created lazily for the first accepted loader, so a call
                    // builds at most one. Its timeout is set before its strategy is created. Each
                    // added loader's statistics then copy the controller's timeout back through
                    // getTimeout.
                    if (biddingHandler == null) {
                        biddingHandler = new BiddingAdHandler(profile);
                        biddingHandler.setTimeout(timeoutMs);
                        biddingHandler.setAdConfig(createStrategy(biddingHandler, autoStrategy, bidOnlyConfigAd));
                    }
                    biddingHandler.addLoader(loader2);
                    loader2.getStatistics().setTimeout(biddingHandler.getTimeout());
                } else {
                    if (fallbackLoader == null) {
                        fallbackLoader = new FallbackAdLoader2(profile);
                        fallbackLoader.setTimeout(timeoutMs);
                        fallbackLoader.setAdConfig(createStrategy(fallbackLoader, autoStrategy, bidOnlyConfigAd));
                    }
                    fallbackLoader.addLoader(loader2);
                    loader2.getStatistics().setTimeout(fallbackLoader.getTimeout());
                }
            }
        }
        // 按优先级分组串联的广告位
        int lastPriority = -1;
        AbstractAdSlot result = null;
        AbstractAdSlot lastSlot = null;
        for (PositionConfigBean.PositionConfigItem item : ads) {
            AdLoader loader = null;
            // The flag cannot change inside the loop. It is true only without auto strategy and
            // outside bid-only mode. Only then is each item loaded and added to a slot. Otherwise
            // every item is treated as priority 1, so a single slot is built.
            boolean displayOnlyConfigAd = !autoStrategy && !bidOnlyConfigAd;
            if (displayOnlyConfigAd) {
                // skipped is OR-ed in, so one position-filter hit anywhere keeps it true. A null
                // loader means the item was rejected. The rejection message is not used here.
                LoadResult result1 = loadPlatform(request, item, cache, positionFilter);
                skipped |= result1.skipped;
                loader = result1.loader;
                if (loader == null) continue;
                // Each accepted loader is tagged on the chain tagger under the position key.
                // bindController later uses this tagger.
                treeNode.tagLoader(loader);
            }
            int priority = item.getPriorityS();
            if (!displayOnlyConfigAd) {
                priority = 1;
            }
            AbstractAdSlot slot;
            if (lastPriority != priority) {
                Profile2 param = new Profile2();
                param.setSlotController(target);
                param.setPriority(priority);
                param.setPositionKey(title);
                param.setTitle(label);
                param.setAdCallback(callback);
                param.setContext(context);
                param.setAdParams(group);
                param.setStgId(config.getStgId());
                param.setRequestId(entranceId);
                param.setTracker(detail);
                param.setAdPositionType(type);
                param.setFillAdTargetNum(config.getFillAdTargetNum());
                param.setTracker(detail);
                param.setAutoStrategy(autoStrategy);
                param.setAutoStrategyType(autoStrategyType);
                param.setAutoStrategyId(autoStrategyId);
                param.setBidStrategy(autoPriority);
                AbstractAdSlot task;
                // Slot type depends on mode. Auto strategy gives AdSourceAdapter when bidding and
                // ChainedAdLoader otherwise. Bid-only gives FallbackAdLoader or
                // BiddingChainLoader. Otherwise the choice is AdDisplayAdapter or
                // AdWaterfallRequest. Only the first two pairs receive the position config.
                if (autoStrategy) {
                    if (asyncMode) {
                        task = new AdSourceAdapter(param, config);
                    } else {
                        task = new ChainedAdLoader(param, config);
                    }
                } else {
                    if (bidOnlyConfigAd) {
                        if (asyncMode) {
                            task = new FallbackAdLoader(param, config);
                        } else {
                            task = new BiddingChainLoader(param, config);
                        }
                    } else {
                        if (asyncMode) {
                            task = new AdDisplayAdapter(param);
                        } else {
                            task = new AdWaterfallRequest(param);
                        }
                    }
                }
                // The slot reports to the controller matching the request mode. If no bid item
                // produced one, the controller is null and the slot is left without one.
                AdLoaderController parent = asyncMode ? biddingHandler : fallbackLoader;
                if (parent != null) task.setController(parent);
                task.setTimeout(timeoutMs);
                // The first slot becomes the head. Each later slot is attached to the previous
                // one, so chain order follows the order of the ads list.
                if (result == null) {
                    result = task;
                } else {
                    lastSlot.setNextSlot(task);
                }
                lastPriority = priority;
                slot = task;
            } else {
                slot = lastSlot;
            }
            // Loaders are attached only in display-only mode. In the other modes the slots receive
            // no loaders here.
            if (displayOnlyConfigAd && loader != null) {
                slot.addLoader(loader);
            }
            lastSlot = slot;
        }
        // At most one toast is shown, however many items either loop dropped through the position
        // filter.
        if (skipped) ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // asyncMode also chose the branch in the first loop, so at most one of the two controllers
        // can be non-null here.
        AdLoaderController controller = asyncMode ? biddingHandler : fallbackLoader;
        // The chain tagger is bound even when the controller is null, but only outside auto
        // strategy.
        if (!autoStrategy) {
            treeNode.bindController(controller, title);
        }
        // With a controller, the caller starts from it and the controller holds the head slot.
        // Without one, the head slot is returned directly, or null if the ads list produced no
        // slot.
        if (controller != null) {
            if (result != null) controller.setFirstSlot(result);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return controller;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Resolves the platform adapter by name and returns a fully configured loader, or null. A
     * missing adapter is reported as event 501 through a throwaway AdStatusLogger, which exists
     * only to carry statistics. A factory fallback to AdStatusLogger is reported as event 502.
     */
    private static AdLoader createPlatformLoader(String entranceId, Context context, PositionConfigBean.PositionConfigItem item, AdEventListener4 adCallback, ContainerState adParams, ValueHolder args,
            long timeout, String adLabel, AdSlotController target, int pv) {
        long startTime = System.currentTimeMillis();
        String platform = item.getAdPlatform();
        AdSourceManager instance = AdSourceManager.requireInstance();
        AdBase adapter = instance.getAdapter(platform);
        if (adapter == null) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
            PlacementCallback placementCallback = new PlacementCallback(platform);
            AdStatusLogger otherController = new AdStatusLogger(context, placementCallback, item, adCallback, adParams, adLabel);
            AnalyticsReporter2.reportEvent(otherController.getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The request id goes to the loader, its slot binding and its statistics. pv is the source
        // config's expireTime passed down from the caller.
        AdLoader result = createAdLoader(context, adapter, item, adCallback, adParams, adLabel);
        result.setValueHolder(args);
        result.setTimeoutMillis(timeout);
        result.bindSlotController(target, entranceId);
        result.setRequestId(entranceId);
        result.setPv(pv);
        result.getStatistics().setRequestId(entranceId);
        // The fallback is checked only after configuration, so the 502 report already carries the
        // request id in its statistics.
        if (result instanceof AdStatusLogger) {
            AnalyticsReporter2.reportEvent(result.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Screens one regular item and returns a LoadResult whose loader is set only when every check
     * passes. Checks run in this order: position filter, ecpm floor, loader creation, bidding
     * support, the three platform checks, then the show-count cap. Each rejection stops at once
     * and leaves a message.
     */
    public static LoadResult loadPlatform(LoadRequest request, PositionConfigBean.PositionConfigItem item, AdConfig3.PositionAdTypeConfig cache, @Nullable PositionFilter filter) {
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String entranceId = request.requestId;
        boolean asyncMode = request.bidding;
        Context context = request.context;
        PositionConfigBean config = request.positionConfig;
        AdSlotController target = request.slotController;
        String title = target.getPositionKey();
        AdEventListener4 adCallback = target.getAdCallback();
        ContainerState adParams = target.getAdParams();
        ValueHolder args = request.valueHolder;
        long timeout = request.timeoutMillis;
        int pv = cache.expireTime;
        int timeoutMs = cache.overTime;
        // This is the only rejection that sets skipped, so it is the only one that can trigger the
        // toast in buildLoaderChain.
        if (filter != null && filter.accept(item)) {
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // 当前ecpm不低于配置价格时跳过该广告位
        Double configPrice = item.getThirdEcpm();
        // The item is dropped when the filter is on and the current ecpm is at or above the item's
        // price. For example, a current 12.0 against a configured 10.0 skips the item. If either
        // value is null, the check is passed.
        if (target.isEcpmFilterEnabled() && target.getCurrentEcpm() != null
                && configPrice != null && target.getCurrentEcpm() >= configPrice) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + item.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + configPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + target.getCurrentEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        AdLoader loader2 = createPlatformLoader(entranceId, context, item, adCallback, adParams, args, timeout, title, target, pv);
        if (loader2 == null) {
            // The message is assigned inside the log call, so the logged text and result.message
            // are the same string.
            LogUtil.logError(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        loader2.setPositionConfig(config);
        // Unlike buildLoaderChain, this check is applied per item and also marks the result with a
        // message.
        if (asyncMode && !loader2.isBiddingSupported()) {
            loader2.setBiddingEnabled(false);
            AnalyticsReporter2.reportEvent(loader2.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logError(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
        PlatformFilter platformFilter = new PlatformFilter();
        if (platformFilter.isExcludedPlatform(item)) {
            AnalyticsReporter2.reportFiltered(loader2.getStatistics(), 1);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (platformFilter.isBlockedByPlatform(item)) {
            AnalyticsReporter2.reportFiltered(loader2.getStatistics(), 2);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (platformFilter.shouldSkipItem(item)) {
            AnalyticsReporter2.reportFiltered(loader2.getStatistics(), 3);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // The flag is reset first, so only loaders that reach the cap check below are left marked
        // as limited.
        loader2.setShowCountLimited(false);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 如果定价高于某个值，则限制该定价展现的次数
        Double ecpm = configPrice;
        String key = item.getRecordShowCountKey();
        if (key == null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            // The cap applies only with a record key, a limit other than Integer.MAX_VALUE, a
            // non-null price, and a price at or above the limit. For example, limit 50, price 80,
            // max 3: a stored count of 3 rejects the item with code 4, while 2 accepts it marked
            // limited.
            int ecpmLimit = config.getEcpmLimit();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE switches the cap off, so the stored show count is never read.
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                if (ecpm != null) {
                    if (ecpm >= ecpmLimit) {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        AdStatsCache lengthUtil = AdStatsCache.getInstance();
                        int showCount = lengthUtil.getCount(key);
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                        // The flag is set before the count comparison. Every loader whose price
                        // reaches the limit is marked, and if it is also over the count it is
                        // discarded right after.
                        loader2.setShowCountLimited(true);
                        if (showCount >= maxShowCount) {
                            AnalyticsReporter2.reportFiltered(loader2.getStatistics(), 4);
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long time = System.currentTimeMillis() - startTime;
                            if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return result;
                        }
                    } else {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only accepted loaders get the source config's overTime as their statistics timeout.
        loader2.getStatistics().setTimeout(timeoutMs);
        result.loader = loader2;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568201L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Never returns null. When AdLoaderFactory5 yields no loader, an AdStatusLogger built from the
     * same arguments is returned instead. createPlatformLoader treats that fallback as a failure.
     */
    public static AdLoader createAdLoader(Context context, AdBase adapter, PositionConfigBean.PositionConfigItem item, AdEventListener4 callback, ContainerState adParams, String adLabel) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader createAdLoader = AdLoaderFactory5.createLoader(context, adapter, item, callback, adParams, adLabel);
        if (createAdLoader != null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568201L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return createAdLoader;
        }
        AdLoader createAdLoader2 = AdLoaderFactory5.createLoader(context, adapter, item, callback, adParams, adLabel);
        if (createAdLoader2 != null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1710472568201L) System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return createAdLoader2;
        }
        AdStatusLogger adStatusLogger = new AdStatusLogger(context, adapter, item, callback, adParams, adLabel);
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1710472568201L) System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adStatusLogger;
    }

    /**
     * On success, loader is set and message stays null. Every rejection path leaves loader null
     * and sets message. skipped is true only for a position-filter hit.
     */
    public static final class LoadResult {
        public boolean skipped;
        public String message;
        public AdLoader loader;
    }

    /**
     * The private constructor still allows the enclosing class to create instances. The class
     * holds no state, so callers make a fresh one per item.
     */
    public static final class PlatformFilter {
        private PlatformFilter() {
        }

        /**
         * The platform name must be non-null, because equals is called on it directly.
         */
        public boolean isExcludedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - startTime;
                if (time > 1710472568200L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568200L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        /**
         * Takes the same item as the other checks. It runs last in both loops, after the exclusion
         * and platform-block checks.
         */
        public boolean shouldSkipItem(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568200L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        /**
         * Like isExcludedPlatform, this needs a non-null platform name.
         */
        public boolean isBlockedByPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String platform = item.getAdPlatform();
            item.getAdPositionType();
            if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - startTime;
                if (time > 1710472568200L)
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1710472568200L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    /**
     * Carries the inputs for one build. bidding selects the mode. positionConfig and
     * slotController must be non-null. timeoutMillis reaches every loader and the shared tracker.
     * requestId is copied onto loaders, their statistics and every profile. title is used only as
     * the profile title.
     */
    public static final class LoadRequest {
        public boolean bidding;
        public String title;
        public PositionConfigBean positionConfig;
        public AdSlotController slotController;
        public Context context;
        public long timeoutMillis;
        public String requestId;
        public ValueHolder valueHolder;
    }
}
