/*
 * Static logger that writes formatted messages to Android Log under one fixed tag, gated by a
 * public mutable flag.
 */
package unnamed;

import android.util.Log;

public final class UpdatePluginLogger {
    /**
     * Checked on every call. When it is false, String.format is skipped, so a bad format string
     * only throws while logging is enabled.
     */
    public static boolean enabled = true;
    private static final String TAG = "UpdatePluginLog";

    /**
     * Logs at error level with the throwable attached.
     */
    public static void logError(Throwable th, String str, Object... args) {
        if (enabled) {
            Log.e(TAG, String.format(str, args), th);
        }
    }

    public static void logDebug(String str, Object... args) {
        if (enabled) {
            Log.d(TAG, String.format(str, args));
        }
    }
}
