/*
 * Loads one native ad through the bytedance openadsdk for a position and passes it on wrapped in a
 * CsjNativeAd. buildAdSlot9 describes the request. getBidToken uses it to obtain a bidding token,
 * and onLoadReport uses it to start an asynchronous load whose listener either resets the load
 * state and reports a failure, or stores the first ad, sets adWrapper and notifies adListener.
 * fetchAdObject reads a JSONObject out of the stored ad by reflection, so it needs a successful
 * load first. destroy releases the SDK ad before the superclass cleanup. The static helpers give
 * the anonymous listener access to fields inherited from CsjBiddingAdapter.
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
 * 穿山甲Native广告加载器
 */
public class NativeAdLoader extends CsjBiddingAdapter {

    // 穿山甲的Native广告对象
    public TTNativeAd ttNativeAd;

    /**
     * All arguments go to CsjBiddingAdapter, which holds positionId, adListener, adCodeId and
     * adMarkup as used below.
     */
    public NativeAdLoader(Context context, AdBase csjSdk, PositionConfigBean.PositionConfigItem adSource, AdEventListener4 adListener, ContainerState adContainerState, String positionId) {
        super(context, csjSdk, adSource, adListener, adContainerState, positionId);
    }

    @Override
    public void onResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        resumeAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a single native ad with a 600x257 image and deep links allowed. getBidToken and
     * onLoadReport each build a fresh slot from it, so a token and a load use the same settings.
     */
    public final AdSlot buildAdSlot9() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // 有竞价数据时带上
        if (!TextUtils.isEmpty(adMarkup)) {
            // Bid markup is attached only when adMarkup is non-empty; with null or "" the slot is
            // a plain load.
            adSlotBuilder.withBid(adMarkup);
        }
        // The inherited hook runs after withBid, so it sees and can add to the full builder before
        // build.
        configureSlotBuilder(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射逐层读取 SDK 内部对象
        Object fieldValue = ReflectUtils.reflect(ttNativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Second step of the reflective chain, read from the object taken out of ttNativeAd. Any
        // missing field along the way surfaces as an exception, which the throws Throwable clause
        // passes to the caller.
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The invoked method's result is assigned to a JSONObject, so any other return type fails
        // at this assignment.
        JSONObject extraInfoJson = ReflectUtils.reflect(nestedValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfoJson;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a new slot on each call, so the token reflects whatever adMarkup holds at that
        // moment.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), false, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void onLoadReport() {
        long startTime = System.currentTimeMillis();
        // Only starts the load. The result arrives later in one of the listener callbacks, after
        // this method has returned.
        AdSlot adSlot = buildAdSlot9();
        TTAdNative ttAdNative = createTtAdNative();
        ttAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // In both failure paths the load state is reset before the failure is reported.
                resetAfterError(NativeAdLoader.this);
                // The message is the code, a fixed separator, then the SDK text. For example, code
                // 20001 with "no fill" becomes "20001", the separator, then "no fill".
                String combinedMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                reportError(NativeAdLoader.this,combinedMessage);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as a failure and reported through reportNoAd
                // rather than reportError.
                if (ads == null || ads.isEmpty()) {
                    resetAfterLoadFailure(NativeAdLoader.this);
                    reportNoAd(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept, matching setAdCount(1) in the slot.
                    ttNativeAd = ads.get(0);
                    // 业务自定义数据
                    handleReportParams(ttNativeAd.getMediaExtraInfo());
                    // 设置穿山甲广告视图
                    setAdWrapper(NativeAdLoader.this, new CsjNativeAd(ttNativeAd, getCallbackField(NativeAdLoader.this), NativeAdLoader.this));
                    // Logged under this loader's positionId.
                    LogUtil.logInfo(getPositionId(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // getLoadCallback and getAdListener both return adListener, so this only skips
                    // onAdLoaded when no listener is set.
                    if (getLoadCallback(NativeAdLoader.this) != null) {
                        getAdListener(NativeAdLoader.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }    }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // ttNativeAd is null if no ad was ever loaded; super.destroy runs in either case.
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors like this take the loader explicitly so the anonymous listener can reach
     * inherited fields through NativeAdLoader.this.
     */
    public static String getPositionId(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = nativeAdLoader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same view it stores, so callers can chain on it.
     */
    public static BaseAdView setAdWrapper(NativeAdLoader nativeAdLoader, BaseAdView adView) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.adWrapper = adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Used for the empty-list case; like reportError it delegates to reportFailed.
     */
    public static void reportNoAd(NativeAdLoader nativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.reportFailed(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }    }

    /**
     * Used for SDK onError; identical in effect to reportNoAd.
     */
    public static void reportError(NativeAdLoader nativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.reportFailed(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, the same field as getAdListener and getCallbackField.
     */
    public static AdEventListener4 getLoadCallback(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = nativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener4 getAdListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = nativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies the listener that CsjNativeAd is built with.
     */
    public static AdEventListener4 getCallbackField(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdEventListener4 result = nativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same effect as resetAfterError; both call resetLoadState.
     */
    public static void resetAfterLoadFailure(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAfterError(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
