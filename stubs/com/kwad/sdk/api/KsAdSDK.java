// Stand-in for the Kuaishou (kwad) ad and content SDK (vendor AAR, served by no registry): only the members the app calls.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    /** Null until {@link #init} ran, as callers check. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
    }

    public static void pauseCurrentPlayer() {
    }

    public static void resumeCurrentPlayer() {
    }
}
