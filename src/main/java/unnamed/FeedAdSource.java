/*
 * Loads one feed ad through the TTAdSdk library and exposes it to the bidding base class.
 * onLoadReport builds a slot with buildAdSlot4 and requests a feed ad. On success, the first
 * returned ad is stored in feedAd and wrapped as adWrapper, its report parameters are handled, and
 * then adListener is told. On error, loading is finished and errorMessage is set. getBidToken
 * builds the same slot to ask for a bidding token, fetchAdObject reads data out of the loaded ad,
 * and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdSource extends CsjBiddingAdapter {

    /**
     * Holds the first ad from the last successful load. It is null before any load and after
     * destroy.
     */
    public TTFeedAd feedAd;


    public FeedAdSource(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdEventListener4 feedListener, ContainerState containerState, String adUnitId) {
        super(context, adBase, positionConfigItem, feedListener, containerState, adUnitId);
        // While this inherited flag stays true, buildAdSlot4 adds supportRenderControl to every
        // slot it builds.
        mCheckConfig = true;
    }

    /**
     * Builds the slot used both for loading and for bid tokens. It asks for one ad with deep links
     * allowed, a 640x320 image size and orientation 1, plus the user id and media extra supplied
     * by the base class.
     */
    public final AdSlot buildAdSlot4() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // The inherited configureSlotBuilder adjusts the builder first, so render control and bid
        // markup are applied on top of its settings.
        configureSlotBuilder(builder);
        if (mCheckConfig) {
            builder.supportRenderControl();
        }

        // isEmpty is true for both null and empty text, so withBid is added only when adMarkup has
        // content; otherwise a plain slot is built.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Follows three nested fields starting from feedAd, then calls a method on the innermost
     * object and casts its result to JSONObject. It needs a loaded feedAd; a null link, missing
     * member or wrong type surfaces as the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射逐层取出广告对象内部的 JSON 数据
        JSONObject jsonData = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonData;
    }

    /**
     * Base cleanup runs first, then the ad is destroyed and its reference cleared, so a repeated
     * call skips the ad step.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues the feed load request, and the outcome is reported through one of the two listener
     * callbacks below.
     */
    @Override
    public void onLoadReport() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative ttAdNative = createTtAdNative();
        ttAdNative.loadFeedAd(buildAdSlot4(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The loading state ends before errorMessage is built as the code, a decoded text
                // and then msg.
                finishLoading();
                errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710472567971L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // 此处会有多条广告返回，只处理第一条广告。
                if (list != null && !list.isEmpty()) {
                    feedAd = list.get(0);
                    // The wrapper is built from the stored ad, the current adListener and this
                    // source, and it replaces any earlier adWrapper.
                    adWrapper = new CsjNativeAd(feedAd, adListener, FeedAdSource.this);
                    // Report parameters come from the ad's media extra info and are handled before
                    // onAdLoaded, so they are already set when the listener is notified.
                    handleReportParams(list.get(0).getMediaExtraInfo());
                    // With no listener, the ad and wrapper are still stored, but nobody is
                    // notified.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710472567971L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                } else {
                    // A null or empty list counts as a finished load with no ad; errorMessage,
                    // feedAd and adWrapper are left unchanged.
                    finishLoading();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1710472567972L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Ignores the activity and only calls the inherited resumeLoad.
     */
    @Override
    public void onResume(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        resumeLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a bidding token for the same slot a load would use, so it includes withBid whenever
     * adMarkup is set; false and 5 are passed straight to getBiddingToken.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        String token = ttAdManager.getBiddingToken(buildAdSlot4(), false, 5);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568026L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
