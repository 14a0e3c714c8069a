/*
 * Loads and shows a full-screen video ad through TTAdSdk. createAdSlot builds the request from
 * codeId and the optional adMarkup; getBidToken turns such a slot into a bidding token, and
 * onLoadReport uses a new slot to load the ad. A successful load stores the ad and its interaction
 * listener in the two public fields, passes media extra info on for reporting and tells adListener
 * the ad is loaded. showAd later reuses both fields to show the ad in an activity, and show-time
 * events from the SDK are forwarded to adListener. Until a load has succeeded, showAd does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告适配器，加载与展示均通过 TTAdSdk 完成
 */
public class FullScreenAdLoader extends CsjBiddingAdapter {
    /**
     * Ad from the last successful load, set in onFullScreenVideoAdLoad and read by showAd and
     * fetchAdObject; it stays null until then.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Interaction listener built in the same load callback; kept so showAd can attach that same
     * listener again before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go unchanged to CsjBiddingAdapter; this class adds no setup of its own.
     */
    public FullScreenAdLoader(Context context, AdBase adBase,
                                    PositionConfigBean.PositionConfigItem positionConfigItem,
                                    AdEventListener4 listener4, ContainerState containerState, String str) {
        super(context, adBase, positionConfigItem, listener4, containerState, str);
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads two nested objects out of the loaded ad by reflection, calls a method on the
        // innermost one and casts its result to JSONObject. It needs fullScreenVideoAd from a
        // successful load; a reflection failure or a result of another type surfaces through the
        // declared Throwable.
        JSONObject mAdExtra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567988L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdExtra;
    }

    public final AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Express size 500 by 500, deep links on and orientation 1 are the same for every request;
        // only codeId and adMarkup vary between loaders.
        AdSlot.Builder builder = new AdSlot.Builder()
                                           .setCodeId(codeId)
                                           .setExpressViewAcceptedSize(500.0f, 500.0f)
                                           .setSupportDeepLink(true)
                                           .setOrientation(1);
        // TextUtils.isEmpty covers both null and empty, so without markup the slot is a plain
        // request with no bid attached.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The builder goes to configureSlotBuilder before build, so any settings it applies end up
        // in the returned slot.
        configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567987L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new slot is built on every call, so the token follows the current codeId and adMarkup;
        // the arguments true and 8 are passed as they stand.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567987L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadReport() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each load builds its own slot, so adMarkup is read again here rather than reused from
        // the bid token call.
        AdSlot adSlot = createAdSlot();
        // The outcome of the load comes back in the listener methods below, not as a return value
        // of this method.
        createTtAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            /**
             * load error
             *
             * @param code The error code.
             * @param message The error message.
             */
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // toString() here is the anonymous listener's own, not the loader's, because an
                // unqualified call inside an anonymous class resolves to that class's members
                // first.
                LogUtil.logError(FullScreenAdLoader.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenAdLoader.this.adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenAdLoader.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullScreenAdLoader.this.clearLoadState();
                // Code and message are joined into one string, so reportLoadError receives a
                // single error text rather than the numeric code alone.
                FullScreenAdLoader.this.reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472568023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * Cache full-screen video successful
             */
            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // Caching callbacks only log or do nothing; the ad kept for showing is the one
                // handed to onFullScreenVideoAdLoad.
                LogUtil.logInfo(FullScreenAdLoader.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472568023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * Cache full-screen video successful
             * @param fullScreenVideoAd Full-screen video ads
             */
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                // The ad passed here is not stored; fullScreenVideoAd is set in
                // onFullScreenVideoAdLoad.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472568023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * load full-screen video successful
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(FullScreenAdLoader.this.logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenAdLoader.this.adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenAdLoader.this.codeId);
                // The ad is stored first because the report, download listener and interaction
                // listener steps below all read it through the field.
                FullScreenAdLoader.this.fullScreenVideoAd = ttFullScreenVideoAd;
                FullScreenAdLoader.this.handleReportParams(FullScreenAdLoader.this.fullScreenVideoAd.getMediaExtraInfo());
                FullScreenAdLoader.this.fullScreenVideoAd.setDownloadListener(new DownloadEventListener());
                FullScreenAdLoader fullScreenVideoAdAdapter = FullScreenAdLoader.this;
                // The listener is assigned to the field and used in one expression, so the object
                // kept in interactionListener is the one attached to the ad here.
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener = (fullScreenVideoAdAdapter.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    /**
                     * Full-screen video ad impression
                     */
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenAdLoader.this.adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenAdLoader.this.codeId);
                        // Each callback checks adListener for null, so a loader built without a
                        // listener still handles SDK events.
                        if (FullScreenAdLoader.this.adListener != null) {
                            // An impression is forwarded as onLoadReady, then logged with the
                            // container's tag, or an empty tag when containerState is null.
                            FullScreenAdLoader.this.adListener.onLoadReady();
                        }
                        ContextSingleton.getInstance(FullScreenAdLoader.this.application)
                                .logEvent(FullScreenAdLoader.this.containerState != null ? FullScreenAdLoader.this.containerState.getTag() : "");
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710472567967L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * full-screen video bar click
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A click on the video bar is the only click this listener forwards, as
                        // onAdClicked.
                        if (FullScreenAdLoader.this.adListener != null) {
                            FullScreenAdLoader.this.adListener.onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710472567967L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * full-screen video ad's close
                     */
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenAdLoader.this.adListener != null) {
                            // A close is forwarded as two calls in this order: onLoadStart, then
                            // onAdClosed.
                            FullScreenAdLoader.this.adListener.onLoadStart();
                            FullScreenAdLoader.this.adListener.onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710472567967L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * Full-screen video skip callback
                     */
                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenAdLoader.this.adListener != null) {
                            // A skip reaches the listener as onSkippedVideo, with no other side
                            // effect.
                            FullScreenAdLoader.this.adListener.onSkippedVideo();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710472567967L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * Full-screen video playback is complete
                     */
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenAdLoader.this.adListener != null) {
                            // Completion is forwarded as onLoadError; ContextSingleton is
                            // refreshed whether or not a listener is set.
                            FullScreenAdLoader.this.adListener.onLoadError();
                        }
                        ContextSingleton.getInstance(FullScreenAdLoader.this.application).refresh();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1710472567967L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                fullScreenVideoAdAdapter.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(adInteractionListener);
                if (FullScreenAdLoader.this.adListener != null) {
                    // onAdLoaded comes last, after both fields are set, so a listener that calls
                    // showAd from it finds the ad and its listener ready.
                    FullScreenAdLoader.this.adListener.onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710472568023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567988L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This loader reports FULL_VIDEO as its source type on every call.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567988L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd videoAd = this.fullScreenVideoAd;
        // With no loaded ad or no activity, nothing is shown and no listener is touched.
        if (!(videoAd == null || activity == null)) {
            // Download and interaction listeners are attached again right before showing, so the
            // show uses the stored listener even if the ad's listeners were replaced after
            // loading.
            videoAd.setDownloadListener(new DownloadEventListener());
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shown with the GAME_GIFT_BONUS scene and a null last argument.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567988L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportedAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472567988L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true without checking anything.
        return true;
    }
}
