/*
 * Process-wide boolean switches kept in static fields, so every caller shares one copy and no
 * instance is ever created. Each of the 24 fields has a getter and a setter that read or assign it
 * directly, with no checks, storage or change callbacks, so values live only in memory and start
 * again from their initializers in each new process. A few fields are reached through two
 * differently named accessors, and two notification switches are separate fields.
 */
package unnamed;

/**
 * Static on/off switches with getters and setters.
 */
public class FeatureFlags2 {

    /**
     * Fields with no initializer start false, the Java default; the 12 assigned true below start
     * enabled before any setter runs.
     */
    private static boolean analytics;
    private static boolean vibrate;
    private static boolean logEnabled = true;
    private static boolean updateCheck = true;
    /**
     * A separate field from notificationsEnabled further down: setting one never changes the
     * other, and each has its own getter and setter.
     */
    private static boolean notifyEnabled = true;
    private static boolean wifiOnly = true;
    private static boolean proxyEnabled;
    /**
     * Read by both getCacheEnabled and isCacheEnabled, and written by both setCacheEnabled and
     * setCache, so the four accessors act on this one value.
     */
    private static boolean cacheEnabled = true;
    private static boolean autoResume = true;
    private static boolean nightMode;
    private static boolean trackingEnabled;
    private static boolean showProgress = true;
    private static boolean adsEnabled;
    private static boolean verbose;
    private static boolean previewMode;
    private static boolean betaFeatures;
    private static boolean splashEnabled = true;
    private static boolean crashReport;
    /**
     * Read by both getSound and getSoundEnabled; setSoundEnabled is its only writer.
     */
    private static boolean soundEnabled = true;
    private static boolean debugMode;
    private static boolean notificationsEnabled = true;
    private static boolean fullscreen;
    private static boolean offlineMode = true;
    private static boolean sandbox = true;

    // --- Getters ---

    public static boolean getShowProgress() {
        // Getters return the field as it stands, with no lock and no computed default.
        return showProgress;
    }

    public static boolean getSplashEnabled() {
        return splashEnabled;
    }

    public static boolean getBetaFeatures() {
        return betaFeatures;
    }

    public static boolean getProxyEnabled() {
        return proxyEnabled;
    }

    public static boolean getCrashReport() {
        return crashReport;
    }

    public static boolean getVibrate() {
        return vibrate;
    }

    public static boolean getCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Reads the same field as getCacheEnabled, so the two always return the same value.
     */
    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static boolean getVerbose() {
        return verbose;
    }

    public static boolean getAnalytics() {
        return analytics;
    }

    public static boolean getNightMode() {
        return nightMode;
    }

    public static boolean getWifiOnly() {
        return wifiOnly;
    }

    public static boolean getPreviewMode() {
        return previewMode;
    }

    public static boolean getAdsEnabled() {
        return adsEnabled;
    }

    public static boolean getLogEnabled() {
        return logEnabled;
    }

    public static boolean getNotifyEnabled() {
        return notifyEnabled;
    }

    public static boolean getSandbox() {
        return sandbox;
    }

    public static boolean getDebugMode() {
        return debugMode;
    }

    public static boolean getAutoResume() {
        return autoResume;
    }

    /**
     * Reads the same field as getSoundEnabled.
     */
    public static boolean getSound() {
        return soundEnabled;
    }

    public static boolean getSoundEnabled() {
        return soundEnabled;
    }

    public static boolean getOfflineMode() {
        return offlineMode;
    }

    public static boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public static boolean getUpdateCheck() {
        return updateCheck;
    }

    public static boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    public static boolean getFullscreen() {
        return fullscreen;
    }

    // --- Setters ---

    public static void setSoundEnabled(boolean value) {
        // Setters assign unconditionally: passing the current value changes nothing, and no other
        // flag is touched.
        soundEnabled = value;
    }

    public static void setNightMode(boolean value) {
        nightMode = value;
    }

    public static void setDebugMode(boolean value) {
        debugMode = value;
    }

    public static void setAdsEnabled(boolean value) {
        adsEnabled = value;
    }

    public static void setProxyEnabled(boolean value) {
        proxyEnabled = value;
    }

    public static void setShowProgress(boolean value) {
        showProgress = value;
    }

    public static void setAutoResume(boolean value) {
        autoResume = value;
    }

    public static void setNotifyEnabled(boolean value) {
        notifyEnabled = value;
    }

    public static void setSandbox(boolean value) {
        sandbox = value;
    }

    public static void setLogEnabled(boolean value) {
        logEnabled = value;
    }

    public static void setBetaFeatures(boolean value) {
        betaFeatures = value;
    }

    public static void setVibrate(boolean value) {
        vibrate = value;
    }

    public static void setVerbose(boolean value) {
        verbose = value;
    }

    public static void setFullscreen(boolean value) {
        fullscreen = value;
    }

    public static void setAnalytics(boolean value) {
        analytics = value;
    }

    public static void setCacheEnabled(boolean value) {
        cacheEnabled = value;
    }

    public static void setNotificationsEnabled(boolean value) {
        notificationsEnabled = value;
    }

    public static void setOfflineMode(boolean value) {
        offlineMode = value;
    }

    /**
     * Writes the same field as setCacheEnabled; whichever of the two runs last decides the value.
     */
    public static void setCache(boolean value) {
        cacheEnabled = value;
    }

    public static void setCrashReport(boolean value) {
        crashReport = value;
    }

    public static void setWifiOnly(boolean value) {
        wifiOnly = value;
    }

    public static void setTrackingEnabled(boolean value) {
        trackingEnabled = value;
    }

    public static void setPreviewMode(boolean value) {
        previewMode = value;
    }

    public static void setUpdateCheck(boolean value) {
        updateCheck = value;
    }

    public static void setSplashEnabled(boolean value) {
        splashEnabled = value;
    }
}
