package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

public class TrackerUtils2 {
    /** The current network type's name (wifi, 4g, ...). */
    public static String getNetworkType() {
        return NetworkUtils.getNetworkType().name();
    }
}
