/*
 * A mutable bag of host-app details with plain getters and setters and no checks. Every field
 * stays null, 0 or false until its setter runs.
 */
package unnamed;

/** What the ad views need to know about the host app. */
public class SdkInfo {
    /**
     * Holds a Class object of an EventReporter2 subtype; it is stored as given, never created or
     * checked here.
     */
    private Class<? extends EventReporter2> adActivityClass;
    /**
     * Stays 0 until setVersionCode runs; it is independent of versionName, and neither is derived
     * from the other.
     */
    private int versionCode;
    /**
     * False unless set, so personalized ads are off by default.
     */
    private boolean personalizedAd;
    private String userId;
    private String imei;
    private String versionName;
    private String packageName;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Class<? extends EventReporter2> getAdActivityClass() {
        return adActivityClass;
    }

    public void setAdActivityClass(Class<? extends EventReporter2> adActivityClass) {
        this.adActivityClass = adActivityClass;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isPersonalizedAd() {
        return personalizedAd;
    }

    public void setPersonalizedAd(boolean personalizedAd) {
        this.personalizedAd = personalizedAd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
