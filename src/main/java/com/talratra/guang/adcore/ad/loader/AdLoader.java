/*
 * Base class that one ad source extends to load, price and show one ad for one position. begin()
 * checks canLoad and isEnabled, moves adStatus to loading, stamps loadTime and goes through loadAd
 * and doLoadAd to the onLoadReport hook. The source later calls onLoadSuccess or onLoadFail, which
 * set the state flags and then tell adListener. The public show methods (show, display, resumeAd
 * and the like) funnel into showNow, which marks the loader used and shown before the doShowAd
 * hook runs. Loaders link forward through next, getReadyLoader walks that link, and setEcpm keeps
 * ecpm and rankPrice in step; most other methods are one-line aliases over these fields.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractAdSlot;
import unnamed.AdBase;
import unnamed.AdCallback;
import unnamed.AdChainLoader;
import unnamed.AdEventListener3;
import unnamed.AdEventListener4;
import unnamed.AdListener2;
import unnamed.AdLoadController;
import unnamed.AdLoaderController;
import unnamed.AdResult;
import unnamed.AdSlotController;
import unnamed.AdWrapper;
import unnamed.BaseAdView;
import unnamed.CacheLookup;
import unnamed.ContainerState;
import unnamed.FallbackAdLoader2;
import unnamed.ItemGroups;
import unnamed.NativeAdViewHolder;
import unnamed.RecordHolder;
import unnamed.ValueHolder;

/**
 * One ad of one source for one position: loads through its source's SDK (loadAd), shows (showAd) and reports to
 * its listener. Loaders of a position are chained (prev/next) by their slot and ranked by ecpm.
 */
public abstract class AdLoader {

    /**
     * adStatus values. The loader listener's events, as the sources call them: onAdLoaded (got an ad), onAdFailed,
     * onLoadReady (shown), onAdClicked, onLoadCancel (reward verified), onLoadStart (video played out), onAdClosed.
     */
    protected static final String LOG_TAG = "AdLoader";
    /**
     * adStatus moves from IDLE to LOADING in begin, to READY or FAILED in onLoadSuccess or
     * onLoadFail, and to SHOWN in showNow. It returns to IDLE in destroy, in clearLoadState and,
     * only from LOADING, in cancelLoad; begin refuses only LOADING and READY.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_SHOWN = 4;
    public static final int STATUS_READY = 5;

    /**
     * The constructor fills each alias group from one source: four listener fields from one
     * listener, three container fields, three position-id fields and ten ad-id fields. Later
     * writes touch only some of them: attachActivity and showNow change context alone, and copy
     * changes adListener and listener but not loadListener or adConfig. Aliases can therefore
     * drift apart, and load results are sent to adListener only.
     */
    public Context context;
    public Context appContext;
    public Application application;
    public ContextWrapper fallbackContext;
    public AdBase adBase;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public PositionConfigBean positionConfig;
    public AdEventListener4 adListener;
    public AdEventListener4 listener;
    public AdEventListener4 loadListener;
    public AdEventListener4 adConfig;
    public ContainerState containerState;
    public ContainerState activityHolder;
    public ContainerState container;
    public String positionId;
    public String posId;
    public String logTag;
    public String tag;
    public String loaderKey;
    public String adUnitId;
    public String unitId;
    public String slotId;
    public String codeId;
    public String adCodeId;
    public String slotCodeId;
    public String positionKey;
    public String placementId;
    public String appSid;
    public String adName;
    public String adMarkup;
    public String extraParam;
    public String toastPrefix;
    public String adPositionId;
    public String configAdId;
    public String iIIIIii;
    public String errorMessage;
    public String requestId;
    public String bidResult;
    /**
     * Never set by the constructor, so it starts at 0, STATUS_IDLE. getStatus, getState,
     * getLoadState, getLoadStatus and getAdStatus all return it.
     */
    public int adStatus;
    public int adState;
    public int bidType;
    public int videoMute;
    public int videoPlayMode;
    public int videoMode;
    public int rankIndex;
    public int index;
    public int position;
    public int pv;
    public int shareCount;
    public int flags;
    /**
     * Starts from config.getThirdEcpm(), or 0 without a config; setEcpm and its aliases overwrite
     * it.
     */
    public double ecpm;
    public boolean finished;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean loaded;
    public boolean ready;
    public boolean released;
    public boolean started;
    /**
     * Starts true; both isEnabled and isValid require it.
     */
    public boolean valid = true;
    public boolean priceReady;
    public boolean pending;
    public boolean alreadyLoaded;
    public boolean mCheckConfig;
    public boolean abnormalLoad;
    public boolean biddingEnabled = true;
    public boolean showCountLimited;
    public boolean used;
    public boolean shown;
    public boolean cached;
    public boolean timeout;
    /**
     * Stamped from SystemClock.elapsedRealtime in begin, at the start of a load rather than at its
     * success, and 0 until the first begin; isExpired treats 0 as never loaded.
     */
    public long loadTime;
    public long timeoutMillis;
    public BaseAdView adShow;
    public BaseAdView adData;
    public BaseAdView currentDelegate;
    public BaseAdView presenter;
    public AdResult adResult;
    public BaseAdView loadedAd;
    public BaseAdView adWrapper;
    /**
     * Created with the loader. stats and timing are declared further down, and because field
     * initializers run in textual order they point to this same object; reassigning adReporter
     * later would not move them.
     */
    public RecordHolder adReporter = new RecordHolder();
    public ValueHolder valueHolder;
    public AbstractAdSlot owner;
    public AdSlotController slotController;
    /**
     * next is the only link the code walks (loadNext, getReadyLoader); prev is stored and returned
     * but never followed here.
     */
    public AdLoader next;
    public AdLoader prev;
    public AdLoader backupLoader;
    public AdLoader showLoader;

    public AdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem config, AdEventListener4 listener, ContainerState containerState, String posId) {
        this.context = context;
        // appContext is null when context is null. application is set only when the application
        // context is an Application, and fallbackContext only when the given context is a
        // ContextWrapper, which an Activity is.
        this.appContext = context == null ? null : context.getApplicationContext();
        this.application = appContext instanceof Application ? (Application) appContext : null;
        this.fallbackContext = context instanceof ContextWrapper ? (ContextWrapper) context : null;
        this.adBase = adBase;
        this.positionConfigItem = config;
        this.adListener = listener;
        this.listener = listener;
        this.loadListener = listener;
        this.adConfig = listener;
        this.containerState = containerState;
        this.activityHolder = containerState;
        this.container = containerState;
        this.positionId = posId;
        this.positionKey = posId;
        this.adPositionId = posId;
        // All ten ad-id aliases take this one value, so all are null when config is null.
        String id = config == null ? null : config.getAdId();
        this.posId = id;
        this.adUnitId = id;
        this.unitId = id;
        this.slotId = id;
        this.codeId = id;
        this.adCodeId = id;
        this.slotCodeId = id;
        this.placementId = id;
        this.loaderKey = id;
        this.configAdId = id;
        this.appSid = adBase == null ? null : adBase.getUnitId();
        this.adName = config == null ? null : config.getAdName();
        this.ecpm = config == null ? 0 : config.getThirdEcpm();
        // rankPrice stays null without a config and otherwise boxes the ecpm just read, e.g.
        // config ecpm 12.5 gives rankPrice 12.5; the null branch makes the expression Double.
        this.rankPrice = config == null ? null : ecpm;
        this.videoMute = config == null ? 0 : config.getMuted();
        this.videoPlayMode = videoMute;
        // posId here is the constructor parameter, which shadows the field, so the tag holds the
        // position id. A loader at position "p1" gets "SimpleName_p1" even though the field posId
        // holds the ad id.
        this.logTag = getClass().getSimpleName() + "_" + posId;
        this.tag = logTag;
        this.toastPrefix = adName;
    }

    public AdListener2 contentListener;
    public AdCallback adCallback;

    public AdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdCallback adCallback, String posId) {
        // Passes a null listener and a fresh ContainerState, so all four listener fields stay null
        // and onLoadSuccess and onLoadFail notify nobody. The two listeners given here are kept
        // only in contentListener and adCallback.
        this(context, adBase, config, (AdEventListener4) null, new ContainerState(), posId);
        this.contentListener = listener;
        this.adCallback = adCallback;
    }

    // ---- what each source implements ----

    public AdSourceType getAdSourceType() {
        // The isFeed, isInterstitial and other type checks all read this. The base returns OTHER
        // until a subclass overrides provideAdSourceType.
        return provideAdSourceType();
    }

    public AdSourceType provideAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** Asks the SDK for the ad; the source calls onLoadSuccess / onLoadFail back. */
    protected void loadAd() {
        doLoadAd();
    }

    /** The sources load in onLoadReport; a bidding loader's is called by its bid path (startBidding, logAndRunLoad). */
    public void doLoadAd() {
        // A loader with a nonzero bidType skips onLoadReport here. In this base class, begin
        // leaves a bidding loader in LOADING with no request made until something else calls
        // onLoadReport.
        if (!isBidding()) {
            onLoadReport();
        }
    }

    /** Shows the loaded ad. */
    protected void showAd(Activity activity) {
        doShowAd(activity);
    }

    public void doShowAd(Activity activity) {
    }

    /** The base's own show step, which a source's showAd(Activity) ends with. */
    protected void showAd() {
        // getActivity gives null unless context is an Activity, so doShowAd can receive null here.
        doShowAd(getActivity());
    }

    public boolean canLoad() {
        return true;
    }

    public boolean isEnabled() {
        // A missing adBase counts as enabled; when there is one, its enabled flag and this
        // loader's valid flag must both be true.
        return valid && (adBase == null || adBase.enabled);
    }

    public String getBidToken() {
        return null;
    }

    public Object fetchAdObject() throws Throwable {
        return null;
    }

    public Object getAdInfo() throws Throwable {
        return null;
    }

    public Object getBidJson() {
        return null;
    }

    public void onLoadReport() {
    }

    public void onLoadReady() {
    }

    public void onLpClosed() {
    }

    public void onBidSelected(String result, int code) {
        // Only the result string is kept; the code argument is dropped.
        this.bidResult = result;
    }

    /** The bid was lost to the winner; the sources hear it under the names below, in turn. */
    public void onBidLost(AdLoader winner) {
        onBiddingFail(winner);
    }

    public void onBidWon(AdLoader loser) {
    }

    public void onBiddingFail(AdLoader winner) {
        reportBiddingFail(winner);
    }

    public void reportBiddingFail(AdLoader winner) {
        reportBiddingFailure(winner);
    }

    public void reportBiddingFailure(AdLoader winner) {
    }

    public void reportAdInfo() {
    }

    public void reportCachedInfo() {
    }

    public void onPriceApplied() {
    }

    public void onPriceRankChanged() {
    }

    public void onPriceInitialized() {
        priceReady = true;
    }

    public void initSdk() {
    }

    public void destroy() {
        // Setting released makes isReady and isValid false, while loaded, shown, used and the
        // other flags keep their values.
        released = true;
        adStatus = STATUS_IDLE;
    }

    public void release() {
        destroy();
    }

    // ---- life of a load ----

    /** Starts the load (once). */
    public void begin() {
        // A loader that is loading or holds a ready ad ignores the call. Repeated begin calls,
        // including the prepare, prepareLoad, resumeLoad, startLoad and startBidding aliases,
        // therefore cannot issue a second request.
        if (adStatus == STATUS_LOADING || adStatus == STATUS_READY) {
            return;
        }
        // Goes to STATUS_FAILED with message "disabled" and notifies adListener, but leaves
        // started false and loadTime unchanged.
        if (!canLoad() || !isEnabled()) {
            onLoadFail("disabled");
            return;
        }
        // Status is set before loadAd so that a source reporting synchronously from inside loadAd
        // moves LOADING on to READY or FAILED, instead of having its result overwritten
        // afterwards.
        adStatus = STATUS_LOADING;
        started = true;
        loadTime = SystemClock.elapsedRealtime();
        loadAd();
    }

    public void prepare() {
        begin();
    }

    public void prepareLoad() {
        begin();
    }

    public void resumeLoad() {
        begin();
    }

    public void loadNext() {
        // Starts only the direct successor; a null next does nothing, and a successor that is
        // already loading or ready ignores the call through begin's guard.
        if (next != null) {
            next.begin();
        }
    }

    /** The source got its ad. */
    public void onLoadSuccess() {
        // All state is written before adListener hears onAdLoaded, so a listener that queries
        // isReady or isLoaded during the callback sees the new state. isReady can still be false
        // here if the loader was released, because it also tests released.
        adStatus = STATUS_READY;
        loaded = true;
        ready = true;
        finished = true;
        loadFinished = true;
        loadSucceeded = true;
        alreadyLoaded = true;
        loadDone = true;
        loadSuccess = true;
        priceReady = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** The source got no ad. */
    public void onLoadFail(String message) {
        // loaded, ready, alreadyLoaded and loadSuccess are not cleared. isReady reads adStatus, so
        // it turns false, and isLoaded reads loadSucceeded, which is reset here.
        adStatus = STATUS_FAILED;
        errorMessage = message;
        finished = true;
        loadFinished = true;
        loadSucceeded = false;
        failed = true;
        loadDone = true;
        loadFailed = true;
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public boolean failed;

    /**
     * This and the other one-argument failure methods down to response forward to onLoadFail
     * unchanged; response drops its code.
     */
    public void failLoad(String message) {
        onLoadFail(message);
    }

    public void failWithReason(String message) {
        onLoadFail(message);
    }

    public void markFailed(String message) {
        onLoadFail(message);
    }

    public void notifyFailure(String message) {
        onLoadFail(message);
    }

    public void notifyLoadFailed(String message) {
        onLoadFail(message);
    }

    public void handleLoadError(String message) {
        onLoadFail(message);
    }

    public void reportLoadError(String message) {
        onLoadFail(message);
    }

    public void reportLoadFailure(String message) {
        onLoadFail(message);
    }

    public void recordLoadFailure(String message) {
        onLoadFail(message);
    }

    public void reportFailure(String message) {
        onLoadFail(message);
    }

    public void reportFailed(String message) {
        onLoadFail(message);
    }

    public void recordFailure(String message) {
        onLoadFail(message);
    }

    public void recordFailReason(String message) {
        onLoadFail(message);
    }

    public void recordError(String message) {
        onLoadFail(message);
    }

    public void setLoadError(String message) {
        onLoadFail(message);
    }

    public void response(int code, String message) {
        onLoadFail(message);
    }

    public void reportFailure() {
        // The no-argument failure methods reuse the stored errorMessage. If no setter or earlier
        // failure filled it, the listener receives null.
        onLoadFail(errorMessage);
    }

    public void notifyFailed() {
        onLoadFail(errorMessage);
    }

    public void loadFailed() {
        onLoadFail(errorMessage);
    }

    public void onLoadFailed() {
        onLoadFail(errorMessage);
    }

    public void onLoadFailure() {
        onLoadFail(errorMessage);
    }

    public void handleLoadFailure() {
        onLoadFail(errorMessage);
    }

    public void failWithErrorMessage() {
        onLoadFail(errorMessage);
    }

    public void cleanupAfterFailure() {
        onLoadFail(errorMessage);
    }

    public void finishLoading() {
        // Treated exactly as a successful load, including the onAdLoaded notification.
        onLoadSuccess();
    }

    public void finish() {
        // Only the two finished flags change. isFinished becomes true while adStatus, isReady and
        // isFailed stay as they were.
        finished = true;
        loadFinished = true;
    }

    public void finishBidding() {
        priceReady = true;
    }

    public void onTimeout() {
        // timeout is set even when the load already ended, but only a loader still loading is
        // failed. A READY loader stays READY with isTimeout true.
        timeout = true;
        if (adStatus == STATUS_LOADING) {
            onLoadFail("timeout");
        }
    }

    public void onCancelled() {
        cancelLoad();
    }

    public void cancelLoad() {
        // Only a loading loader returns to IDLE, which lets begin run again; other statuses are
        // left alone, and the started flag stays set.
        if (adStatus == STATUS_LOADING) {
            adStatus = STATUS_IDLE;
        }
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    public void setError(String message) {
        this.errorMessage = message;
    }

    public void setFailReason(String message) {
        this.errorMessage = message;
    }

    public void setMessage(String message) {
        this.errorMessage = message;
    }

    public void markShowFailed(String message) {
        // A show failure goes through the same onAdFailed callback as a load failure and does not
        // change adStatus.
        this.errorMessage = message;
        shown = false;
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void setLoadFailMessage(String message) {
        this.errorMessage = message;
    }

    public void clearLoadState() {
        // Resets the status and main result flags but keeps timeout, used, shown, cached,
        // priceReady, loadDone, loadFailed, loadSuccess, errorMessage and loadTime. isExpired
        // keeps measuring from the old begin until begin runs again.
        adStatus = STATUS_IDLE;
        finished = false;
        loadFinished = false;
        loadSucceeded = false;
        loaded = false;
        ready = false;
        failed = false;
    }

    public void clearLoadingState() {
        clearLoadState();
    }

    public void resetLoadState() {
        clearLoadState();
    }

    public void resetState() {
        clearLoadState();
    }

    public void resetFields() {
        clearLoadState();
    }

    public void cleanup() {
        clearLoadState();
    }

    public void updateLoadState() {
        // Copies finished into loadFinished; nothing else changes.
        loadFinished = finished;
    }

    // ---- show ----

    public void show(Activity activity, int code) {
        // The code argument is ignored here and in showWithCode.
        showNow(activity);
    }

    public void showWithCode(Activity activity, int code) {
        showNow(activity);
    }

    public void showInternal(Activity activity) {
        showNow(activity);
    }

    public void onResume(Activity activity) {
    }

    public void handleActivity(Activity activity) {
        attachActivity(activity);
    }

    public void attachActivity(Activity activity) {
        // A null activity leaves the current context in place.
        if (activity != null) {
            this.context = activity;
        }
    }

    public void dispatchShow() {
        showNow(getActivity());
    }

    public void display() {
        showNow(getActivity());
    }

    public void resumeAd() {
        showNow(getActivity());
    }

    private void showNow(Activity activity) {
        // The activity replaces context only when it is non-null, so a null call shows with the
        // previous context. The flags and STATUS_SHOWN are written before showAd, so isReady is
        // false from then on and getReadyLoader will not offer this loader again.
        if (activity != null) {
            this.context = activity;
        }
        shown = true;
        used = true;
        adStatus = STATUS_SHOWN;
        showAd(activity);
    }

    protected Activity getActivity() {
        // Null when context is an application or other non-Activity context.
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Lets the source wrap the view its ad is shown in. */
    public NativeAdViewHolder wrapInView(NativeAdViewHolder view) {
        // The base hands back the same holder unchanged.
        return view;
    }

    public void finishShow() {
        shown = true;
    }

    public void onClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    public void onRemoved() {
        // Clearing owner makes isAttached false.
        owner = null;
    }

    public void onFlagged() {
        abnormalLoad = true;
    }

    public void markUsed() {
        used = true;
    }

    public void markCached() {
        cached = true;
    }

    public void prepareForCache() {
        cached = true;
    }

    public void removeFromCache() {
        cached = false;
    }

    public void incrementShareCount() {
        shareCount++;
    }

    public void resetShareCount() {
        shareCount = 0;
    }

    public void addStatus(int flag) {
        // flags is a bit set: addStatus(4) on flags 1 gives 5, and removeStatus(1) then gives 4;
        // adding a bit that is already set changes nothing.
        flags |= flag;
    }

    public void removeStatus(int flag) {
        flags &= ~flag;
    }

    public void bindTo(FallbackAdLoader2 slot) {
        // bindTo, bindToChain, setAdSlot, attachObserver and setOwner all write the same owner
        // field, so the last call wins.
        this.owner = slot;
    }

    public void bindToChain(AdChainLoader slot) {
        this.owner = slot;
    }

    public void startLoad() {
        begin();
    }

    public void moveToNextAd() {
        loadNext();
    }

    public void bindDownloadActivity() {
    }

    public void setBidResult(String result) {
        this.bidResult = result;
    }

    // ---- ecpm ----

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double value) {
        // A null value is ignored and leaves priceReady as it was. Otherwise ecpm and rankPrice
        // change together, e.g. setEcpm(8.0) makes getEcpm return 8.0 and rankPrice 8.0.
        if (value != null) {
            this.ecpm = value;
            this.rankPrice = value;
            priceReady = true;
        }
    }

    public void setEcpmPrice(Double value) {
        setEcpm(value);
    }

    public void setBidPrice(Double value) {
        setEcpm(value);
    }

    public void applyEcpm(Double value) {
        setEcpm(value);
    }

    public double getPrice() {
        // This and the other price, score and level getters here all return ecpm unchanged.
        return ecpm;
    }

    public double getBidPrice() {
        return ecpm;
    }

    public double getCurrentPrice() {
        return ecpm;
    }

    public double getScore() {
        return ecpm;
    }

    public double getSortScore() {
        return ecpm;
    }

    public double getEcpmPrice() {
        return ecpm;
    }

    public String getPriceText() {
        // Formats with String.valueOf(double), so 12.5 gives "12.5" and 0 gives "0.0".
        return String.valueOf(ecpm);
    }

    public String getEcpmInfo() {
        return String.valueOf(ecpm);
    }

    public double getPriceLevel() {
        return ecpm;
    }

    public boolean isFixedPrice() {
        return !isBidding();
    }

    public boolean isBidValid() {
        // Needs both a price signal and a positive ecpm. A loader that loaded with config ecpm 0
        // has priceReady set by onLoadSuccess but is still not a valid bid.
        return priceReady && ecpm > 0;
    }

    // ---- state ----

    public int getStatus() {
        return adStatus;
    }

    public int getState() {
        return adStatus;
    }

    public int getLoadState() {
        return adStatus;
    }

    public int getLoadStatus() {
        return adStatus;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public boolean isReady() {
        // Requires STATUS_READY and no release. Showing moves the status to SHOWN, so a shown ad
        // is no longer ready.
        return adStatus == STATUS_READY && !released;
    }

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isLoading() {
        return adStatus == STATUS_LOADING;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isFailed() {
        return adStatus == STATUS_FAILED;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public boolean isActive() {
        return started && !released;
    }

    public boolean isAttached() {
        return owner != null;
    }

    public boolean isAvailable() {
        // isAvailable adds the used check; isUsable also rejects an expired load.
        return isReady() && !used;
    }

    public boolean isUsable() {
        return isReady() && !used && !isExpired();
    }

    public boolean isValid() {
        return valid && !released;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isFromCache() {
        return cached;
    }

    public boolean isPreloaded() {
        // True only for a cached loader that is still ready.
        return cached && isReady();
    }

    public boolean isReusable() {
        return !used;
    }

    public boolean isCacheable() {
        return isReady();
    }

    public boolean isCountLimited() {
        return showCountLimited;
    }

    public boolean shouldSkip() {
        return !isEnabled();
    }

    public boolean isReadyToShow() {
        return isReady();
    }

    public int getExpireMinutes() {
        // Default lifetime in minutes; isExpired reads it through this method.
        return 30;
    }

    public boolean isExpired() {
        // With 30 minutes the limit is 30 * 60_000 = 1,800,000 ms after loadTime, so a load begun
        // at 5,000,000 ms is expired from 6,800,001 ms. The long literal keeps the product in long
        // arithmetic.
        return loadTime > 0 && SystemClock.elapsedRealtime() - loadTime > getExpireMinutes() * 60_000L;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setAbnormalLoad(boolean abnormalLoad) {
        this.abnormalLoad = abnormalLoad;
    }

    public void setShowCountLimited(boolean limited) {
        this.showCountLimited = limited;
    }

    // ---- kind ----

    public boolean isBidding() {
        // Any nonzero bidType counts as bidding. 1, 2 and 3 are the client, server and SDK kinds,
        // so a value such as 4 is bidding but matches none of them.
        return bidType != 0;
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isBiddingSupported() {
        return biddingEnabled;
    }

    public void setBiddingEnabled(boolean enabled) {
        this.biddingEnabled = enabled;
    }

    public boolean isClientBidding() {
        return bidType == 1;
    }

    public boolean isServerBidding() {
        return bidType == 2;
    }

    public boolean isSdkBidding() {
        return bidType == 3;
    }

    public boolean isPriorityLoader() {
        return false;
    }

    public boolean isBackupLoader() {
        return backupLoader != null;
    }

    public boolean isFeed() {
        // These checks compare getAdSourceType. In the base class only isOtherType is true,
        // because the default type is OTHER.
        return getAdSourceType() == AdSourceType.FEED;
    }

    public boolean isInterstitial() {
        return getAdSourceType() == AdSourceType.INTERACTION;
    }

    public boolean isOtherType() {
        return getAdSourceType() == AdSourceType.OTHER;
    }

    public boolean isPrimaryType() {
        // isPrimaryType maps to REWARD_VIDEO and isSecondaryType to FULL_VIDEO; isSecondary and
        // isTertiary just forward to isSecondaryType and isInterstitial.
        return getAdSourceType() == AdSourceType.REWARD_VIDEO;
    }

    public boolean isSecondaryType() {
        return getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isSecondary() {
        return isSecondaryType();
    }

    public boolean isTertiary() {
        return isInterstitial();
    }

    // ---- identity ----

    public AdBase getAdBase() {
        return adBase;
    }

    public AdBase getSourceAdBase() {
        return adBase;
    }

    public AdBase getAdapter() {
        return adBase;
    }

    public AdBase getSource() {
        return adBase;
    }

    public AdBase getSourceBean() {
        return adBase;
    }

    public AdBase getSourceInfo() {
        return adBase;
    }

    public AdBase getAdRequest() {
        return adBase;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getOnlineConfig() {
        return positionConfigItem;
    }

    public void setPositionConfig(PositionConfigBean config) {
        this.positionConfig = config;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPosId() {
        return positionId;
    }

    public String getSlotKey() {
        return positionId;
    }

    public String getAdId() {
        return posId;
    }

    public String getPosId() {
        return posId;
    }

    public String getUnitId() {
        return posId;
    }

    public String getAdUnitId() {
        return posId;
    }

    public String getSlotId() {
        return posId;
    }

    public String getConfigAdId() {
        return posId;
    }

    public String getSourceId() {
        return posId;
    }

    public String getLoaderKey() {
        return loaderKey;
    }

    public String getKey() {
        // Joins the position id and ad id, e.g. "p1" and "a9" give "p1_a9"; a null part becomes
        // the text "null". The key, id and union-id getters below all return this.
        return positionId + "_" + posId;
    }

    public String getAdKey() {
        return getKey();
    }

    public String getId() {
        return getKey();
    }

    public String getUniqueKey() {
        return getKey();
    }

    public String getUnionId() {
        return getKey();
    }

    public String getLoaderId() {
        return getKey();
    }

    public int getCacheKey() {
        // Hash of getKey, so two different keys can share a cache key.
        return getKey().hashCode();
    }

    public String getAdPlatform() {
        // Null without a config; the source-name getters below return this.
        return positionConfigItem == null ? null : positionConfigItem.getAdPlatform();
    }

    public String getAdSourceName() {
        return getAdPlatform();
    }

    public String getSourceName() {
        return getAdPlatform();
    }

    public String getPackageName() {
        // Null when context is null.
        return context == null ? null : context.getPackageName();
    }

    public String getName() {
        return adName;
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getTag() {
        return tag;
    }

    public long getVersion() {
        return 0;
    }

    public String getMediaExtra() {
        return positionId;
    }

    public String getUserId() {
        return null;
    }

    public String getSessionId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getAdType() {
        return positionConfigItem == null ? 0 : positionConfigItem.getAdType();
    }

    public int getAdPosType() {
        // Reads positionConfig, which only setPositionConfig fills, so it returns 0 until that
        // call.
        return positionConfig == null ? 0 : positionConfig.getAdPositionType();
    }

    public int getPositionType() {
        return getAdPosType();
    }

    public int getLoaderType() {
        return getAdType();
    }

    public int getOrder() {
        return index;
    }

    public int getLoadIndex() {
        return index;
    }

    public int getSlotIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPriority() {
        // 0 without a config, as is the weight below.
        return positionConfigItem == null ? 0 : positionConfigItem.getPriorityS();
    }

    public int getSubPriority() {
        return positionConfigItem == null ? 0 : positionConfigItem.getWeightL();
    }

    public int getWeight() {
        return getSubPriority();
    }

    public int getPendingCount() {
        // 1 while loading, else 0.
        return isLoading() ? 1 : 0;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public String describe() {
        // For ad id "a9", ecpm 12.5 and a ready ad this gives "SimpleName[a9, 12.5, 5]"; the text
        // getters below all return it.
        return getLoaderName() + "[" + posId + ", " + ecpm + ", " + adStatus + "]";
    }

    public String describeText() {
        return describe();
    }

    public String getDescription() {
        return describe();
    }

    public String getDetail() {
        return describe();
    }

    public String getStatusInfo() {
        return describe();
    }

    public String getLoaderInfo() {
        return describe();
    }

    public double getSortEcpm() {
        return ecpm;
    }

    public String getPositionKey() {
        return positionId;
    }

    public String getSummary() {
        return describe();
    }

    public String getCode() {
        return posId;
    }

    public Object getReportData() throws Throwable {
        return null;
    }

    // ---- records ----

    public RecordHolder getRecord() {
        // Every record getter returns the same adReporter object.
        return adReporter;
    }

    public RecordHolder getReport() {
        return adReporter;
    }

    public RecordHolder getReportInfo() {
        return adReporter;
    }

    public RecordHolder getStatistics() {
        return adReporter;
    }

    public RecordHolder getStatInfo() {
        return adReporter;
    }

    public RecordHolder getTask() {
        return adReporter;
    }

    public RecordHolder getAdReporter() {
        return adReporter;
    }

    public ValueHolder getValueHolder() {
        return valueHolder;
    }

    public void setValueHolder(ValueHolder valueHolder) {
        this.valueHolder = valueHolder;
    }

    // ---- chain ----

    public AbstractAdSlot getOwner() {
        return owner;
    }

    public void setOwner(AbstractAdSlot owner) {
        this.owner = owner;
    }

    public AdSlotController getSlot() {
        return slotController;
    }

    public AbstractAdSlot getAdSlot() {
        return owner;
    }

    public void setAdSlot(AdLoadController slot) {
        this.owner = slot;
    }

    public AdSlotController getAdSlotController() {
        return slotController;
    }

    public AdSlotController getSlotController() {
        return slotController;
    }

    public AdSlotController getSharedController() {
        return slotController;
    }

    public AdSlotController getGroupController() {
        return slotController;
    }

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader getNextNode() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public void setBackupLoader(AdLoader backupLoader) {
        this.backupLoader = backupLoader;
    }

    public void setShowLoader(AdLoader showLoader) {
        this.showLoader = showLoader;
    }

    /** This loader if ready, else the first ready one after it. */
    public AdLoader getReadyLoader() {
        // Follows next only, so loaders earlier in the chain are never considered. Released and
        // shown loaders are skipped through isReady; e.g. this loader FAILED and next READY
        // returns next.
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.isReady()) {
                return l;
            }
        }
        return null;
    }

    public AdLoader resolveLoader() {
        // Shows through showLoader when one was set, else through this loader.
        return showLoader != null ? showLoader : this;
    }

    public AdLoader getCachedLoader() {
        return this;
    }

    // ---- more names the chain uses ----

    public CacheLookup.CacheEntry priceEntry;
    public ItemGroups.Measure segment;
    /** The price the controller ranks loaded loaders by: ecpm, null while the loader has none. */
    public Double rankPrice;
    /**
     * onLoadFail sets loadFailed but leaves loadSuccess alone, so a success followed by a failure
     * leaves both true.
     */
    public boolean loadDone;
    public boolean loadFailed;
    public boolean loadSuccess;
    public boolean statReported;
    public boolean concurrent;
    public int loadMode;
    public double shownEcpm;
    public RecordHolder stats = adReporter;
    public RecordHolder timing = adReporter;
    public AdLoader fallback;

    /** The price entry and strategy segment this loader was ranked with. */
    public void attachEntry(CacheLookup.CacheEntry entry, ItemGroups.Measure segment) {
        // Stores both references as given; setSegment is the same call.
        this.priceEntry = entry;
        this.segment = segment;
    }

    public void setSegment(CacheLookup.CacheEntry entry, ItemGroups.Measure segment) {
        attachEntry(entry, segment);
    }

    public ItemGroups.Measure getSegment() {
        return segment;
    }

    public AdBase getAdSource() {
        return adBase;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public PositionConfigBean.PositionConfigItem getSourceConfig() {
        return positionConfigItem;
    }

    public RecordHolder getStatBean() {
        return adReporter;
    }

    public AdSlotController getAdManager() {
        return slotController;
    }

    public void bindSlotController(AdSlotController controller, String requestId) {
        // Overwrites both fields even when the arguments are null.
        this.slotController = controller;
        this.requestId = requestId;
    }

    public void attachObserver(AdLoaderController controller) {
        this.owner = controller;
    }

    /** The same loader put to work for another controller and listener. */
    public AdLoader copy(Context context, AdSlotController controller, ContainerState config, String requestId, AdEventListener3 listener) {
        // Changes and returns this same object rather than a new one. A null context, config or
        // listener keeps the old value, while controller and requestId are always overwritten. The
        // listener lands only in adListener and listener, so loadListener and adConfig keep the
        // old one.
        if (context != null) {
            this.context = context;
        }
        this.slotController = controller;
        this.requestId = requestId;
        if (config != null) {
            this.containerState = config;
            this.activityHolder = config;
            this.container = config;
        }
        if (listener != null) {
            this.adListener = listener;
            this.listener = listener;
        }
        return this;
    }

    public AdLoader createLoader(Context context, AdSlotController controller, ContainerState config, String requestId, AdEventListener3 listener) {
        return copy(context, controller, config, requestId, listener);
    }

    public void setFallback(AdLoader fallback) {
        this.fallback = fallback;
    }

    public void notifyResult(AdLoader winner) {
        // The winner itself gets onBidWon(null); every other loader gets onBidLost, which passes
        // through onBiddingFail and reportBiddingFail to reportBiddingFailure. A subclass override
        // of any step ends that passage unless it calls super.
        if (winner == this) {
            onBidWon(null);
        } else {
            onBidLost(winner);
        }
    }

    public void onSelected() {
        // Only marks the loader used; shown and adStatus are unchanged.
        markUsed();
    }

    public void startBidding() {
        begin();
    }

    public void dispose() {
        release();
    }

    public AdLoader getLoadedLoader() {
        return getReadyLoader();
    }

    public boolean hasResult() {
        // True once the load reached a result, or once finish was called.
        return finished;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isConcurrent() {
        return concurrent;
    }

    public boolean isHighPriority() {
        return isPriorityLoader();
    }

    public int getLoadMode() {
        return loadMode;
    }

    public int getPriorityLevel() {
        return getPriority();
    }

    public double getShownEcpm() {
        // 0 until the loader has been shown, then its ecpm.
        return shown ? ecpm : 0;
    }

    public double getBidEcpm() {
        // Returns ecpm, whether or not a bid was made.
        return ecpm;
    }
}
