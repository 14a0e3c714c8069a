// Stand-in for the Tencent GDT (YLH) ad SDK (vendor AAR, served by no registry): only the members the app calls.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    public String getAppName() {
        return "";
    }

    public String getAuthorName() {
        return "";
    }

    public String getVersionName() {
        return "";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }
}
