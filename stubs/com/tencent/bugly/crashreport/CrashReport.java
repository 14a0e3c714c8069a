// Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport): its native part can't load on a JVM,
// and nothing is uploaded. Caught exceptions are printed.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;

public class CrashReport {
    private static UserStrategy strategy;

    /**
     * Only keeps the strategy. Bugly installs its crash handlers here, but this stub catches
     * nothing.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static void postCatchedException(Throwable throwable) {
        if (throwable != null) throwable.printStackTrace();
    }

    public static void testJavaCrash() {
        throw new RuntimeException("test crash");
    }

    public static void testNativeCrash() {
        // Bugly causes a real native crash here, while this stub throws a Java exception instead.
        throw new UnsupportedOperationException("no native crash handler on this platform");
    }

    /**
     * Does nothing, whereas Bugly simulates an ANR.
     */
    public static void testANRCrash() {
    }

    public abstract static class CrashHandleCallback {
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        private final Context context;
        private boolean uploadProcess = true;
        private String deviceID;
        private String deviceModel;
        private String appChannel;
        private String appVersion;
        private String appPackageName;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public void setUploadProcess(boolean uploadProcess) { this.uploadProcess = uploadProcess; }
        public void setDeviceID(String deviceID) { this.deviceID = deviceID; }
        public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
        public void setAppChannel(String appChannel) { this.appChannel = appChannel; }
        public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
        public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
        public void setCrashHandleCallback(CrashHandleCallback callback) { this.crashHandleCallback = callback; }
    }
}
