// Stand-in for the device-risk SDK (cn.zenbedex.mobrisk): its fingerprint service is not reachable,
// so the black box is empty.
package cn.zenbedex.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final int COUNTRY_CN = 0;

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static String getBlackBox() {
        return "";
    }

    /**
     * This stub answers at once with an empty black box, whereas the SDK hands back a device
     * fingerprint string.
     */
    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) callback.onEvent("");
    }

    public static class Builder {
        private String partnerCode;
        private String appKey;
        private int country;
        private boolean installPackageList = true;
        private boolean sensor = true;

        public Builder partnerCode(String partnerCode) { this.partnerCode = partnerCode; return this; }
        public Builder appKey(String appKey) { this.appKey = appKey; return this; }
        public Builder country(int country) { this.country = country; return this; }
        public Builder disableInstallPackageList() { this.installPackageList = false; return this; }
        public Builder disableSensor() { this.sensor = false; return this; }
    }
}
