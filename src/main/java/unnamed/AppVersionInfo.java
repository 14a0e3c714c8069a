/*
 * Reads the app's version name from PackageManager and derives integer major, minor and patch
 * parts and a major-minor key from it, caching each in a static field. Every part getter first
 * calls getVersionName, then splits the name on a separator produced by StringDecoder and parses
 * one part by position.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    private static String versionName;
    /**
     * -1 means not yet parsed; a getter also returns it when the name has too few parts, and then
     * parsing is tried again on the next call.
     */
    private static int major = -1;
    private static int minor = -1;
    private static int patch = -1;
    private static String versionKey;

    private static int getMinor(Context context) {
        if (minor != -1) {
            return minor;
        }
        // String.split treats the separator as a regular expression; a part that is not a number
        // makes Integer.parseInt throw NumberFormatException.
        String[] split = getVersionName(context).split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (split.length < 2) {
            return minor;
        }
        minor = Integer.parseInt(split[1]);
        return minor;
    }

    public static int getPatch(Context context) {
        if (patch != -1) {
            return patch;
        }
        String[] split = getVersionName(context).split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (split.length < 3) {
            return patch;
        }
        patch = Integer.parseInt(split[2]);
        return patch;
    }

    private static int getMajor(Context context) {
        if (major != -1) {
            return major;
        }
        String[] split = getVersionName(context).split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (split.length == 0) {
            return major;
        }
        major = Integer.parseInt(split[0]);
        return major;
    }

    public static String getVersionKey(Context context) {
        // The key is built only while unset, so a key built while minor was still -1 keeps that
        // -1.
        if (versionKey == null || versionKey.equals("")) {
            versionKey = getMajor(context) + StringDecoder.decode(new byte[] {}, new byte[] {}) + getMinor(context);
        }
        return versionKey;
    }

    public static String getVersionName(Context context) {
        // If the lookup fails, versionName stays null, so the next call queries PackageManager
        // again and this call returns an empty string.
        if (versionName==null){
            PackageInfo packInfo;
            PackageManager manager = context.getPackageManager();
            try {
                packInfo = manager.getPackageInfo(context.getPackageName(),0);
                versionName = packInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return versionName==null?"":versionName;
    }
}
