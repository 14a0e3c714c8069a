/*
 * Ties one ad position's lifecycle together. loadAd resolves the position config (the field, else
 * AdCacheStore by position key), has AdLoaderManager3 build an AbstractAdSlot chain, installs an
 * inner Relay as the chain's listener and starts it. Relay fans the chain's events out to the
 * AdEventListener3 list, and for load results and failures also to the AdLoadCallback list.
 * Showing goes through loadAdDefault, which pins the winning loader and lets the chain show it.
 * Progress lives in the running, cancelled and closed flags plus the state bit mask, and many
 * identity getters simply return the key read from valueHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad work of one position: builds the position's loader chain from its config, starts it, keeps the loader
 * that won and shows it, and passes the chain's events to its listeners.
 */
public class AdSlotController {
    /**
     * Prefix of the load-cost log line and of getLogTag.
     */
    private static final String TAG = "AdSlotController";
    /**
     * Single bits of the state mask, so they combine: FLAG_16 plus FLAG_32 gives 48, binary
     * 110000. Bits 32, 128, 256 and 512 are cleared by the resetWithFlag methods, 16 is set by
     * updateState16, and 8, 16 and 1024 are tested.
     */
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
    public static final int FLAG_128 = 128;
    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_1024 = 1024;

    public final Context context;
    public final ValueHolder valueHolder;
    /**
     * The constructors and loadAdDefault never store null here; a missing argument becomes a fresh
     * ContainerState.
     */
    public ContainerState adParams;
    /**
     * Both listener lists are copied before each dispatch, so a listener may add or remove
     * listeners while being notified.
     */
    public final List<AdEventListener3> listeners = new ArrayList<>();
    public final List<AdLoadCallback> loadCallbacks = new ArrayList<>();
    public final List<Object> pendingItems = new ArrayList<>();
    /**
     * Keyed by position key or placement id; the same loader may sit under several keys.
     */
    public final Map<String, AdLoader> cachedLoaders = new HashMap<>();
    /**
     * Per-placement booleans written by both updateCacheState and setFlag.
     */
    public final Map<String, Boolean> flags = new HashMap<>();
    public final Map<String, Settings2> settings = new HashMap<>();
    public AbstractAdSlot adConfig;
    /**
     * The loader picked to show; when null, getActiveLoader falls back to the chain head's ready
     * loader.
     */
    public AdLoader activeLoader;
    public AdEventListener4 adCallback;
    public PositionConfigBean positionConfig;
    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem poolConfig;
    public Record stateListener;
    public Double currentEcpm;
    /**
     * Null means no limit, and both threshold checks then pass.
     */
    public Double bidThreshold;
    public Double ecpmThreshold;
    public String sceneId;
    public String loadParams;
    public String sessionResult;
    public long requestTime;
    public long lastConfigTime;
    public long loadStart;
    /**
     * Bit mask of the FLAG_ constants; zero means no flag set.
     */
    public int state;
    public boolean autoRequest;
    public boolean cancelled;
    public boolean closed;
    public boolean paused;
    public boolean running;
    public boolean online = true;
    public boolean ecpmFilterEnabled;
    public boolean ecpmLineEnabled;
    public final StringBuilder log = new StringBuilder();

    public AdSlotController(Context context, ValueHolder valueHolder) {
        this(context, valueHolder, null, null);
    }

    public AdSlotController(Context context, ValueHolder valueHolder, ContainerState adParams) {
        this(context, valueHolder, adParams, null);
    }

    /**
     * A null listener is skipped, so the list holds only real listeners.
     */
    public AdSlotController(Context context, ValueHolder valueHolder, ContainerState adParams, AdEventListener3 listener) {
        this.context = context;
        this.valueHolder = valueHolder;
        this.adParams = adParams == null ? new ContainerState() : adParams;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Copies context, valueHolder, the same adParams object, both listener lists, adCallback and
     * sceneId. Chain, loaders, flags, state, thresholds and positionConfig start empty, so the
     * next loadAd reads the config from AdCacheStore again.
     */
    public static AdSlotController recreate(AdSlotController old) {
        AdSlotController controller = new AdSlotController(old.context, old.valueHolder, old.adParams);
        controller.listeners.addAll(old.listeners);
        controller.loadCallbacks.addAll(old.loadCallbacks);
        controller.adCallback = old.adCallback;
        controller.sceneId = old.sceneId;
        return controller;
    }

    // ---- load ----

    public void initLoadState() {
        // Clears the flags and the mask but keeps adConfig and activeLoader.
        state = 0;
        cancelled = false;
        closed = false;
        running = false;
    }

    /** Builds the position's loader chain from its config and starts it. */
    public void loadAd(Activity activity, int index) {
        // running is set before the config checks; the failure paths clear it again through
        // notifyFailed.
        loadStart = System.currentTimeMillis();
        cancelled = false;
        closed = false;
        running = true;
        // A config set by setConfigAndTimes takes priority over the cached one.
        PositionConfigBean config = positionConfig != null ? positionConfig : AdCacheStore.getPositionConfig(getPositionKey());
        if (config == null || config.isEmpty()) {
            notifyFailed("no config for position " + getPositionKey());
            return;
        }
        // The context falls back to the controller's own when no activity is given, the request id
        // is the position key, and the chain gets 10 000 ms.
        AdLoaderManager3.LoadRequest request = new AdLoaderManager3.LoadRequest();
        request.context = activity != null ? activity : context;
        request.positionConfig = config;
        request.slotController = this;
        request.valueHolder = valueHolder;
        request.requestId = getPosId();
        request.timeoutMillis = 10_000L;
        AbstractAdSlot slot = AdLoaderManager3.buildLoaderChain(request);
        if (slot == null || slot.isEmpty()) {
            notifyFailed("no loader for position " + getPositionKey());
            return;
        }
        // The old chain is not released here; restartLoading calls release first when a fresh
        // chain is wanted.
        adConfig = slot;
        // Relay is installed before onStart so events raised while starting already reach the
        // listeners.
        slot.adListener = new Relay();
        slot.onStart();
    }

    public void loadAd(String placementId) {
        loadAd(null, -1);
    }

    public void loadAdWithActivity(Activity activity) {
        loadAd(activity, -1);
    }

    public void requestLoad(String placementId) {
        loadAd(null, -1);
    }

    /** Loads the position again for a request key. */
    public void refresh(String key) {
        restartLoading();
    }

    /** Whether requests for this position are refused now (it was closed or cancelled). */
    public boolean isRejected(String key) {
        return closed || cancelled;
    }

    /**
     * release first drops adConfig and activeLoader, so getActiveLoader cannot return the old
     * winner while the new chain loads.
     */
    public void restartLoading() {
        release();
        loadAd(null, -1);
    }

    public void resetAndRefresh() {
        restartLoading();
    }

    public void resetForRetry() {
        initLoadState();
    }

    public void resetWithFlag32() {
        resetFlag(FLAG_32);
    }

    public void resetWithFlag128() {
        resetFlag(FLAG_128);
    }

    public void resetWithFlag256() {
        resetFlag(FLAG_256);
    }

    public void resetWithFlag512() {
        resetFlag(FLAG_512);
    }

    /**
     * Clears one bit and reloads: with state 48, resetting FLAG_32 leaves 48 & ~32 = 16.
     */
    private void resetFlag(int flag) {
        state &= ~flag;
        loadAd(null, -1);
    }

    /**
     * Only sets the bit; no load starts.
     */
    public void updateState16() {
        state |= FLAG_16;
    }

    public void startLoaderTask(AdEventListener3 listener) {
        addListener(listener);
        loadAd(null, -1);
    }

    /**
     * Unlike addListener, callbacks are not deduplicated, so one added twice gets each event
     * twice.
     */
    public void startLoaderTask(AdLoadCallback callback) {
        if (callback != null) {
            loadCallbacks.add(callback);
        }
        loadAd(null, -1);
    }

    public void markLoading(String placementId) {
        running = true;
    }

    public void onLoadFinished(String requestId) {
        running = false;
    }

    public void recordFailure(String placementId) {
        log.append("failed ").append(placementId).append('\n');
    }

    /**
     * cancelled stays true, and isRejected with it, until loadAd or initLoadState clears it.
     */
    public void cancelRequest(String requestId) {
        cancelled = true;
        running = false;
    }

    public void clearResult(String placementId) {
        activeLoader = null;
    }

    public void updateCacheState(String placementId, boolean cached) {
        flags.put(placementId, cached);
    }

    public boolean containsKey(String placementId) {
        return flags.containsKey(placementId);
    }

    /**
     * Absent, null and false entries all give false.
     */
    public boolean isPageReady(String placementId) {
        return Boolean.TRUE.equals(flags.get(placementId));
    }

    public void setFlag(String placementId, boolean value) {
        flags.put(placementId, value);
    }

    public void addPendingItem(Object item) {
        pendingItems.add(item);
    }

    /**
     * The item is stored as both poolConfig and positionConfig, so loadAd uses it instead of
     * AdCacheStore and getPoolKey reads its pool id.
     */
    public void setConfigAndTimes(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long requestTime, long lastConfigTime) {
        this.poolConfig = item;
        this.positionConfig = item;
        this.requestTime = requestTime;
        this.lastConfigTime = lastConfigTime;
    }

    /**
     * Time since the last loadAd start: loadStart 1000 and now 1350 logs "load cost 350ms".
     */
    public void logLoadCost() {
        Log.d(TAG, getPositionKey() + " load cost " + (System.currentTimeMillis() - loadStart) + "ms");
    }

    /** The price entry chosen for a placement of this position. */
    public void applyAdConfig(String placementId, CacheLookup.CacheEntry entry) {
        // A null entry leaves currentEcpm unchanged.
        if (entry != null) {
            currentEcpm = entry.topPrice;
        }
    }

    public void appendLog(String line) {
        log.append(line).append('\n');
    }

    public void scheduleCleanup() {
        release();
    }

    // ---- loaders ----

    public AdLoader getActiveLoader() {
        // The fallback is read from the chain head but not stored; applyLoader or Relay.onAdLoaded
        // pin it.
        if (activeLoader == null && adConfig != null && adConfig.headLoader != null) {
            return adConfig.headLoader.getReadyLoader();
        }
        return activeLoader;
    }

    public void setCurrentLoader(AdLoader loader) {
        this.activeLoader = loader;
    }

    public void applyLoader() {
        activeLoader = getActiveLoader();
    }

    public AdLoader getCachedLoader() {
        return cachedLoaders.get(getPositionKey());
    }

    public void cacheLoader(String key, AdLoader loader) {
        cachedLoaders.put(key, loader);
    }

    /**
     * values().remove deletes a single mapping holding that loader; activeLoader is not cleared.
     */
    public AdLoader fetchLoader(boolean ready, boolean remove) {
        AdLoader loader = ready ? getActiveLoader() : getCachedLoader();
        if (remove && loader != null) {
            cachedLoaders.values().remove(loader);
        }
        return loader;
    }

    /**
     * Nothing is built: the loader cached under the placement id, or null.
     */
    public AdLoader createLoader(String source, String placementId, int index) {
        return cachedLoaders.get(placementId);
    }

    /** Keeps a loader's record under a key of this position (its price and state as it was ranked). */
    public void copyLoaderStats(String key, AdLoader loader) {
        if (loader != null) {
            cachedLoaders.put(key, loader);
        }
    }

    /**
     * Drops the loader from one cache mapping, from the chain, and as the active loader if it is
     * that one.
     */
    public void detachLoader(AdLoader loader) {
        cachedLoaders.values().remove(loader);
        if (adConfig != null) {
            adConfig.detachLoader(loader);
        }
        if (activeLoader == loader) {
            activeLoader = null;
        }
    }

    /**
     * Refused once the position is closed or when the loader reports itself disabled.
     */
    public boolean acceptLoader(AdLoader loader) {
        return !closed && loader != null && loader.isEnabled();
    }

    public boolean isAutoRequest(AdLoader loader) {
        return autoRequest;
    }

    /**
     * True when no limit is set, the loader is null, or its eCPM is at least the limit: limit 5.0
     * with eCPM 4.2 gives false.
     */
    public boolean isBidEcpmBelowLimit(AdLoader winner, AdLoader loader) {
        return bidThreshold == null || loader == null || loader.getEcpm() >= bidThreshold;
    }

    /**
     * Same rule against ecpmThreshold.
     */
    public boolean isIntercepted(AdLoader winner, AdLoader loader) {
        return ecpmThreshold == null || loader == null || loader.getEcpm() >= ecpmThreshold;
    }

    // ---- show ----

    public void loadAdDefault(Activity activity, ContainerState params) {
        // params replaces adParams only when given.
        if (params != null) {
            this.adParams = params;
        }
        AdLoader loader = getActiveLoader();
        // With a chain present, the chain shows the ad; without one, the loader shows itself; with
        // no loader, listeners get "not ready".
        if (loader != null && adConfig != null) {
            activeLoader = loader;
            adConfig.showAd(activity, -1);
        } else if (loader != null) {
            activeLoader = loader;
            loader.show(activity, -1);
        } else {
            notifyFailed("not ready");
        }
    }

    /**
     * The controller's context is used only if it is an Activity, otherwise null is passed.
     */
    public void showAd(String requestId) {
        loadAdDefault(context instanceof Activity ? (Activity) context : null, null);
    }

    public void showShowAd(String requestId) {
        showAd(requestId);
    }

    public void showLegacyToast() {
        loadAdDefault(context instanceof Activity ? (Activity) context : null, null);
    }

    /**
     * closed is set before listeners run, so they already see isClosed true and acceptLoader
     * refuses loaders.
     */
    public void closeAd() {
        closed = true;
        for (AdEventListener3 l : new ArrayList<>(listeners)) {
            l.onAdClosed();
        }
    }

    /**
     * Listeners, flags, cached loaders and the state mask survive; only the chain and the current
     * loader are dropped.
     */
    public void release() {
        if (adConfig != null) {
            adConfig.release();
        }
        adConfig = null;
        activeLoader = null;
        running = false;
    }

    // ---- listeners ----

    public void addListener(AdEventListener3 listener) {
        // Uses equals, so a listener already present is not added again.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setStateListener(Record listener) {
        this.stateListener = listener;
    }

    /**
     * Clears running, then informs listeners before load callbacks.
     */
    private void notifyFailed(String message) {
        running = false;
        for (AdEventListener3 l : new ArrayList<>(listeners)) {
            l.onAdFailed(message);
        }
        for (AdLoadCallback c : new ArrayList<>(loadCallbacks)) {
            c.onAdFailed(message);
        }
    }

    /** Passes the chain's events on to this position's listeners, one for one. */
    private class Relay extends AdEventListener5 {
        /**
         * Pins the winner into activeLoader, tells listeners, then gives each callback onAdResult
         * with the loader's record, or null for both when no loader won, before its onAdLoaded.
         */
        @Override
        public void onAdLoaded() {
            running = false;
            activeLoader = getActiveLoader();
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onAdLoaded();
            }
            for (AdLoadCallback c : new ArrayList<>(loadCallbacks)) {
                c.onAdResult(activeLoader == null ? null : activeLoader.getRecord(), activeLoader);
                c.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String message) {
            // Goes through notifyFailed, so load callbacks also hear of failures and running is
            // cleared; the other events below reach only listeners.
            notifyFailed(message);
        }

        @Override
        public void onAdFailed2(CodeLabel event) {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onAdFailed2(event);
            }
        }

        @Override
        public void onAdClicked2(CodeLabel event) {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onAdClicked2(event);
            }
        }

        @Override
        public void onAdShown(AdEvent event) {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onAdShown(event);
            }
        }

        @Override
        public void onAdClicked() {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onAdClicked();
            }
        }

        /**
         * Routed through closeAd so the closed flag is set as well.
         */
        @Override
        public void onAdClosed() {
            closeAd();
        }

        @Override
        public void onSkippedVideo() {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onSkippedVideo();
            }
        }

        @Override
        public void onLoadStart() {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onLoadStart();
            }
        }

        @Override
        public void onLoadFinish() {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onLoadFinish();
            }
        }

        @Override
        public void onLoadError() {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onLoadError();
            }
        }

        @Override
        public void onLoadReady() {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onLoadReady();
            }
        }

        @Override
        public void onLoadCancel() {
            for (AdEventListener3 l : new ArrayList<>(listeners)) {
                l.onLoadCancel();
            }
        }
    }

    // ---- state ----

    public boolean isReady() {
        // False while no loader exists, even if a chain is built.
        AdLoader loader = getActiveLoader();
        return loader != null && loader.isReady();
    }

    /**
     * True before any chain is built and after release.
     */
    public boolean isEmpty() {
        return adConfig == null || adConfig.isEmpty();
    }

    public boolean onEmpty() {
        return isEmpty();
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * True when any bit of the mask is set.
     */
    public boolean isFlagActive() {
        return state != 0;
    }

    public boolean isFlag8Set() {
        return (state & FLAG_8) != 0;
    }

    public boolean hasFlag16() {
        return (state & FLAG_16) != 0;
    }

    public boolean isFlag1024Set() {
        return (state & FLAG_1024) != 0;
    }

    public boolean isEcpmFilterEnabled() {
        return ecpmFilterEnabled;
    }

    public boolean isEcpmLineEnabled() {
        return ecpmLineEnabled;
    }

    public Double getCurrentEcpm() {
        return currentEcpm;
    }

    public Double getBidThreshold() {
        return bidThreshold;
    }

    public Double getEcpmThreshold() {
        return ecpmThreshold;
    }

    /**
     * 0 without a config, so every isXxxAd check below is false then; codes 1 to 6 pick the ad
     * kind.
     */
    private int positionType() {
        return positionConfig == null ? 0 : positionConfig.getAdPositionType();
    }

    public boolean isSplashAd() {
        return positionType() == 1;
    }

    public boolean isRewardVideoAd() {
        return positionType() == 2;
    }

    public boolean isFullVideoAd() {
        return positionType() == 3;
    }

    public boolean isInterstitialAd() {
        return positionType() == 4;
    }

    public boolean isNativeAd() {
        return positionType() == 5;
    }

    public boolean isBannerAd() {
        return positionType() == 6;
    }

    // ---- identity ----

    public String getPositionKey() {
        // An empty key when valueHolder is null.
        return valueHolder == null ? "" : valueHolder.getValue();
    }

    public String getPosId() {
        return getPositionKey();
    }

    public String getAdUnitId() {
        return getPositionKey();
    }

    public String getEffectiveAdUnitId() {
        return getPositionKey();
    }

    public String getPositionIndex() {
        return getPositionKey();
    }

    public String getCacheKey() {
        return getPositionKey();
    }

    public String getConfigKey() {
        return getPositionKey();
    }

    public String getHookKey() {
        return getPositionKey();
    }

    public String getSourceKey() {
        return getPositionKey();
    }

    /**
     * The pool id once setConfigAndTimes stored a pool item, otherwise the position key.
     */
    public String getPoolKey() {
        return poolConfig == null ? getPositionKey() : poolConfig.getAdPoolId();
    }

    public String getPriorityText() {
        return getPositionKey();
    }

    public String getStatus() {
        return String.valueOf(state);
    }

    /**
     * State 48 gives "110000".
     */
    public String getStateBinary() {
        return Integer.toBinaryString(state);
    }

    public String getLogTag() {
        // Key "p1" gives "AdSlotController_p1".
        return TAG + "_" + getPositionKey();
    }

    public String getTag() {
        return getLogTag();
    }

    public String getSlotName() {
        // The config's position name, or the key without a config.
        return positionConfig == null ? getPositionKey() : positionConfig.getAdPosName();
    }

    public String getSourceName() {
        AdLoader loader = getActiveLoader();
        return loader == null ? null : loader.getAdSourceName();
    }

    public String getSubSourceName() {
        AdLoader loader = getActiveLoader();
        return loader == null ? null : loader.getAdId();
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getLoadParams() {
        return loadParams;
    }

    public String getSessionResult() {
        return sessionResult;
    }

    public AbstractAdSlot getAdConfig() {
        return adConfig;
    }

    public AdEventListener4 getAdCallback() {
        return adCallback;
    }

    public ContainerState getAdParams() {
        return adParams;
    }

    /**
     * Created on first request and stored, so later calls with the same key return the same
     * instance.
     */
    public Settings2 getSettings(String key) {
        Settings2 s = settings.get(key);
        if (s == null) {
            s = new Settings2();
            settings.put(key, s);
        }
        return s;
    }

    /**
     * A new empty object on every call.
     */
    public AdRequestInfo getLoaderInfo() {
        return new AdRequestInfo();
    }

    /** Small view of a controller for the chain's price and listener bookkeeping. */
    public static class AdCallbackHelper {
        /**
         * May be null; every method checks it and then does nothing.
         */
        private final AdSlotController controller;

        public AdCallbackHelper(AdSlotController controller) {
            this.controller = controller;
        }

        public boolean isReady() {
            return controller != null && controller.isReady();
        }

        public void addListener(AdEventListener3 listener) {
            if (controller != null) {
                controller.addListener(listener);
            }
        }

        /**
         * Sets the controller's currentEcpm to the entry's topPrice, as applyAdConfig does; no
         * listener is added.
         */
        public void addListener(CacheLookup.CacheEntry entry) {
            if (controller != null && entry != null) {
                controller.currentEcpm = entry.topPrice;
            }
        }

        /**
         * Empties both lists, so later Relay events reach no one.
         */
        public void clearListeners() {
            if (controller != null) {
                controller.listeners.clear();
                controller.loadCallbacks.clear();
            }
        }

        /**
         * Only the price is stored, as currentEcpm.
         */
        public void updatePrice(double price, String sourceId, String deviceInfo) {
            if (controller != null) {
                controller.currentEcpm = price;
            }
        }

        /**
         * Replays the loaded event through a fresh Relay bound to that controller, but only when
         * it already has a ready loader.
         */
        public void dispatchEvents() {
            if (controller != null && controller.isReady()) {
                controller.new Relay().onAdLoaded();
            }
        }
    }
}
