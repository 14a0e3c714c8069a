// Stand-in for the Pangle/CSJ ad SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        manager = new TTAdManager();
    }

    public static void start(Callback callback) {
        Ui.post(() -> {
            if (manager != null) callback.success();
            else callback.fail(4000, "init not called");
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
