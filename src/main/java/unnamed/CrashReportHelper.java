/*
 * Wraps Bugly's CrashReport: test crash triggers, posting caught exceptions, and setup that builds
 * a UserStrategy from the caller's device and version values and reads the app id from manifest
 * meta-data. readProcessName reads the current process name from a file path built around the pid,
 * which initCrashReport uses to decide whether this process uploads. Extra crash data comes from a
 * caller-supplied CrashExtrasProvider each time a crash is handled. getVersionName is a separate
 * package lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {

    /**
     * Each test method asks CrashReport to raise a crash of that kind.
     */
    public static void testJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void testNativeCrash() {
        CrashReport.testNativeCrash();
    }

    public static void testAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * Sends a handled throwable to Bugly without crashing.
     */
    public static void reportCaughtException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    /**
     * Every failure, including missing meta-data, is caught and printed, so a failed setup never
     * reaches the caller.
     */
    public static void initCrashReport(Context context, String channel, String deviceId, String deviceModel, String appVersion, String appBuild, boolean debuggable, CrashExtrasProvider extrasProvider) {
        try {
            String appPackageName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // 仅在主进程上报
            strategy.setUploadProcess(processName == null || processName.equals(appPackageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(channel);
            // Version string is a decoded format pattern filled with appVersion then appBuild.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion, appBuild));
            strategy.setAppPackageName(appPackageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return extrasProvider.provideExtras(crashType, errorType, errorMessage, errorStack);
                }
            });
            // If the application has no meta-data bundle, this throws and the outer catch handles
            // it.
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), debuggable, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the trimmed first line, or null when the file can't be read or is empty.
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String processName = reader.readLine();
            // readLine gives null at end of file, so trimming is skipped for null and empty lines.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Runs even after the return in the try, so the file is always closed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Gives null when PackageInfo is null but "" when the package is not found.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return (info == null) ? null : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Called from Bugly's crash callback with the crash details.
     */
    public interface CrashExtrasProvider {
        Map<String, String> provideExtras(int crashType, String errorType, String errorMessage, String errorStack);
    }

}
