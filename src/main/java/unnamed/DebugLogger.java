/*
 * Static helpers that format a message and write it to logcat at debug, warning or error level
 * under one fixed tag.
 */
package unnamed;

import android.util.Log;

/** Log lines of the image loader. */
public final class DebugLogger {
    private static final String TAG = "ImageLoader";

    private DebugLogger() {
    }

    /**
     * message is a String.format pattern filled from args.
     */
    public static void log(String message, Object... args) {
        Log.d(TAG, String.format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, String.format(message, args));
    }

    public static void logError(Throwable error) {
        Log.e(TAG, error.getMessage(), error);
    }

    public static void logException(Throwable error) {
        logError(error);
    }
}
