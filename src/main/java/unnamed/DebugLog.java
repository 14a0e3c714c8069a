/*
 * Sends messages to Android's debug log under one tag decoded when the class loads, with an
 * optional condition gate.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String msg, boolean condition) {
        if (condition) {
            debugLog(msg);
        }
    }

    public static void debugLog(String msg) {
        Log.d(TAG, msg);
    }
}
