/*
 * Loads one Baidu native feed ad through BaiduNativeManager, picks a video or image presenter for
 * the first response returned, and reports loads, failures and bidding results through the
 * machinery inherited from BaseAdLoader. loadAd sizes the request to the container width and fires
 * an asynchronous request. The anonymous FeedAdListener stores the response in nativeResponse,
 * sets the eCPM when isReady() holds, installs a BaseAdView into currentDelegate and only then
 * notifies the listener. showAd is meant to follow a successful load: it rewires the delegate's
 * listener so that readiness reports a bidding win, then calls dispatchShow, while onBiddingFail
 * reports a loss through the same nativeResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad source for BaseAdLoader; an instance holds at most one NativeResponse at a time, and
 * each successful load replaces it.
 */
public class BaiduFeedAdLoader2 extends BaseAdLoader {

    /**
     * First response of the latest successful load; null until onNativeLoad receives a non-empty
     * list. The eCPM update, video preload, bidding reports and fetchAdObject all read it through
     * this field.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader and reused by every loadAd call, so repeated loads share one manager
     * bound to one position id.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfig,
                                 AdEventListener4 listener, ContainerState containerState, String positionId) {
        super(context, adBase, positionConfig, listener, containerState, positionId);
        // Reads this.positionId after the super constructor has run, so the manager uses the same
        // position id that the base class keeps.
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Adds no condition of its own; the result is whatever BaseAdLoader.isEnabled returns.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        // Elapsed-time guard: prints only if the call took longer than the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // Always FEED, whatever the style of the ad that later loads.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The builder comes from the base class, so any parameters it sets are kept and only the
        // width may be added here.
        RequestParameters.Builder builder = buildRequestParameters();
        ContainerState state = containerState;
        ViewGroup container;
        int containerWidth;
        // A missing ContainerState or container both give a width of 0, which the next check
        // treats the same as "no width known".
        if (state != null && (container = state.getContainer()) != null) {
            containerWidth = container.getWidth();
        } else {
            containerWidth = 0;
        }
        // Only a positive width reaches the request. A view that has not been laid out yet reports
        // width 0, so no call is made and the builder keeps whatever width it already had; for
        // example, a container 1080 px wide gives setWidth(1080).
        if (containerWidth > 0) {
            builder.setWidth(containerWidth);
        }
        // The app sid is taken from the global config on every load, before the request is sent,
        // so a changed config applies to the next load.
        nativeManager.setAppSid(AppContext.getConfig().getAppSid());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(getFailTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportVideoFail(BaiduFeedAdLoader2.this, message);
                handleLoadFailure(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getLoadTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: the reason is recorded,
                // reportFailure runs, currentDelegate is left as it was and onAdLoaded is not
                // sent.
                if (list == null || list.size() == 0) {
                    reportLoadFail(BaiduFeedAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleEmptyLoad(BaiduFeedAdLoader2.this);
                } else {
                    // Only the first response is kept; any further responses in the list are
                    // ignored.
                    BaiduFeedAdLoader2.setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));
                    // The eCPM is set only when isReady() is true. parseRate turns the SDK's
                    // ECPMLevel string into a double, which is then passed on to setEcpm.
                    if (BaiduFeedAdLoader2.this.isReady()) {
                        double rate = BaiduFeedAdLoader2.this.parseRate(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        updateEcpm(BaiduFeedAdLoader2.this, rate);
                    }

                    int styleType = getNativeResponse(BaiduFeedAdLoader2.this).getStyleType();
                    // A style type of 0x25 takes the video branch; every other value takes the
                    // image branch.
                    boolean isVideo = styleType == 0x25;
                    if (isVideo) {
                        LogUtil.logInfo(getVideoBranchTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The video presenter gets the loader's construction-time Context and
                        // listener. showAd later swaps in the Activity, and right after this the
                        // response is asked to preload its video material.
                        BaiduNativeAd3 nativeAd = new BaiduNativeAd3(getContext(BaiduFeedAdLoader2.this), getNativeResponse(BaiduFeedAdLoader2.this), getCurrentListener(BaiduFeedAdLoader2.this));
                        BaiduFeedAdLoader2.setCurrentDelegate(BaiduFeedAdLoader2.this, nativeAd);
                        ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader2.this)).preloadVideoMaterial();
                    } else {
                        LogUtil.logInfo(getImageLoadTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The image presenter is built from the same response and listener but
                        // takes no Context.
                        BaiduFeedAdLoader2.setDelegate(BaiduFeedAdLoader2.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAdLoader2.this), getListenerSnapshot(BaiduFeedAdLoader2.this)));
                    }
                    // getAdListenerRef and getAdListener read the same listener field, so this
                    // null check guards the onAdLoaded call. Without a listener the delegate is
                    // still installed, but no one is told that the ad loaded.
                    if (getAdListenerRef(BaiduFeedAdLoader2.this) != null) {
                        getAdListener(BaiduFeedAdLoader2.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getLpClosedTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String message = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(getNoAdTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportNoAd(BaiduFeedAdLoader2.this, message);
                handleNoAd(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getVideoFailTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getVideoSuccessTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567723L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (currentDelegate != null) {
            // Only the video presenter takes the Activity; the image presenter keeps what it was
            // built with.
            if (currentDelegate instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) currentDelegate).setContext(activity);
            }
            // Replaces the listener given at load time with a CompositeAdListener that wraps the
            // loader's listener, so that the readiness event can also report a bidding win. Each
            // call to showAd installs a fresh wrapper.
            currentDelegate.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onLoadReady() {
                    long startTime = System.currentTimeMillis();
                    // The wrapped listener is told first; the bidding report follows.
                    super.onLoadReady();
                    // A win is reported only when isReady() holds and a response exists. The
                    // response's own ECPMLevel is passed back as the winning price and is also
                    // written to the debug log with the unit id and position id.
                    if (BaiduFeedAdLoader2.this.isReady() && getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        LogUtil.logDebugChunked(getBiddingTag(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.getAdBase().getUnitId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(BaiduFeedAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567728L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // Called whether or not a delegate was set up, so the base class decides what happens when
        // nothing has loaded.
        dispatchShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void onBiddingFail(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onBiddingFail(loader);
        if (nativeResponse != null) {
            String rate = describeRate();
            HashMap map = buildLoaderInfo(loader);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getAdBase().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + rate + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(rate, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors let the anonymous listeners read and write this loader's fields.
     * getAdListener, getListenerSnapshot, getCurrentListener and getAdListenerRef all return the
     * same listener field; they differ only in where they are called from.
     */
    public static AdEventListener4 getAdListener(BaiduFeedAdLoader2 baiduRewardVideoAdLoader4) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adListener = baiduRewardVideoAdLoader4.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passed to the image presenter at load time, so that presenter holds whatever listener the
     * loader had at that moment.
     */
    public static AdEventListener4 getListenerSnapshot(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adListener = baiduFeedAdLoader2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * reportNoAd, reportLoadFail and reportVideoFail each only call recordFailReason; the names
     * tell which callback produced the message.
     */
    public static void reportNoAd(BaiduFeedAdLoader2 baiduFeedAdLoader2, String msg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader2.recordFailReason(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as setCurrentDelegate: writes currentDelegate and returns the view it was given.
     * The image branch uses this one, the video branch the other.
     */
    public static BaseAdView setDelegate(BaiduFeedAdLoader2 baiduFeedAdLoader2, BaseAdView baseAdView) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader2.currentDelegate = baseAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdView;
    }

    /**
     * Returns null until onNativeLoad stores a response; showAd checks for this before bidding,
     * but the load path reads it only after setting it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 baiduRewardVideoAdLoader4) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = baiduRewardVideoAdLoader4.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567713L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Every tag getter here returns the same logTag; the separate names only mark the callback
     * that logs with it.
     */
    public static String getLpClosedTag(BaiduFeedAdLoader2 baiduVideoAdLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduVideoAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by the image branch of onNativeLoad.
     */
    public static String getImageLoadTag(BaiduFeedAdLoader2 baiduBannerAdLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduBannerAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression; the load
     * callback ignores the return value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 baiduSplashAdLoader2, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduSplashAdLoader2.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567713L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Used by onNoAd for its error log.
     */
    public static String getNoAdTag(BaiduFeedAdLoader2 baiduBannerAdLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduBannerAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called when the SDK returns a null or empty list, before handleEmptyLoad.
     */
    public static void reportLoadFail(BaiduFeedAdLoader2 baiduFeedAdLoader2, String msg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader2.recordFailReason(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567713L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the video branch of onNativeLoad.
     */
    public static String getVideoBranchTag(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567713L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the Context given at construction, not the Activity that showAd later passes to the
     * video presenter.
     */
    public static Context getContext(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long startTime = System.currentTimeMillis();
        Context loaderContext = baiduFeedAdLoader2.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderContext;
    }

    /**
     * Used by onNativeFail for its error log.
     */
    public static String getFailTag(BaiduFeedAdLoader2 baiduBannerAdLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduBannerAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Read only by the bidding-win debug log in showAd.
     */
    public static String getPositionId(BaiduFeedAdLoader2 baiduRewardVideoAdLoader4) {
        long startTime = System.currentTimeMillis();
        String id = baiduRewardVideoAdLoader4.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Used by the video branch; it writes the same currentDelegate field as setDelegate.
     */
    public static BaseAdView setCurrentDelegate(BaiduFeedAdLoader2 baiduFeedAdLoader2, BaseAdView baseAdView) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader2.currentDelegate = baseAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdView;
    }

    /**
     * Passed to the video presenter at load time.
     */
    public static AdEventListener4 getCurrentListener(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adListener = baiduFeedAdLoader2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Records the onNativeFail message, which onNativeFail does before calling handleLoadFailure.
     */
    public static void reportVideoFail(BaiduFeedAdLoader2 baiduFeedAdLoader2, String msg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader2.recordFailReason(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for the first log line of onNativeLoad, before the list is checked.
     */
    public static String getLoadTag(BaiduFeedAdLoader2 baiduVideoAdLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduVideoAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567713L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onVideoDownloadFailed, which only logs.
     */
    public static String getVideoFailTag(BaiduFeedAdLoader2 baiduVideoAdLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduVideoAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Takes a boxed Double; the double from parseRate is autoboxed at the call and then given to
     * setEcpm.
     */
    public static void updateEcpm(BaiduFeedAdLoader2 baiduFeedAdLoader2, Double rate) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader2.setEcpm(rate);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567713L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only for the null check before onAdLoaded.
     */
    public static AdEventListener4 getAdListenerRef(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 adListener = baiduFeedAdLoader2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by the bidding-win log in showAd's listener.
     */
    public static String getBiddingTag(BaiduFeedAdLoader2 baiduBannerAdLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduBannerAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * handleNoAd, handleLoadFailure and handleEmptyLoad each only call reportFailure, so no-fill,
     * SDK error and empty list end the same way.
     */
    public static void handleNoAd(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader2.reportFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleLoadFailure(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader2.reportFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onVideoDownloadSuccess, which only logs.
     */
    public static String getVideoSuccessTag(BaiduFeedAdLoader2 baiduVideoAdLoader2) {
        long startTime = System.currentTimeMillis();
        String tag = baiduVideoAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567714L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Runs after reportLoadFail in the empty-list branch, so the reason is stored before
     * reportFailure is called.
     */
    public static void handleEmptyLoad(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAdLoader2.reportFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567713L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
