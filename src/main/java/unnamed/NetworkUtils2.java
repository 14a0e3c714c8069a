/*
 * Reports the device's current IPv4 address as text, or null when it cannot. getIpAddress2 reads
 * the active network from the ConnectivityManager obtained through AppUtils2.getApplication(): on
 * a mobile connection it delegates to getMobileIpAddress, which scans the network interfaces, and
 * on Wi-Fi it converts the integer address from the WifiManager connection info with intToIp. Any
 * other connection type, or no connection, gives null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2 {

    /**
     * Get the first non-loopback IPv4 address while connected over mobile data
     * @return  address or null
     */
    public static String getMobileIpAddress(){
        // The interface scan runs only when the active network is connected and of mobile type;
        // the first matching address in enumeration order wins, and a SocketException is printed
        // and falls through to null.
        ConnectivityManager connManager = (ConnectivityManager) AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo mobInfo = connManager.getActiveNetworkInfo();
        if (mobInfo != null && mobInfo.isConnected() && mobInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            String ipaddress = inetAddress.getHostAddress();
                            return ipaddress;
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Reads the int lowest byte first, so bits 0 to 7 become the first group: 0x0100A8C0 gives
     * 192, 168, 0 and 1 in that order, joined by the decoded separators. Masking with 0xFF after
     * each shift keeps every group in 0 to 255 even for negative ints, since >> copies the sign
     * bit.
     */
    public   static String intToIp(int i) {

        return (i & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (i >> 8 & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (i >> 16 & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (i >> 24 & 0xFF);
    }


    public static String getIpAddress2() {
        ConnectivityManager connManager = (ConnectivityManager) AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                return getMobileIpAddress();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                WifiManager wifiManager = (WifiManager) AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The connection info's address is an int whose lowest byte is the first group,
                // which is the order intToIp writes.
                String ipAddress = intToIp(wifiInfo.getIpAddress());//得到IPV4地址
                return ipAddress;
            }
        } else {
            //当前无网络连接
            return null;
        }
        // Reached for a connected network that is neither mobile nor Wi-Fi.
        return null;
    }
}
