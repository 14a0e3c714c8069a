/*
 * Wraps one Baidu mobads FullScreenVideoAd as a BaseAdLoader of the full-video source type. loadAd
 * creates the SDK ad with an anonymous callback, applies the request parameters and app sid, then
 * starts the load. The SDK callbacks log, record error text or eCPM on the inherited state, and
 * forward events to the single inherited listener. The callback reaches that inherited state
 * through the public static helpers at the bottom, each of which reads or writes one member of the
 * instance it is given. loadAd must run before showAd or fetchAdObject, since both use the ad
 * field without a null check, while onBiddingFail tolerates a missing ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Built with the same arguments as the base loader; the only state this class adds is the SDK ad
 * object, and everything else it reads (context, unitId, appSid, tag, listener) is inherited.
 */
public class FullVideoAd extends BaseAdLoader {

    /**
     * Null until loadAd runs, and each loadAd call replaces it with a fresh SDK ad; the callbacks
     * read whatever this field holds at the time through getVideoAd, not the ad they were
     * registered on.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    public FullVideoAd(Context context, AdBase adBase,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdEventListener4 listener,
            ContainerState state, String globalId) {
        // Every argument goes straight to the base class; this constructor adds nothing and does
        // not create the SDK ad, which waits for loadAd.
        super(context, adBase, positionConfig, listener, state, globalId);
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Enabling is left entirely to the base class; nothing specific to full-screen video is
        // checked here.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed value: this loader reports the full-video source type whatever its position
        // configuration says.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The callback is an anonymous inner class, so it holds FullVideoAd.this and acts on this
        // loader's inherited fields through the static helpers below; it shares the loader's one
        // listener with every event.
        fullScreenVideoAd = new FullScreenVideoAd(context, unitId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            /**
             * 视频广告缓存完成
             */
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(FullVideoAd.getAdTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM is recorded only when isReady() returns true: parseRate turns the SDK's
                // ECPM level into a number, which is boxed to Double for setEcpmPrice and stored
                // through applyEcpm. This happens before the listener hears onAdLoaded, so a
                // listener that reads the price on that event already sees the new value.
                if (isReady()){
                    double ecpm = parseRate(FullVideoAd.getVideoAd(FullVideoAd.this).getECPMLevel());
                    FullVideoAd.setEcpmPrice(FullVideoAd.this, ecpm);
                }
                // The host's onAdLoaded fires here, once the video material is cached, and not
                // from the SDK's own onAdLoaded below. The null check and the call read the same
                // listener field through two helpers.
                if (FullVideoAd.getLoadedListener(FullVideoAd.this) != null) {
                    FullVideoAd.getLoadListener(FullVideoAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频素材下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A material download failure is treated as a load failure: the error message is
                // stored first and then onLoadFailed runs through releaseAdOnVideoFail. No
                // listener method is called directly from this path.
                LogUtil.logError(FullVideoAd.getVideoErrorTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                FullVideoAd.setVideoErrorMessage(FullVideoAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                FullVideoAd.releaseAdOnVideoFail(FullVideoAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载失败
             *
             * @param msg 错误信息
             */
            @Override
            public void onAdFailed(String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's message is appended to the log text and then stored unchanged as the
                // error message, so it is set before onLoadFailed is invoked through releaseAd.
                LogUtil.logError(FullVideoAd.getErrorTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                FullVideoAd.setFailMessage(FullVideoAd.this, msg);
                FullVideoAd.releaseAd(FullVideoAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频播放完成调用的方法
             */
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(FullVideoAd.getCompletionTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Nothing is forwarded when the listener is null, and playback completion changes
                // no state of this loader.
                if (FullVideoAd.getCompletionListenerRef(FullVideoAd.this) != null) {
                    FullVideoAd.getCompletionListener(FullVideoAd.this).onLoadError();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功时的回调
             */
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs; the listener is not told here, so a host that waits for onAdLoaded
                // waits for the cached video rather than for this SDK event.
                LogUtil.logInfo(FullVideoAd.getLoadedTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(FullVideoAd.getClickTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwarded as onAdClicked only when a listener is set; the check and the call
                // read the listener field separately through two helpers.
                if (FullVideoAd.getClickListener(FullVideoAd.this) != null) {
                    FullVideoAd.getClickedListener(FullVideoAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告关闭时回调此接口
             */
            @Override
            public void onAdClose(float currentPosition) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(FullVideoAd.getCloseTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The playback position the SDK passes in is dropped; the listener only learns
                // that the ad closed, through onAdClosed.
                if (FullVideoAd.getCloseListener(FullVideoAd.this) != null) {
                    FullVideoAd.getClosedListener(FullVideoAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 跳过视频时，回调此接口
             */
            @Override
            public void onAdSkip(float currentPosition) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(FullVideoAd.getSkipTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As with close, currentPosition is not passed on; the listener receives
                // onSkippedVideo with no position.
                if (FullVideoAd.getSkipListenerRef(FullVideoAd.this) != null) {
                    FullVideoAd.getSkipListener(FullVideoAd.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(FullVideoAd.getShowTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure reaches the listener as onLoadReady, before the bid is reported below.
                if (FullVideoAd.getShowListenerRef(FullVideoAd.this) != null) {
                    FullVideoAd.getShowListener(FullVideoAd.this).onLoadReady();
                }
                // On each exposure the ad's own ECPM level is reported back to the SDK as the
                // winning price through biddingSuccess, after a debug log of the configured unit
                // id, this loader's unit id and that level. Skipped entirely when the ad field is
                // null.
                if (FullVideoAd.getVideoAd(FullVideoAd.this) != null) {
                    LogUtil.logDebugChunked(FullVideoAd.getShowTagAlt(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullVideoAd.getUnitIdRef(FullVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullVideoAd.getVideoAd(FullVideoAd.this).getECPMLevel());
                    FullVideoAd.getVideoAd(FullVideoAd.this).biddingSuccess(FullVideoAd.getVideoAd(FullVideoAd.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710472567728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters and the app sid are applied before load() so the request carries
        // them; the outcome arrives only through the callback above, never as a return value of
        // this method.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        fullScreenVideoAd.setAppSid(appSid);
        fullScreenVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Throws NullPointerException if loadAd has not run; the activity argument is not used,
        // since the SDK shows the ad on its own.
        fullScreenVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a named field of the SDK ad and then a named field of that value, both through
        // ReflectUtils. A missing field or a change in the SDK's internal layout surfaces as an
        // exception, which the throws Throwable clause lets reach the caller.
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void onBiddingFail(AdLoader loser) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base handling runs first; the SDK is told about the loss only if an ad object
        // exists, so a loss reported before loadAd does not throw.
        super.onBiddingFail(loser);
        if (fullScreenVideoAd != null) {
            // describeRate gives the price text and buildLoaderInfo describes the loader passed
            // in; both go into the debug log and, unchanged, into the SDK's biddingFail.
            String rate = describeRate();
            HashMap loserInfo = buildLoaderInfo(loser);
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rate + StringDecoder.decode(new byte[]{}, new byte[]{}) + loserInfo.toString());
            fullScreenVideoAd.biddingFail(rate, loserInfo);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static helpers from here on each read or write one member of the given instance and
     * throw NullPointerException on a null argument; they are what the anonymous callback calls.
     * Every listener getter returns the same inherited listener field, and every tag getter the
     * same tag.
     */
    public static AdEventListener4 getLoadedListener(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onAdClose after getCloseListener has checked the same field for null.
     */
    public static AdEventListener4 getClosedListener(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onAdClick after getClickListener has checked the same field for null.
     */
    public static AdEventListener4 getClickedListener(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for onVideoDownloadSuccess; the value is the same inherited tag that every other tag
     * getter returns.
     */
    public static String getAdTag(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Takes a boxed Double, so the primitive from parseRate is autoboxed at the call; the value
     * goes to the inherited applyEcpm unchanged.
     */
    public static void setEcpmPrice(FullVideoAd fullVideoAd, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        fullVideoAd.applyEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onAdSkip after the null check made through getSkipListenerRef.
     */
    public static AdEventListener4 getSkipListener(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the SDK's onAdLoaded event.
     */
    public static String getLoadedTag(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Log tag for the click event.
     */
    public static String getClickTag(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Log tag for the exposure event; getShowTagAlt returns the same value for the debug line that
     * follows.
     */
    public static String getShowTag(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called by onAdShow after the null check made through getShowListenerRef.
     */
    public static AdEventListener4 getShowListener(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used on the material download failure path; it goes through the same setErrorMessage call as
     * setFailMessage, so both failure paths record their text the same way.
     */
    public static void setVideoErrorMessage(FullVideoAd fullVideoAd, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        fullVideoAd.setErrorMessage(errorMessage);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current ad field, which is null before loadAd; onVideoDownloadSuccess
     * dereferences it without a check, onAdShow only after one.
     */
    public static FullScreenVideoAd getVideoAd(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd videoAd = fullVideoAd.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }

    /**
     * Tag for the bid debug log in onAdShow; same value as getShowTag.
     */
    public static String getShowTagAlt(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called by onVideoDownloadSuccess after the null check made through getLoadedListener.
     */
    public static AdEventListener4 getLoadListener(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the skip event; same field as getSkipListener.
     */
    public static AdEventListener4 getSkipListenerRef(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the click event; same field as getClickedListener.
     */
    public static AdEventListener4 getClickListener(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the close event; same field as getClosedListener.
     */
    public static AdEventListener4 getCloseListener(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the loader's inherited unitId, which onAdShow logs next to getAdBase().getUnitId().
     */
    public static String getUnitIdRef(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String unitId = fullVideoAd.unitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Log tag for onAdFailed.
     */
    public static String getErrorTag(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onAdFailed to store the SDK's message before releaseAd runs.
     */
    public static void setFailMessage(FullVideoAd fullVideoAd, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        fullVideoAd.setErrorMessage(errorMessage);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by playCompletion after the null check made through getCompletionListenerRef.
     */
    public static AdEventListener4 getCompletionListener(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the close event.
     */
    public static String getCloseTag(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null check for the exposure event; same field as getShowListener.
     */
    public static AdEventListener4 getShowListenerRef(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only calls the inherited onLoadFailed; the SDK ad object stays in its field afterwards.
     */
    public static void releaseAd(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullVideoAd.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the skip event.
     */
    public static String getSkipTag(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same body as releaseAd, used by the material download failure path; the ad field is likewise
     * left as it is.
     */
    public static void releaseAdOnVideoFail(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullVideoAd.onLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the material download failure.
     */
    public static String getVideoErrorTag(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null check for playback completion; same field as getCompletionListener.
     */
    public static AdEventListener4 getCompletionListenerRef(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener4 listener = fullVideoAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for playback completion, the last of the tag getters that all return the same
     * inherited tag.
     */
    public static String getCompletionTag(FullVideoAd fullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullVideoAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472567720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
