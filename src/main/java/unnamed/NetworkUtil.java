/*
 * Turns the device's current connection type, as reported by the utilcode NetworkUtils helper,
 * into a display string. The type comes only from NetworkUtils.getNetworkType(). Each network type
 * has its own branch, which returns a label decoded by StringDecoder.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkUtil {
    /**
     * The type is read again at every call and nothing is cached, so two calls can return
     * different labels if the network changes between them.
     */
    public static String getNetworkName(Context context) {
        long start = System.currentTimeMillis();
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // There is one branch for each listed type: 4G, 3G, 2G, unknown, Wi-Fi, Ethernet and no
        // network. NETWORK_UNKNOWN has its own label, separate from default. The default branch
        // only catches types outside these seven.
        switch (type) {
            case NETWORK_4G:
                String name4g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed4g = System.currentTimeMillis() - start;
                if (elapsed4g > 1710472568365L) System.out.println(elapsed4g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return name4g;
            case NETWORK_3G:
                String name3g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed3g = System.currentTimeMillis() - start;
                if (elapsed3g > 1710472568365L) System.out.println(elapsed3g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return name3g;
            case NETWORK_2G:
                String name2g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed2g = System.currentTimeMillis() - start;
                if (elapsed2g > 1710472568365L) System.out.println(elapsed2g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return name2g;
            case NETWORK_UNKNOWN:
                String nameUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedUnknown = System.currentTimeMillis() - start;
                if (elapsedUnknown > 1710472568365L) System.out.println(elapsedUnknown + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nameUnknown;
            case NETWORK_WIFI:
                String nameWifi = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedWifi = System.currentTimeMillis() - start;
                if (elapsedWifi > 1710472568365L) System.out.println(elapsedWifi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nameWifi;
            case NETWORK_ETHERNET:
                String nameEthernet = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedEthernet = System.currentTimeMillis() - start;
                if (elapsedEthernet > 1710472568365L) System.out.println(elapsedEthernet + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nameEthernet;
            // This branch is reached when no connection is active, and it still returns a label.
            case NETWORK_NO:
                String nameNone = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedNone = System.currentTimeMillis() - start;
                if (elapsedNone > 1710472568365L) System.out.println(elapsedNone + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nameNone;
            // Makes the switch total, so any enum constant not listed above still yields a label
            // and the method always returns.
            default:
                String nameDefault = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedDefault = System.currentTimeMillis() - start;
                if (elapsedDefault > 1710472568365L) System.out.println(elapsedDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return nameDefault;
        }
    }
}
