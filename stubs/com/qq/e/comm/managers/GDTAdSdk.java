// Stand-in for the Tencent GDT (YLH) ad SDK (vendor AAR, served by no registry): only the members the app calls.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {
        public String getBuyerId(Map<String, Object> params) {
            return "";
        }

        /** No app download is pending in the stand-in: nothing to show. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
