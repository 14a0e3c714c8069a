// Stand-in for the Tencent GDT (YLH) ad SDK (vendor AAR, served by no registry): only the members the app calls.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
