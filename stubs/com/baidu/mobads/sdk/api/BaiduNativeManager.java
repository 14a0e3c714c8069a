// Stand-in for the Baidu Mobads SDK (vendor AAR, served by no registry): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private String appSid;

    public BaiduNativeManager(Context context, String appSid) {
        this.context = context;
        this.appSid = appSid;
    }

    public BaiduNativeManager(Context context, String appSid, boolean cacheVideo) {
        this(context, appSid);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * This stub always answers with one made-up ad and a finished video download and never calls
     * onNativeFail or onNoAd, whereas the SDK requests ads over the network.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        Ui.post(() -> {
            List<NativeResponse> ads = Collections.singletonList(new XAdNativeResponse());
            listener.onNativeLoad(ads);
            listener.onVideoDownloadSuccess();
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        Ui.post(() -> {
            List<ExpressResponse> ads = Collections.singletonList(new XExpressResponse(context));
            listener.onNativeLoad(ads);
            listener.onVideoDownloadSuccess();
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
