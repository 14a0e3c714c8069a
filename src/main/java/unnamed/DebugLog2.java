/*
 * Static logging helpers that write only when a flag, read once at class load, is set. info, debug
 * and trace forward to Logger methods, while error writes to Log.e with TAG.
 */
package unnamed;

import android.util.Log;

public class DebugLog2 {
  public static final String TAG = StringDecoder2
      .decode(new byte[]{}, new byte[]{});
  public static final boolean ENABLED = FeatureFlags2.getSound();
  public static void info(String msg) {
    if (ENABLED) {
      Logger.logInfo(msg);
    }
  }
  public static void debug(String msg) {
    if (ENABLED) {
      Logger.logError(msg);
    }
  }
  public static void error(String msg) {
    if (ENABLED) {
      Log.e(TAG, msg);
    }
  }
  public static void trace(String msg) {
    if (ENABLED) {
      Logger.logDebug(msg);
    }
  }
}
