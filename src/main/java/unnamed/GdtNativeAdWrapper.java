/*
 * Loads one native unified ad from the SDK for a bidding slot and fits it into the base
 * reward-video bidding flow. onLoadReport builds a listener and requests a single ad. On success
 * the first item is kept in nativeAd, its eCPM and extra info go to the base class, a
 * NativeUnifiedAdWrapper becomes adShow and loaded is set. Failures are reported through
 * base-class methods. Bid results are then sent back to the SDK item: onBidSelected reports a loss
 * and onAdReady a win. The static helpers give outside code read and write access to the wrapper's
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdWrapper extends BiddingRewardVideoAd {

    /**
     * First ad item from the last successful load. It is null until onADLoaded stores it, and most
     * calls below check it before use.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAdWrapper(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem, AdEventListener4 listener, ContainerState containerState, String ratio) {
        super(context, adBase, configItem, listener, containerState, ratio);
    }

    /**
     * Returns the JSON read by extractReportJson. It needs a loaded ad and passes on any
     * reflection failure.
     */
    @Override
    public Object getReportData() throws Throwable {
        return extractReportJson();
    }

    @Override
    public void onBidSelected(String adId, int cpm) {
        if (nativeAd != null) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBase().getUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpm);
            nativeAd.sendLossNotification(cpm, 1, adId);
        }
    }

    @Override
    public void onAdReady() {
        if (nativeAd != null) {
            // The win is reported at the base class's floorPriceCents, not at the item's own eCPM.
            nativeAd.sendWinNotification(floorPriceCents);
        }
    }

    @Override
    public void onLoadReport() {
        NativeUnifiedAD nativeUnifiedAD;
        // Results arrive here after loadData below. Exactly one of the two callbacks is expected
        // per request.
        NativeADUnifiedListener nativeADListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as a plain load failure. Only onNoAD also sends the
                // bid request and the error text.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed(GdtNativeAdWrapper.this);
                } else {
                    // Only the first item is used, which matches the request for one ad.
                    nativeAd = list.get(0);
                    updatePrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    applyConfigMap(nativeAd.getExtraInfo());
                    // Video options are built only when videoMode is non-zero. For example, mode 1
                    // mutes both autoplay and the detail page, mode 2 leaves both unmuted, and
                    // mode 0 passes a null option.
                    VideoOption option = null;
                    if (getVideoModeValue(GdtNativeAdWrapper.this) != 0) {
                        boolean isMuted;
                        if (getVideoMode(GdtNativeAdWrapper.this) == 1) {
                            isMuted = true;
                        } else {
                            isMuted = false;
                        }
                        option = new VideoOption.Builder().setAutoPlayMuted(isMuted).setDetailPageMuted(isMuted).build();
                    }
                    // The display wrapper takes the item, the options and the ids, and showAd
                    // later uses it.
                    adShow = new NativeUnifiedAdWrapper(nativeAd, option, adUnitId, getAdBase().getUnitId(), posId, adConfig);
                    loaded = true;
                    // onAdLoaded fires only when adConfig is set. getConfigItem and getAdListener
                    // both return that same field.
                    if (getConfigItem(GdtNativeAdWrapper.this) != null) {
                        getAdListener(GdtNativeAdWrapper.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Sends a bid request with an empty id, price 0 and the value 3, then logs the
                // error code and message.
                sendBidRequest("", 0, 3);
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Two failure calls follow. The first runs handleLoadFailure, and the second
                // passes the code and message to reportLoadFailure.
                dispatchLoadFailed(GdtNativeAdWrapper.this);
                notifyFailure(GdtNativeAdWrapper.this, adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // extraParam goes to the SDK constructor only when it is non-empty.
        if (TextUtils.isEmpty(extraParam)) {
            nativeUnifiedAD = new NativeUnifiedAD(appContext, posId, nativeADListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(appContext, posId, nativeADListener, extraParam);
        }
        // Requests exactly one ad.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Installs an empty CompositeAdListener subclass built on adConfig with a null second
        // argument. When nothing has loaded, the activity is still attached.
        if (adShow != null) {
            adShow.setListener(new CompositeAdListener(adConfig, null) {
            });
        }
        attachActivity(activity);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK item is released if one was loaded.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }

    }

    @Override
    public void onResume() {
        // Resumes the SDK item after the base class, and skips this when no ad has loaded.
        super.onResume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    // Reads the SDK's internal report JSON through nested private fields
    public JSONObject extractReportJson() throws Throwable {
        // Makes three reflective reads in turn: a field of nativeAd, a field of that value, and a
        // field declared on the superclass of the second value's class, cast to JSONObject. A null
        // nativeAd fails at the first getClass call, and any null link throws.
        Object fieldValue = ReflectUtil.getFieldValue(nativeAd, nativeAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static helpers that reach the wrapper's fields and base-class methods from outside.
     */
    public static void notifyFailure(GdtNativeAdWrapper wrapper, String message) {
        wrapper.reportLoadFailure(message);
    }

    public static AdEventListener4 getAdConfig(GdtNativeAdWrapper wrapper) {
        return wrapper.adConfig;
    }

    /**
     * The setters return the value they stored, so they can be used inside expressions.
     */
    public static BaseAdView setAdShow(GdtNativeAdWrapper wrapper, BaseAdView baseAdView) {
        wrapper.adShow = baseAdView;
        return baseAdView;
    }

    public static boolean setLoaded(GdtNativeAdWrapper wrapper, boolean loaded) {
        wrapper.loaded = loaded;
        return loaded;
    }

    public static AdEventListener4 getConfigItem(GdtNativeAdWrapper wrapper) {
        return wrapper.adConfig;
    }

    /**
     * dispatchLoadFailed and notifyLoadFailed both just call handleLoadFailure.
     */
    public static void dispatchLoadFailed(GdtNativeAdWrapper wrapper) {
        wrapper.handleLoadFailure();
    }

    public static void notifyLoadFailed(GdtNativeAdWrapper wrapper) {
        wrapper.handleLoadFailure();
    }

    public static AdEventListener4 getAdListener(GdtNativeAdWrapper wrapper) {
        return wrapper.adConfig;
    }

    public static NativeUnifiedADData setNativeAd(GdtNativeAdWrapper wrapper, NativeUnifiedADData nativeUnifiedADData) {
        wrapper.nativeAd = nativeUnifiedADData;
        return nativeUnifiedADData;
    }

    public static NativeUnifiedADData getNativeAd(GdtNativeAdWrapper wrapper) {
        return wrapper.nativeAd;
    }

    public static String getPosId(GdtNativeAdWrapper wrapper) {
        return wrapper.posId;
    }

    public static String getLogTag(GdtNativeAdWrapper wrapper) {
        return wrapper.logTag;
    }

    public static String getAdUnitId(GdtNativeAdWrapper wrapper) {
        return wrapper.adUnitId;
    }

    /**
     * getVideoMode and getVideoModeValue both read videoMode.
     */
    public static int getVideoMode(GdtNativeAdWrapper wrapper) {
        return wrapper.videoMode;
    }

    public static int getVideoModeValue(GdtNativeAdWrapper wrapper) {
        return wrapper.videoMode;
    }
}
