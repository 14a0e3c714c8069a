// Stand-in for the Pangle/CSJ ad SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private List<NativeAdImpl> nativeAds(AdSlot slot) {
        List<NativeAdImpl> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) ads.add(new NativeAdImpl(context));
        return ads;
    }

    private List<TTNativeExpressAd> expressAds(AdSlot slot) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) ads.add(new ExpressAdImpl(context));
        return ads;
    }

    /**
     * Every load here succeeds on the main thread and never calls onError. The real SDK fetches
     * ads over the network and reports failures through onError. Only the slot's ad count is used
     * from the request.
     */
    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        Ui.post(() -> listener.onNativeAdLoad(new ArrayList<>(nativeAds(slot))));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        Ui.post(() -> listener.onFeedAdLoad(new ArrayList<>(nativeAds(slot))));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        Ui.post(() -> listener.onDrawFeedAdLoad(new ArrayList<>(nativeAds(slot))));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        Ui.post(() -> listener.onNativeExpressAdLoad(expressAds(slot)));
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    /**
     * Banner, express draw-feed and interstitial requests all get the same plain express ad in
     * this stub.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Ui.post(() -> {
            TTFullScreenVideoAd ad = new FullScreenVideoAdImpl();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * The timeout is ignored, and loading and rendering always succeed. onSplashLoadFail and
     * onSplashRenderFail are never called here, unlike in the real SDK.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        Ui.post(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new SplashAdImpl(context));
        });
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
