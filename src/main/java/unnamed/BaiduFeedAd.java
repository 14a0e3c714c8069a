/*
 * Loads one Baidu feed ad through BaiduNativeManager, wraps the first NativeResponse returned in a
 * BaiduNativeAd, and reports bidding outcomes back to the Baidu SDK. loadAd registers a
 * FeedAdListener. On success its callbacks store the response and call onAdLoaded; otherwise they
 * record a failure message and call loadNext so the base loader moves on. The nativeResponse field
 * is the shared state: only onNativeLoad sets it, and showAd, fetchAdObject and reportBiddingFail
 * read it, so they act on a response only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader {

    /**
     * Built once from the constructor's context and appSid; loadAd replaces its sid with the
     * app-wide configured one before every request.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; afterwards it holds only that list's
     * first element.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context,
                       AdBase adRequest,
                       PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdEventListener4 listener,
                       ContainerState adCallback,
                       String baiduAppSid) {
        super(context, adRequest, positionConfigItem, listener, adCallback, baiduAppSid);
        // Reads the inherited appSid field, which exists only once the super constructor has run.
        baiduNativeManager = new BaiduNativeManager(context, appSid);
    }

    // Static accessors used by the anonymous listeners below.

    public static void notifyNoAd(BaiduFeedAd ad) {
        // Native failure, no-ad and an empty list all end here or in the twin methods below, each
        // after recording a failure message.
        ad.loadNext();
    }

    public static void reportError(BaiduFeedAd ad, String message) {
        ad.recordLoadFailure(message);
    }

    public static String getAdUnitIdOnNoAd(BaiduFeedAd ad) {
        return ad.adUnitId;
    }

    public static BaseAdView setAdResult(BaiduFeedAd ad, BaseAdView adResult) {
        ad.adWrapper = adResult;
        return adResult;
    }

    public static AdEventListener4 getAdListenerForCache(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse nativeResponse) {
        ad.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    public static String getAdUnitIdOnBidWin(BaiduFeedAd ad) {
        return ad.adUnitId;
    }

    public static void setFailMessage(BaiduFeedAd ad, String message) {
        ad.recordLoadFailure(message);
    }

    public static String getAdUnitIdOnVideoOk(BaiduFeedAd ad) {
        return ad.adUnitId;
    }

    public static AdEventListener4 getAdListener(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static String getAdUnitIdOnNativeFail(BaiduFeedAd ad) {
        return ad.adUnitId;
    }

    public static void notifyNativeFail(BaiduFeedAd ad) {
        ad.loadNext();
    }

    public static String getAdUnitIdOnLoad(BaiduFeedAd ad) {
        return ad.adUnitId;
    }

    public static Context getContext(BaiduFeedAd ad) {
        return ad.context;
    }

    /**
     * Called only from onNativeLoad, with the value parseRate derives from the response's ECPM
     * level.
     */
    public static void setEcpmPrice(BaiduFeedAd ad, Double ecpm) {
        ad.setEcpm(ecpm);
    }

    public static void setNoAdMessage(BaiduFeedAd ad, String message) {
        ad.recordLoadFailure(message);
    }

    public static AdEventListener4 getAdListenerOrNull(BaiduFeedAd ad) {
        return ad.listener;
    }

    public static String getAppSid(BaiduFeedAd ad) {
        return ad.appSid;
    }

    public static String getAdUnitIdOnVideoFail(BaiduFeedAd ad) {
        return ad.adUnitId;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        return ad.nativeResponse;
    }

    public static void notifyEmptyList(BaiduFeedAd ad) {
        ad.loadNext();
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of the stored response by reflection, so it is only meaningful after
        // onNativeLoad has stored one.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // Overrides the sid given at construction just before each request, so config changes take
        // effect per load.
        baiduNativeManager.setAppSid(AppContext.getConfig().getSid());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String mess) {
                // Code and message are joined into one string that is both logged and stored as
                // the failure reason.
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + mess;
                LogUtil.logError(getAdUnitIdOnNativeFail(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                reportError(BaiduFeedAd.this, errorMessage);
                // Returns control to the base loader so the next source can be tried.
                notifyNativeFail(BaiduFeedAd.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                LogUtil.logInfo(getAdUnitIdOnLoad(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a no-fill: a failure is recorded and loadNext
                // runs instead of onAdLoaded.
                if (nativeResponseList != null && nativeResponseList.size() != 0) {
                    // Only the first response is kept; any further entries in the list are
                    // ignored.
                    setNativeResponse(BaiduFeedAd.this, nativeResponseList.get(0));
                    // The price is parsed and stored only when isReady holds; otherwise the ECPM
                    // in the base class is left unchanged.
                    if (isReady()) {
                        double baiduEcpm = parseRate(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        setEcpmPrice(BaiduFeedAd.this, baiduEcpm);
                    }
                    // The wrapper is set before onAdLoaded fires, so a listener that calls showAd
                    // right away finds adWrapper populated.
                    setAdResult(BaiduFeedAd.this, new BaiduNativeAd(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getAdListenerForCache(BaiduFeedAd.this)));
                    if (getAdListenerOrNull(BaiduFeedAd.this) != null) {
                        BaiduFeedAd.getAdListener(BaiduFeedAd.this).onAdLoaded();
                    }
                } else {
                    setFailMessage(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyList(BaiduFeedAd.this);
                }
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onNoAd(int code, String mess) {
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + mess;
                LogUtil.logError(getAdUnitIdOnNoAd(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setNoAdMessage(BaiduFeedAd.this, errorMessage);
                notifyNoAd(BaiduFeedAd.this);
            }

            // Video download results are only logged; neither callback changes load state or calls
            // loadNext.
            @Override
            public void onVideoDownloadFailed() {
                LogUtil.logError(getAdUnitIdOnVideoFail(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.logInfo(getAdUnitIdOnVideoOk(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        BaseAdView adResult = this.adWrapper;
        // With no wrapper, no listener is attached and no win is reported, yet showInternal still
        // runs.
        if (adResult != null) {
            // Replaces the Context given at load time with the Activity passed in here.
            if (adResult instanceof BaiduNativeAd) {
                ((BaiduNativeAd)adResult).setContext(activity);
            }
            this.adWrapper.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onLoadReady() {
                    super.onLoadReady();
                    // The win is reported only when the loader is ready and a response exists,
                    // using the response's own ECPM level as the winning price.
                    if (BaiduFeedAd.this.isReady() && getNativeResponse(BaiduFeedAd.this) != null) {
                        LogUtil.logDebugChunked(getAdUnitIdOnBidWin(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdRequest().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSid(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                }
            });
        }
        // Runs after the listener is attached, so onLoadReady can report the win during display.
        showInternal(activity);
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        super.reportBiddingFail(loader);
        // No loss notice goes to Baidu when nothing was loaded, though the super call above has
        // already run.
        if (nativeResponse != null) {
            String rate = describeRate();
            HashMap params = buildLoaderInfo(loader);
            LogUtil.logDebugChunked(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdRequest().getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rate + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            // Sends the rate from describeRate and the map that buildLoaderInfo builds from the
            // given loader.
            nativeResponse.biddingFail(rate, params);
        }
    }
}
