/*
 * Two stateless static checks for connectivity. hasNetworkInterface looks for a network interface
 * whose name exactly matches either of two decoded strings. isNetworkAvailable asks the platform
 * ConnectivityManager whether the active network is available. Each method times itself from entry
 * and runs the same threshold print before every return. Neither method depends on the other or on
 * call order.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils3 {

    public static boolean hasNetworkInterface() {
        long a = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Collections.list copies the enumeration into a list so the for-each loop can walk
            // it. The loop returns on the first matching interface.
            for (final NetworkInterface intf : Collections.list(interfaces)) {
                // String.equals is exact and case-sensitive, so a name that differs only in case
                // does not match.
                if (intf.getName().equals(Global.getDecodeString(new byte[]{}, new byte[]{}))
                        || intf.getName().equals(Global.getDecodeString(new byte[]{}, new byte[]{}))) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1710472568491L) {
                        System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
            long b = System.currentTimeMillis() - a;
            if (b > 1710472568491L) {
                System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1710472568491L) {
            System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        long a = System.currentTimeMillis();
        // A null context returns false before any system service is looked up.
        if (context == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1710472568491L) {
                System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The service name is decoded at runtime and the result is cast to ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Global.getDecodeString(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1710472568491L) {
                System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, and that case is
            // treated as unavailable.
            if (networkInfo == null) {
                long b = System.currentTimeMillis() - a;
                if (b > 1710472568491L) {
                    System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // isAvailable reports whether connectivity is possible on this network, not that a
            // connection is already established.
            boolean result = networkInfo.isAvailable();
            long b = System.currentTimeMillis() - a;
            if (b > 1710472568491L) {
                System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
