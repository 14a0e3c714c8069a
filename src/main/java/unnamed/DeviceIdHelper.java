/*
 * Static wrappers over DeviceInfo for identifiers, install time and version name.
 */
package unnamed;

import android.content.Context;

/** Device and install facts sent with the remote-config request. */
public class DeviceIdHelper {
    /**
     * Lookups that take no Context parameter use the application context from AppContextHolder;
     * the others use the context passed in.
     */
    private static Context context() {
        return AppContextHolder.getContext();
    }

    public static String getImid() {
        return DeviceInfo.getImei(context());
    }

    public static String getOaid() {
        return DeviceInfo.getOaid();
    }

    public static long getInstallTime(Context context) {
        return DeviceInfo.getFirstInstallTime(context);
    }

    public static String getBuildVersion(Context context) {
        return DeviceInfo.getAppVersionName(context);
    }

    public static String getAndroidId(Context context) {
        return DeviceInfo.getAndroidId(context);
    }

    public static String getLda() {
        return DeviceInfo.getDeviceUniqueId(context());
    }
}
