/*
 * Reads an installed package's version name and code through one shared lookup that turns an
 * unknown package into null. In that case the name falls back to an empty string and the code to
 * 0.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class PackageInfoHelper {
    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        if (info == null) {
            return 0;
        }
        // getLongVersionCode exists from API 28 (P); older releases only offer the int versionCode
        // field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }
}
