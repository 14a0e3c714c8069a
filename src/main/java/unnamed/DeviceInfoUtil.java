/*
 * Static wrappers that look up a DeviceInfoProvider for the given context and forward each query
 * to it. When no provider is available, they return null, or false for the two boolean checks.
 * Most methods use getInstance, but getOaid and getSdkVersion use obtain. isReady first checks
 * that an instance exists, then asks the static DeviceInfoProvider.isReady.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Holds no state, and every call fetches the provider again rather than caching it.
 */
public class DeviceInfoUtil
{
    public static boolean isReady(Context context)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);
        // Without a provider, the static readiness flag is never consulted.
        if (deviceInfoProvider == null)
        {
            return false;
        }
        return DeviceInfoProvider.isReady();
    }

    public static String getAndroidId(Context context)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        // A null result means no provider could be obtained, so callers must handle null.
        return deviceInfoProvider == null ? null : deviceInfoProvider.getAndroidId();
    }

    public static String getOaid(Context context)
    {
        // Looks the provider up through obtain, unlike the getInstance used by most other getters.
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.obtain(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.getOaid();
    }

    public static String getAppVersion(Context context)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.getAppVersion();
    }

    public static String getAppName(Context context)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.getAppName();
    }

    public static String getAppPackage(Context context)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.getAppPackage();
    }

    public static String getSdkVersion(Context context)
    {
        // Uses obtain like getOaid, not getInstance.
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.obtain(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.getSdkVersion();
    }

    public static String getDeviceModel(Context context)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.getDeviceModel();
    }

    public static String getOsVersion(Context context)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.getOsVersion();
    }

    public static String getBrand(Context context)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.getBrand();
    }

    public static boolean hasPermissions(Context context, List<String> permissionList)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        // Short-circuits to false when no provider exists, so a missing provider reads as
        // permissions not held.
        return deviceInfoProvider != null && deviceInfoProvider.hasPermissions(permissionList);
    }

    /**
     * Returns a raw List: null when there is no provider, otherwise whatever the provider returns
     * for the given permission names.
     */
    public static List filterPermissions(Context context, List<String> permissionList)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.filterPermissions(permissionList);
    }

    public static String getChannel(Context context)
    {
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);

        return deviceInfoProvider == null ? null : deviceInfoProvider.getChannel();
    }
}
