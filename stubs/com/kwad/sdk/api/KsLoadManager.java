// Stand-in for the Kuaishou (kwad) ad and content SDK (vendor AAR, served by no registry): only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public String getBidRequestToken(KsScene scene) {
        return "";
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        // Every loader in this stub posts a fixed success to the main thread and never calls
        // onError, while the real SDK requests ads over the network and reports failures there;
        // the scene's position id is ignored.
        Ui.post(() -> {
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsAds.RewardVideo());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        Ui.post(() -> {
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsAds.FullScreenVideo());
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        Ui.post(() -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsAds.Interstitial()));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        Ui.post(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsAds.SplashScreen());
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        Ui.post(() -> {
            List<KsNativeAd> ads = new ArrayList<>();
            // Always returns exactly scene.adNum ads (at least one, see KsScene), whereas the real
            // SDK may return fewer than requested.
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsAds.Native());
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        Ui.post(() -> {
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsAds.Draw());
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        Ui.post(() -> {
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsAds.Feed());
            listener.onFeedAdLoad(ads);
        });
    }

    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return new KsTubePage(param);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}
