// Stand-in for Umeng crash SDK (com.umeng.umcrash): its native crash handler can't load on a JVM; nothing is sent.
package com.umeng.umcrash;

public class UMCrash {
    private static UMCrashCallback callback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
