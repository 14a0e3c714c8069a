/*
 * Loads a single native feed ad through the TTAdSdk library for a bidding adapter. onLoadReport
 * requests an ad with the slot from buildPangleSlot and gets its answer through a callback. A
 * failure or an empty list resets state and reports an error, while a success keeps the first ad
 * in nativeAd, wraps it as loadedAd and tells adListener. getBidToken builds the same kind of slot
 * to ask for a bidding token, fetchAdObject digs a JSON object out of nativeAd by reflection, and
 * release destroys nativeAd before the superclass release.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲自渲染信息流广告加载器.
 */
@Deprecated
public class PangleNativeAdLoader extends CsjBiddingAdapter {

    /**
     * Null until a load succeeds, and release skips destroy while it is null.
     */
    public TTNativeAd nativeAd;

    public PangleNativeAdLoader(Context context, AdBase adRequest, PositionConfigBean.PositionConfigItem adData,
                                AdEventListener4 listener, ContainerState extras, String unitId) {
        super(context, adRequest, adData, listener, extras, unitId);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        attachActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadReport() {
        long startTime = System.currentTimeMillis();
        // Results come back only through the listener below.
        createTtAdNative().loadNativeAd(buildPangleSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                resetState();
                // The code and message are joined with a decoded separator into one error text,
                // after resetState has run.
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567997L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // Null and empty lists both count as failure and return early, so ads.get(0) below
                // never sees an empty list.
                if (ads == null || ads.isEmpty()) {
                    resetState();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472567997L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, and the slot asks for just one.
                nativeAd = ads.get(0);
                handleReportParams(nativeAd.getMediaExtraInfo());
                // loadedAd is set before onAdLoaded fires, so a listener reacting to the callback
                // finds it in place.
                loadedAd = new AdWrapper(nativeAd, adListener, PangleNativeAdLoader.this);
                Logger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567997L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildPangleSlot() {
        long startTime = System.currentTimeMillis();
        // Slot for one native ad of type 2 under positionKey, with deep links allowed and an
        // accepted image size of 600 by 257.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionKey)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // A non-empty adMarkup turns the request into a bid load; otherwise it is a plain load.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings, so anything it sets on the builder can override them.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // A new slot is built on every call, with the same settings as the load.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildPangleSlot(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reflection walks two fields by decoded name and then calls a decoded method whose result
        // is taken as a JSONObject; any failure propagates as a Throwable.
        Object reflect = ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object subReflect = ReflectUtils.reflect(reflect).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject mediaExtra = ReflectUtils.reflect(subReflect).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtra;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The ad is destroyed before the superclass release runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568010L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
