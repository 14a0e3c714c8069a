// Stand-in for the Kuaishou (kwad) ad and content SDK (vendor AAR, served by no registry): only the members the app calls.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ads the stand-in serves: each shows, plays to its end and closes; a reward video grants its reward. */
final class KsAds {
    private KsAds() {
    }

    static final class RewardVideo implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;
        private boolean shown;

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public boolean isAdEnable() {
            return !shown;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            shown = true;
            // The stub shows no video: one main-thread task reports play start, play end, reward
            // and page dismiss back to back, whereas the real SDK opens its own video page and
            // reports these events as the user watches.
            Ui.post(() -> {
                if (listener == null) return;
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
                listener.onPageDismiss();
            });
        }
    }

    static final class FullScreenVideo implements KsFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;
        private boolean shown;

        @Override
        public boolean isAdEnable() {
            return !shown;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            shown = true;
            // The same instant sequence as the reward video but without a reward, and
            // onSkippedVideo never fires in this stub.
            Ui.post(() -> {
                if (listener == null) return;
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onPageDismiss();
            });
        }
    }

    static final class Interstitial implements KsInterstitialAd {
        private AdInteractionListener listener;

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            Ui.post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onAdClosed();
                listener.onPageDismiss();
            });
        }
    }

    static final class SplashScreen implements KsSplashScreenAd {
        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public View getView(Context context, SplashScreenAdInteractionListener listener) {
            FrameLayout view = new FrameLayout(context);
            view.setOnClickListener(v -> listener.onAdClicked());
            Ui.post(() -> {
                listener.onAdShowStart();
                listener.onAdShowEnd();
            });
            return view;
        }
    }

    static final class Draw implements KsDrawAd {
        private AdInteractionListener listener;
        private FrameLayout view;

        @Override
        public View getDrawView(Context context) {
            if (view != null) return view;
            view = new FrameLayout(context);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            // Show and play start are reported once, after the first getDrawView; pause, end and
            // error never follow, unlike a real draw ad, whose video plays inside the feed.
            Ui.post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoPlayStart();
            });
            return view;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }
    }

    static final class Feed implements KsFeedAd {
        private AdInteractionListener listener;
        private FrameLayout view;

        @Override
        public void setVideoSoundEnable(boolean enable) {
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public View getFeedView(Context context) {
            if (view != null) return view;
            view = new FrameLayout(context);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            Ui.post(() -> {
                if (listener != null) listener.onAdShow();
            });
            return view;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }
    }

    static final class Native implements KsNativeAd {
        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public String getAppName() {
            return "";
        }

        @Override
        public String getAppIconUrl() {
            return "";
        }

        @Override
        public String getAdDescription() {
            return "Ad";
        }

        @Override
        public String getActionDescription() {
            return "";
        }

        @Override
        public String getAdSource() {
            return "";
        }

        @Override
        public int getInteractionType() {
            return 2;
        }

        @Override
        public List<KsImage> getImageList() {
            return Collections.emptyList();
        }

        @Override
        public View getVideoView(Context context, KsVideoPlayConfig config) {
            return null;
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
            for (View v : clickViews) {
                v.setOnClickListener(c -> listener.onAdClicked(c, this));
            }
            Ui.post(() -> listener.onAdShow(this));
        }
    }
}
