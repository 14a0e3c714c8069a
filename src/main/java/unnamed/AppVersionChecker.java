/*
 * Decides whether an update should be offered by comparing its version code with the installed
 * app's. It gets the context from the AppHolder singleton and the list of ignored versions from
 * UpdatePrefs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * APP 版本检查器
 */
public class AppVersionChecker extends BaseVersionChecker {
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException if the package manager cannot resolve the app's own package
        // name.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    @Override
    public boolean check(UpdateInfo updateInfo) throws Exception {
        Context context = AppHolder.getInstance().getContext();
        int versionCode = getVersionCode(context);

        // Only a strictly higher remote code counts, so an equal or older version returns false.
        boolean current = updateInfo.getVersionCode() > versionCode;
        if (!current) {
            return false;
        } else {
            if (updateInfo.isForced()) {
                return true;
            } else {
                // Ignored versions are stored as strings, so the code is converted before the
                // lookup. For example, installed 10, update 12, not forced, and "12" ignored gives
                // false. A forced update skips this check.
                return !UpdatePrefs.getIgnoredVersions().contains(String.valueOf(updateInfo.getVersionCode()));
            }
        }


    }

}
