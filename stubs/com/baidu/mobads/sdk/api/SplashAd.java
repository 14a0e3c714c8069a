// Stand-in for the Baidu Mobads SDK (vendor AAR, served by no registry): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class SplashAd {
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    /**
     * Here load always succeeds and show dismisses at once with nothing drawn, whereas the SDK
     * fetches an ad and shows it.
     */
    public void load() {
        Ui.post(() -> {
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            Ui.post(() -> listener.onAdFailed("not loaded"));
            return;
        }
        loaded = false;
        Ui.post(() -> {
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        loaded = false;
    }

    public String getECPMLevel() {
        return "0";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String price, HashMap<String, Object> info) {
    }
}
