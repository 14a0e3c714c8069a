// Stand-in for the Pangle/CSJ ad SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The feed / native / draw ad the stand-in serves: a plain view that reports show and clicks. */
class NativeAdImpl implements TTDrawFeedAd {
    private final FrameLayout view;

    NativeAdImpl(Context context) {
        view = new FrameLayout(context);
    }

    /**
     * The creative fields are fixed values in this stub: the title "Ad", empty texts, an icon with
     * an empty URL and no images. The real SDK returns the loaded ad's own creative.
     */
    @Override
    public String getTitle() {
        return "Ad";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public TTImage getIcon() {
        return new TTImage("");
    }

    @Override
    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    @Override
    public int getInteractionType() {
        return 3;
    }

    @Override
    public View getAdView() {
        return view;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> listener.onAdClicked(c, this));
        }
        for (View v : creativeViews) {
            v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
        }
        // The stub ignores the container and posts onAdShow once, right after registering, whether
        // or not the view is on screen.
        Ui.post(() -> listener.onAdShow(this));
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
    }

    @Override
    public void destroy() {
    }
}
