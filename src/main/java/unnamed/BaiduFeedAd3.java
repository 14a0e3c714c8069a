/*
 * Loads one Baidu feed (native) ad, picks a video or non-video presenter for it, and reports
 * bidding results back to the Baidu SDK. loadAd hands a FeedAdListener to the BaiduNativeManager
 * built in the constructor; its onNativeLoad callback stores the first returned NativeResponse,
 * updates the eCPM when isReady() holds, and builds the presenter. showAd later wraps the listener
 * so that the load-ready event reports a bidding win, while reportBiddingFailure reports a loss.
 * Both bidding reports, fetchAdObject and the presenter all depend on nativeResponse, so they only
 * act on real data after a successful load. The static methods at the end are accessors that the
 * anonymous listeners use to reach this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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
 * 百度信息流（原生广告）
 */
public class BaiduFeedAd3 extends BaseAdLoader {

    /**
     * Threshold used by every timing check in this class's own methods; the listener callbacks
     * inside loadAd compare against their own literal values instead.
     */
    private static final long TIME_LIMIT = 1710472567729L;
    /**
     * Created once in the constructor and reused by every loadAd call, so repeated loads share one
     * manager bound to the same slot.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; after that it holds the first response of
     * the latest load, and reportBiddingFailure and the win report in showAd check it for null
     * before use.
     */
    private NativeResponse nativeResponse;

    /**
     * All arguments go straight to the base loader; only the Baidu manager is created here.
     */
    public BaiduFeedAd3(Context context, AdBase adBase,
                        PositionConfigBean.PositionConfigItem config, AdEventListener4 listener,
                        ContainerState containerState, String slotId) {
        // This must run first: the manager below reads this.slotId, which is only set once the
        // base constructor has run.
        super(context, adBase, config, listener, containerState, slotId);
        //创建百度原生Manager
        baiduNativeManager = new BaiduNativeManager(context, this.slotId);
    }

    @Override
    public boolean isEnabled() {
        // Each method measures its own wall-clock time and prints the elapsed milliseconds with a
        // decoded suffix only when the time exceeds TIME_LIMIT; the result is unchanged either
        // way.
        long startTime = System.currentTimeMillis();
        boolean result;
        // Delegates entirely to the base loader; this class adds no extra enabling rule.
        result = super.isEnabled();
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result;
        // Fixed value: every instance of this loader reports itself as a feed source.
        result = AdSourceType.FEED;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the base loader's builder, so any targeting options are set
        // there rather than here.
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        // The app SID is read from global config on every load, before the request, so a config
        // change takes effect on the next loadAd call.
        baiduNativeManager.setAppSid(AppContext.getConfig().getAppSid());
        // The request is asynchronous; exactly one of the callbacks below (load, native failure or
        // no ad) decides the outcome, and loadAd returns before any of them runs.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getLpClosedTag(BaiduFeedAd3.this),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                // Callback timing checks use this literal threshold rather than TIME_LIMIT.
                long __duration = System.currentTimeMillis() - startTime; if (__duration > 1710472567718L) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The failure text joins the SDK's numeric code and its message with a decoded
                // separator, so the code stays visible in the stored message.
                String msg = i + StringCipher.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(getNativeFailTag(BaiduFeedAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                // The message is stored before the failure is reported, so whatever reportFailure
                // passes on can already read it.
                setNativeFailMessage(BaiduFeedAd3.this, msg);
                notifyNativeFailed(BaiduFeedAd3.this);
                long __duration = System.currentTimeMillis() - startTime; if (__duration > 1710472567718L) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getNativeLoadTag(BaiduFeedAd3.this),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, not a success: an empty-load message
                // is stored, reportFailure is called, and the method returns before nativeResponse
                // or the presenter are touched.
                if (list == null || list.size() == 0) {
                    setEmptyLoadMessage(BaiduFeedAd3.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyLoad(BaiduFeedAd3.this);
                    long __duration = System.currentTimeMillis() - startTime; if (__duration > 1710472567718L) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // The eCPM is updated only when isReady() holds; otherwise the loader keeps
                // whatever eCPM it had before. The SDK's ECPM level is passed through parseRate to
                // get a double, which is boxed for updateEcpm.
                if (isReady()) {
                    double ecpm = parseRate(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    updateEcpm(BaiduFeedAd3.this, ecpm);
                }
                // 37: video style
                if (getNativeResponse(BaiduFeedAd3.this).getStyleType() == 37) {
                    // Style type 37 takes the video branch: the presenter gets the loader's
                    // context and listener, and the video material is preloaded. The cast assumes
                    // the response is an XAdNativeResponse and would throw a ClassCastException
                    // otherwise.
                    LogUtil.logInfo(getVideoTag(BaiduFeedAd3.this),
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                    setVideoAdPresenter(BaiduFeedAd3.this, new BaiduNativeAd3(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getListener(BaiduFeedAd3.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd3.this)).preloadVideoMaterial();
                } else {
                    // Every other style type uses the non-video presenter, which gets the response
                    // and the listener but no context.
                    LogUtil.logInfo(getSingleAdTag(BaiduFeedAd3.this),
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                    setNativeAdPresenter(BaiduFeedAd3.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAd3.this), getAdListenerAlt(BaiduFeedAd3.this)));
                }
                // The null check and the call read the same listener field through two accessors;
                // onAdLoaded fires only after the presenter is set, so the receiver can show the
                // ad at once.
                if (getAdListenerRef(BaiduFeedAd3.this) != null) {
                    getAdListener(BaiduFeedAd3.this).onAdLoaded();
                }
                long __duration = System.currentTimeMillis() - startTime; if (__duration > 1710472567718L) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Built the same way as in onNativeFail, but stored and logged under the no-ad
                // path; both paths end in reportFailure.
                String msg = i + StringCipher.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(getNoAdTag(BaiduFeedAd3.this), StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                setNoAdMessage(BaiduFeedAd3.this, msg);
                notifyNoAdFailed(BaiduFeedAd3.this);
                long __duration = System.currentTimeMillis() - startTime; if (__duration > 1710472567718L) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // Video download results are only logged; they do not change load state, the
                // presenter or the listener.
                LogUtil.logInfo(getVideoFailTag(BaiduFeedAd3.this),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                long __duration = System.currentTimeMillis() - startTime; if (__duration > 1710472567718L) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getVideoSuccessTag(BaiduFeedAd3.this),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                long __duration = System.currentTimeMillis() - startTime; if (__duration > 1710472567718L) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result;
        // Reads one named field of the stored response by reflection and returns it as is. It
        // depends on a successful load having set nativeResponse, and reflection errors reach the
        // caller through the declared Throwable.
        result = ReflectUtils.reflect(nativeResponse).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void reportBiddingFailure(AdLoader winLoader) {
        long startTime = System.currentTimeMillis();
        // The base loss handling runs first and runs even when no response was loaded.
        super.reportBiddingFailure(winLoader);
        if (nativeResponse != null) {
            // The reported price comes from describeRate, and the extra parameters from
            // buildLoaderInfo describing the winning loader; both are logged with the unit and
            // slot IDs before the SDK call.
            String priceStr = describeRate();
            HashMap param = buildLoaderInfo(winLoader);
            LogUtil.logDebugChunked(logTag,
                    StringCipher.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + slotId
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + priceStr
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + param.toString());
            // Sends the loss report to the Baidu SDK for the stored response only; without a
            // loaded response nothing is sent to Baidu.
            nativeResponse.biddingFail(priceStr, param);
        }
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }



    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a presenter (no successful load) the wrapping is skipped, but the state change
        // and finishShow below still run.
        if (presenter != null) {
            // Only the video presenter is rebound to the showing Activity; it was built with the
            // loader's context from the constructor.
            if (presenter instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) presenter).setContext(activity);
            }
            // Wraps the original listener so that the normal load-ready handling still runs
            // through super before the bidding win is reported.
            CompositeAdListener listenerWrapper = new CompositeAdListener(listener, null) {

                @Override
                public void onLoadReady() {
                    long startTime = System.currentTimeMillis();
                    super.onLoadReady();
                    //百度竞价胜出上报
                    if (BaiduFeedAd3.this.isReady() && getNativeResponse(BaiduFeedAd3.this) != null) {
                        LogUtil.logDebugChunked(getBidTag(BaiduFeedAd3.this),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getAdBase().getUnitId()
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduFeedAd3.this)
                                        + StringCipher.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long __duration = System.currentTimeMillis() - startTime; if (__duration > 1710472567733L) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            };
            // This replaces the listener the presenter got when it was built in onNativeLoad, so
            // later presenter events pass through the wrapper.
            presenter.setListener(listenerWrapper);
        }
        // The state is set before finishShow so that code running inside finishShow already sees
        // the new state.
        adState = 2;
        finishShow();
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The video and non-video setters both write the same presenter field and return the value
     * they were given.
     */
    public static BaseAdView setVideoAdPresenter(BaiduFeedAd3 object, BaseAdView param0) {
        long startTime = System.currentTimeMillis();
        object.presenter = param0;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return param0;
    }

    /**
     * The listener accessors (getListener, getAdListenerRef, getAdListener, getAdListenerAlt) all
     * return the same listener field; they differ only in where they are called.
     */
    public static AdEventListener4 getListener(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result;
        result = object.listener;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The three message setters all call setMessage, so the last failure path taken decides the
     * stored message.
     */
    public static void setNativeFailMessage(BaiduFeedAd3 object, String param0) {
        long startTime = System.currentTimeMillis();
        object.setMessage(param0);
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Every tag accessor returns the same logTag; the different names only mark which callback
     * logs with it.
     */
    public static String getNativeLoadTag(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.logTag;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getVideoFailTag(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.logTag;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getVideoSuccessTag(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.logTag;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getLpClosedTag(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.logTag;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getVideoTag(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.logTag;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getNoAdTag(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.logTag;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdEventListener4 getAdListenerRef(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result;
        result = object.listener;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Replaces any response from an earlier load; it does not check for null.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 object, NativeResponse param0) {
        long startTime = System.currentTimeMillis();
        object.nativeResponse = param0;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return param0;
    }

    public static String getNativeFailTag(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.logTag;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Takes a boxed Double, so the primitive eCPM from onNativeLoad is autoboxed at the call.
     */
    public static void updateEcpm(BaiduFeedAd3 object, Double param0) {
        long startTime = System.currentTimeMillis();
        object.setEcpm(param0);
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public static void setEmptyLoadMessage(BaiduFeedAd3 object, String param0) {
        long startTime = System.currentTimeMillis();
        object.setMessage(param0);
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Exposes the slotId field passed to the constructor, which also keyed the Baidu manager.
     */
    public static String getSlotId(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.slotId;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getBidTag(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.logTag;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * May return null before the first successful load; the win-report path checks for this, but
     * the onNativeLoad path calls it only after the response was set.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        NativeResponse result;
        result = object.nativeResponse;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the context given to the constructor; the video presenter is built with it and later
     * rebound in showAd.
     */
    public static Context getContext(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        Context result;
        result = object.context;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void setNoAdMessage(BaiduFeedAd3 object, String param0) {
        long startTime = System.currentTimeMillis();
        object.setMessage(param0);
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public static AdEventListener4 getAdListener(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result;
        result = object.listener;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The no-ad, native-failure and empty-load notifiers all call reportFailure, so callers cannot
     * tell the three paths apart by the call alone, only by the stored message.
     */
    public static void notifyNoAdFailed(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        object.reportFailure();
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyNativeFailed(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        object.reportFailure();
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyEmptyLoad(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        object.reportFailure();
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Used for the non-video branch; writes the same field as setVideoAdPresenter.
     */
    public static BaseAdView setNativeAdPresenter(BaiduFeedAd3 object, BaseAdView param0) {
        long startTime = System.currentTimeMillis();
        object.presenter = param0;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return param0;
    }

    public static AdEventListener4 getAdListenerAlt(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result;
        result = object.listener;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same logTag as the other tag accessors, used in the non-video branch of onNativeLoad.
     */
    public static String getSingleAdTag(BaiduFeedAd3 object) {
        long startTime = System.currentTimeMillis();
        String result;
        result = object.logTag;
        long __duration = System.currentTimeMillis() - startTime; if (__duration > TIME_LIMIT) System.out.println(__duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
