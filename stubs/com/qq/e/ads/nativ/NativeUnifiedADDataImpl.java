// Stand-in for the Tencent GDT (YLH) ad SDK (vendor AAR, served by no registry): only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The native ad the stand-in serves: an image ad that reports exposure once bound and clicks on its views. */
class NativeUnifiedADDataImpl implements NativeUnifiedADData {
    private NativeADEventListener listener;

    @Override
    public String getTitle() {
        return "Ad";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImgUrl() {
        return "";
    }

    @Override
    public List<String> getImgList() {
        return Collections.emptyList();
    }

    @Override
    public int getAdPatternType() {
        return 1;
    }

    @Override
    public boolean isAppAd() {
        return false;
    }

    @Override
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    /**
     * Exposure fires from a posted task as soon as the ad is bound, with no visibility check, and
     * logoParams is ignored, so no ad logo is added.
     */
    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(c -> {
                    if (listener != null) listener.onADClicked();
                });
            }
        }
        container.post(() -> {
            if (listener != null) listener.onADExposed();
        });
    }

    /**
     * Plays nothing and never calls the media listener.
     */
    @Override
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
