/*
 * Writes debug log lines under one fixed tag; logIf skips output when its flag is false.
 */
package unnamed;

import android.util.Log;

public class WebViewLogger {

    private final static String TAG = "CacheWebView";

    public static void logIf(String msg, boolean logEnabled) {
        if (logEnabled) {
            log(msg);
        }
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

}
