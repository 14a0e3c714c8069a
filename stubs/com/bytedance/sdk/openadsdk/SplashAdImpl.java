// Stand-in for the Pangle/CSJ ad SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** The splash ad the stand-in serves: a plain view that is shown and then closed (skip). */
class SplashAdImpl implements CSJSplashAd {
    private final FrameLayout view;
    private SplashAdListener listener;

    SplashAdImpl(Context context) {
        view = new FrameLayout(context);
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public int getInteractionType() {
        return 3;
    }

    @Override
    public View getSplashView() {
        return view;
    }

    @Override
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    @Override
    public void showSplashView(ViewGroup container) {
        if (view.getParent() == null) container.addView(view);
        Ui.post(() -> {
            if (listener == null) return;
            listener.onSplashAdShow(this);
            listener.onSplashAdClose(this, 1);
        });
    }

    @Override
    public void showSplashClickEyeView(ViewGroup container) {
    }
}
