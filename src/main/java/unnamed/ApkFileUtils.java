/*
 * Checks whether a path parses as an APK by asking the PackageManager for its archive info. A null
 * context, an empty path, a null result or any exception all count as not valid.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class ApkFileUtils {
    public static boolean isValidApk(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }
}
