// Stand-in for the Baidu Mobads SDK (vendor AAR, served by no registry): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

class XExpressResponse implements ExpressResponse {
    private final FrameLayout view;
    private ExpressInteractionListener listener;

    XExpressResponse(Context context) {
        view = new FrameLayout(context);
    }

    @Override
    public String getECPMLevel() {
        return "0";
    }

    @Override
    public void biddingSuccess(String price) {
    }

    @Override
    public void biddingFail(String price, HashMap<String, Object> info) {
    }

    @Override
    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(v -> {
            if (this.listener != null) this.listener.onAdClick();
        });
    }

    /**
     * Render always succeeds here with an empty view, and each getExpressAdView call reports an
     * exposure, visible or not.
     */
    @Override
    public void render() {
        Ui.post(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, -1, -2);
        });
    }

    @Override
    public boolean isAdAvailable() {
        return true;
    }

    @Override
    public View getExpressAdView() {
        if (listener != null) Ui.post(listener::onAdExposed);
        return view;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public void bindInteractionActivity(Activity activity) {
    }
}
