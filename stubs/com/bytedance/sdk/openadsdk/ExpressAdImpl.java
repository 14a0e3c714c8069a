// Stand-in for the Pangle/CSJ ad SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** The express ad the stand-in serves: renders a plain view, shows it, and closes an interstitial again. */
class ExpressAdImpl implements TTNativeExpressAd {
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;

    ExpressAdImpl(Context context) {
        view = new FrameLayout(context);
    }

    @Override
    public void render() {
        Ui.post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(view, -1, -2);
            listener.onAdShow(view, 1);
        });
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(v -> this.listener.onAdClicked(v, 1));
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        Ui.post(() -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
