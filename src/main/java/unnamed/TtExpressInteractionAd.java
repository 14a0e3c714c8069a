/*
 * Loads and shows a single interaction express ad through the TTAdSdk, sizing the request from the
 * position's ad style. onLoadReport builds the slot, keeps the first returned ad, attaches
 * download and interaction listeners and renders it. The ad counts as loaded only when rendering
 * succeeds; a load error, an empty result or a render failure all go to onLoadFailed. showAd
 * reuses the stored ad and listener, so it does nothing until a load has stored an ad. destroy
 * releases the ad, after which showAd does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TtExpressInteractionAd extends CsjBiddingAdapter {
    /**
     * Set in the load callback; it is null before a load and after destroy, and showAd and
     * fetchAdObject both read it.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Chooses the express view size in buildAdSlot7.
     */
    public int adStyle;
    /**
     * Kept so showAd can attach the same listener again just before showing.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public TtExpressInteractionAd(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener4 adEventListener, ContainerState containerState, String tag) {
        super(context, adBase, positionConfigItem, adEventListener, containerState, tag);
        // Narrowed to int so that buildAdSlot7's switch can match it.
        this.adStyle = (int) positionConfigItem.getAdStyle();
    }

    @Override
    public void onLoadReport() {
        AdSlot adSlot = buildAdSlot7();
        createTtAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Records the SDK error code and message joined into one string before the base
                // class is told that the load failed.
                recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list is handled like an SDK error, because there is no ad to
                // render.
                if (list == null || list.size() == 0) {
                    onLoadFailed();
                    return;
                }
                // The slot asks for one ad (setAdCount(1)), so only the first entry is used.
                expressAd = list.get(0);
                handleReportParams(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new DownloadEventListener());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int type) {
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        onLoadFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The result arrives in onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing, without any callback, when no ad is loaded or no Activity is given.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new DownloadEventListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public String getBidToken() {
        // Built from the same slot that is used for loading, so the token matches the size and
        // code ID of the request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 2);
    }

    public final AdSlot buildAdSlot7() {
        // Any adStyle other than 52, 53 or 54 keeps 350 by 0; for example, style 53 gives 350 by
        // 525.
        int expressViewW = 350;
        int expressViewH = 0;
        switch (adStyle) {
            case 52:
                expressViewW = 350;
                expressViewH = 350;
                break;
            case 53:
                expressViewW = 350;
                expressViewH = 525;
                break;
            case 54:
                expressViewW = 350;
                expressViewH = 232;
                break;
        }

        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewW, expressViewH)
                .setImageAcceptedSize(640, 320);
        // When bid markup is present, it is attached so that this load serves that bid; otherwise
        // the request goes out without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }

        // Runs after the fixed settings, so whatever the base class adds is applied on top of
        // them.
        configureSlotBuilder(adSlotBuilder);

        return adSlotBuilder.build();
    }

    @Override
    public void destroy() {
        // The ad is destroyed and then cleared, so a later showAd or fetchAdObject sees no ad.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
    }

    // Reads a private field of the loaded ad by reflection and invokes a method on its value
    @Override
    public Object fetchAdObject() throws Throwable {
        // Throws if no ad is loaded or if the field or method is missing, and the caller receives
        // the Throwable.
        Field field = expressAd
                .getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object fieldValue = field.get(expressAd);
        Method method = fieldValue
                .getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Throws ClassCastException if the invoked method returns something other than a
        // JSONObject.
        return (JSONObject) method.invoke(fieldValue);
    }
}
