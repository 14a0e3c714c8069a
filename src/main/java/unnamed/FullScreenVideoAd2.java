/*
 * Adapts a Pangle (bytedance openadsdk) full-screen video ad to the CsjBiddingAdapter contract: it
 * supplies a bidding token, loads the ad, shows it on an Activity and forwards its playback events
 * to the inherited AdEventListener4. onLoadReport asks the TTAdNative from createTtAdNative to
 * load the slot built by buildAdSlot(). Its success callback stores the ad in fullScreenVideoAd
 * and builds interactionListener, and showAd depends on both, so showing does nothing until a load
 * has succeeded. The static accessors each return one inherited field or call one inherited
 * method, and the SDK callbacks read listener, tags, ids and context through them. On failure,
 * loading state is cleared before the error is reported.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time, and the listener built for it; everything else it uses
 * lives in CsjBiddingAdapter.
 */
public class FullScreenVideoAd2 extends CsjBiddingAdapter {
    /**
     * Null until the first successful load callback and replaced by each later one; showAd and
     * fetchAdObject both start from it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Rebuilt on every successful load. It is set on the ad right after loading and set again in
     * showAd just before the ad is displayed.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument to the superclass unchanged; this class adds no state of its own until
     * a load completes.
     */
    public FullScreenVideoAd2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem slotConfig, AdEventListener4 listener, ContainerState adState, String adPositionConfig) {
        super(context, adBase, slotConfig, listener, adState, adPositionConfig);
    }

    /**
     * Returns adapter.adListener. getLoadListener, getCloseHandler, getLoadedListener,
     * getCloseTarget, getSkipTarget, getClickListener, getShowListener, getSkipListener,
     * getShowTarget, getCompleteListener, getClickTarget and getCompleteTarget return the same
     * field. So the null check made through one and the call made through another reach the same
     * object, unless adListener is reassigned between the two reads.
     */
    public static AdEventListener4 getCloseListener(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adapter.logTag. getClickTag, getShowTag, getLoadedTag, getSkipTag, getCompleteTag,
     * getShowLogTag and getCloseLogTag return the same value, so every log line from this adapter
     * goes under one tag.
     */
    public static String getLoadTag(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getLoadListener(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adapter.requestId, not placementId. getRequestId and getRequestIdValue read the same
     * field, so the success log and the error log print the same id.
     */
    public static String getSlotId(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.requestId;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickTag(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getRequestId(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.requestId;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getCloseHandler(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getLoadedListener(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adapter.application; getAppContext reads the same field. Both feed
     * ContextSingleton.getInstance in the show and complete callbacks.
     */
    public static Application getApplication(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        Application result = adapter.application;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowTag(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adapter.placementId, as do getPlacementCode and getPlacementId. The load, error and
     * show logs all pair this id with the request id.
     */
    public static String getAdCode(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.placementId;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Application getAppContext(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        Application result = adapter.application;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLoadedTag(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls clearLoadingState on the adapter. The load-error callback runs this before
     * reportLoadError, so the state is already cleared when failure listeners are told.
     */
    public static void releaseAd(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.clearLoadingState();
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener4 getCloseTarget(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getSkipTarget(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getClickListener(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the message to notifyLoadFailed unchanged. The only caller builds it as the SDK error
     * code, an encoded separator, then the SDK message.
     */
    public static void reportLoadError(FullScreenVideoAd2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed(message);
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementCode(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.placementId;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getShowListener(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getSkipListener(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPlacementId(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.placementId;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCompleteTag(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getShowLogTag(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getShowTarget(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adapter.containerState, which may be null. getBidInfoValue reads the same field, and
     * onAdShow checks it through this one before reading getTag from the other.
     */
    public static ContainerState getBidInfo(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        ContainerState result = adapter.containerState;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getCompleteListener(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getClickTarget(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getRequestIdValue(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.requestId;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ContainerState getBidInfoValue(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        ContainerState result = adapter.containerState;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getCompleteTarget(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = adapter.adListener;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCloseLogTag(FullScreenVideoAd2 adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = (JSONObject) ReflectUtils
                .reflect((Object) ReflectUtils.reflect((Object) ReflectUtils
                        .reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System
                    .out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onLoadReport() {
        long startTime = System.currentTimeMillis();
        createTtAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long errorStartTime = System.currentTimeMillis();
                // Each part of the log line is joined with an encoded separator. The same request
                // id and placement id reach the success log through getSlotId and getAdCode.
                LogUtil.logError(getLoadTag(FullScreenVideoAd2.this), toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestIdValue(FullScreenVideoAd2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementCode(FullScreenVideoAd2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                releaseAd(FullScreenVideoAd2.this);
                // The failure text is the numeric code, then a separator, then the SDK message. A
                // code of 40000 with message "x" becomes "40000", the separator, then "x".
                reportLoadError(FullScreenVideoAd2.this, code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                if (System.currentTimeMillis() - errorStartTime > 1710472568015L) {
                    System
                            .out.println(System.currentTimeMillis() - errorStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStartTime = System.currentTimeMillis();
                LogUtil.logInfo(getLoadedTag(FullScreenVideoAd2.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getSlotId(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAdCode(FullScreenVideoAd2.this));
                // The field is assigned before any use below, and later code reads it rather than
                // the ad parameter; both refer to the same ad at this point.
                fullScreenVideoAd = ad;
                // handleReportParams receives the ad's media extra info before any listener hears
                // of the load, so whatever it records is in place by the time onAdLoaded runs.
                handleReportParams(fullScreenVideoAd.getMediaExtraInfo());
                // Each loaded ad gets its own DownloadEventListener instance; none is shared
                // across loads.
                fullScreenVideoAd.setDownloadListener(new DownloadEventListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long showStartTime = System.currentTimeMillis();
                        LogUtil.logInfo(getShowLogTag(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(FullScreenVideoAd2.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(FullScreenVideoAd2.this));
                        // The null check and the call go through two accessors of the same
                        // adListener field, so onLoadReady is skipped when no listener is set.
                        if (getShowListener(FullScreenVideoAd2.this) != null) {
                            getShowTarget(FullScreenVideoAd2.this).onLoadReady();
                        }
                        // This logging runs whether or not a listener is set; only the
                        // containerState null check guards it, so a missing state never throws
                        // here.
                        ContextSingleton
                                .getInstance(getAppContext(FullScreenVideoAd2.this)).logEvent
                                (null != getBidInfo
                                        (FullScreenVideoAd2.this)
                                        ? getBidInfoValue(FullScreenVideoAd2.this).getTag()
                                        : "");
                        if (System.currentTimeMillis() - showStartTime > 1710472567990L) {
                            System.out
                                    .println(System.currentTimeMillis() - showStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long clickStartTime = System.currentTimeMillis();
                        LogUtil.logInfo(getClickTag(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(FullScreenVideoAd2.this) != null) {
                            getClickTarget(FullScreenVideoAd2.this).onAdClicked();
                        }
                        if (System.currentTimeMillis() - clickStartTime > 1710472567990L) {
                            System.out
                                    .println(System.currentTimeMillis() - clickStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long closeStartTime = System.currentTimeMillis();
                        LogUtil.logInfo(getCloseLogTag(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // One null check guards both calls. getCloseHandler, getCloseTarget and
                        // getCloseListener all read adListener, so the two calls share the check.
                        if (getCloseHandler(FullScreenVideoAd2.this) != null) {
                            getCloseTarget(FullScreenVideoAd2.this).onLoadStart();
                            getCloseListener(FullScreenVideoAd2.this).onAdClosed();
                        }
                        if (System.currentTimeMillis() - closeStartTime > 1710472567990L) {
                            System
                                    .out.println(System.currentTimeMillis() - closeStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long skipStartTime = System.currentTimeMillis();
                        LogUtil.logInfo(getSkipTag(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipListener(FullScreenVideoAd2.this) != null) {
                            getSkipTarget(FullScreenVideoAd2.this).onSkippedVideo();
                        }
                        if (System.currentTimeMillis() - skipStartTime > 1710472567990L) {
                            System
                                    .out.println(System.currentTimeMillis() - skipStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long completeStartTime = System.currentTimeMillis();
                        LogUtil.logInfo(getCompleteTag(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteListener(FullScreenVideoAd2.this) != null) {
                            getCompleteTarget(FullScreenVideoAd2.this).onLoadError();
                        }
                        // Unlike the listener call above, the refresh has no null guard on the
                        // listener, so it runs on every completion.
                        ContextSingleton.getInstance(getApplication
                                (FullScreenVideoAd2.this)).refresh();
                        if (System.currentTimeMillis() - completeStartTime > 1710472567990L) {
                            System
                                    .out.println(System.currentTimeMillis() - completeStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the listener as soon as it is built. showAd attaches it again before
                // displaying, which keeps the most recent instance in place even if the ad was
                // loaded earlier.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is the last step of the success path and is skipped when no listener
                // is set. The ad stays stored and can still be shown later.
                if (getLoadListener(FullScreenVideoAd2.this) != null) {
                    getLoadedListener(FullScreenVideoAd2.this).onAdLoaded();
                }
                if (System.currentTimeMillis() - loadStartTime > 1710472568015L) {
                    System
                            .out.println(System.currentTimeMillis() - loadStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long cachedStartTime = System.currentTimeMillis();
                LogUtil.logInfo(getShowTag(FullScreenVideoAd2.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (System.currentTimeMillis() - cachedStartTime > 1710472568015L) {
                    System
                            .out.println(System.currentTimeMillis() - cachedStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd cachedAd) {
                long cachedStartTime = System.currentTimeMillis();
                if (System.currentTimeMillis() - cachedStartTime > 1710472568015L) {
                    System
                            .out.println(System.currentTimeMillis() - cachedStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System
                    .out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System
                    .out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportedAdType() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1710472568018L) {
            System
                    .out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
