/*
 * Display condition that passes only when the device is not on Wi-Fi. checkAvailable samples
 * connectivity and stores the result, and isEnabled and isReady return the inverse of that stored
 * value, so they reflect the most recent check.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * WIFI 网络环境检测器
 */
public class WifiOnlyCondition extends AdDisplayChecker {

  /**
   * False until checkAvailable runs, so isEnabled and isReady return true before the first check.
   */
  private boolean wifiAvailable;

  private boolean isWifiConnected() {
    Context context = AppHolder.getInstance().getContext();
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Null when there is no active network, which counts as not Wi-Fi.
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return activeNetwork != null
        && activeNetwork.isConnected()
        && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
  }

  @Override
  public boolean isEnabled() {
    return !wifiAvailable;
  }

  @Override
  public boolean isReady() {
    return !wifiAvailable;
  }

  @Override
  public boolean checkAvailable(UpdateInfo pack) {
    wifiAvailable = isWifiConnected();
    return !wifiAvailable;
  }
}
