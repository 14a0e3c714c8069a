// Stand-in for the Baidu Mobads SDK (vendor AAR, served by no registry): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        if (pageSize > 0) this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    /**
     * This stub builds pageSize numbered items locally and never fails; for example, page 2 of 10
     * gives articles 11 to 20. The SDK fetches its items instead.
     */
    public void loadAd(int pageIndex, int channelId, boolean isShowAd) {
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 1; i <= pageSize; i++) {
            items.add(new CpuData((pageIndex - 1) * pageSize + i));
        }
        Ui.post(() -> listener.onAdLoaded(items));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int errorCode);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);
    }

    public interface DataPostBackListener {
    }
}
