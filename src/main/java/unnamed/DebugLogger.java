package unnamed;

import android.util.Log;

/** Log of the image loader. */
public class DebugLogger {
    private static final String TAG = "ImageLoader";

    public static void log(String message, Object... args) {
        Log.d(TAG, String.format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, String.format(message, args));
    }

    public static void logError(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    public static void logException(Throwable e) {
        logError(e);
    }
}
