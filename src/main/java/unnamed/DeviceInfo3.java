/*
 * Static helpers that read device, app, SIM and network details from Android system services,
 * mostly returning a fallback such as null, an empty string, zero or false instead of throwing.
 * Two values live in static fields: the large-screen result, computed once on the first call, and
 * a channel name that only the first non-empty setChannel call can store. The MAC lookup builds on
 * the local-address lookup, and several methods fetch TelephonyManager or ConnectivityManager by a
 * service name decoded at call time.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo3 {

    /**
     * Set once at class load: true on API level 19 or higher.
     */
    public static final boolean hasKitKat;
    private static String channelName;
    private static boolean isLargeScreen;
    private static boolean largeScreenChecked;

    /**
     * Masks screenLayout with 0xF to get the size bits and treats the large and xlarge sizes, 3
     * and 4, as large.
     */
    private static boolean isLargeScreenLayout(final Context paramContext) {
        return (paramContext.getResources().getConfiguration().screenLayout & 0xF) >= 3;
    }

    static {
        hasKitKat = Build.VERSION.SDK_INT >= 19;
    }

    /**
     * Caches the answer from the first call's context for the life of the process; contexts passed
     * later are ignored.
     */
    public static boolean checkLargeScreen(Context paramContext) {
        if (largeScreenChecked) {
            return isLargeScreen;
        }
        largeScreenChecked = true;
        isLargeScreen = isLargeScreenLayout(paramContext);
        return isLargeScreen;
    }

    public static String getAndroidId(Context paramContext) {
        // Null context returns null; otherwise reads a secure setting whose key is decoded at call
        // time.
        if (paramContext != null) {
            return Settings.Secure.getString(paramContext.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Any failure, such as the package lookup throwing, is logged and yields an empty string.
     */
    public static String getAppVersionName(Context paramContext) {
        try {
            String ver = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0).versionName;
            return ver;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stays 0 if the package lookup throws.
     */
    public static int getAppVersionCode(Context paramContext) {
        int verCode = 0;
        try {
            verCode = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verCode;
    }


    /**
     * The context is unused; returns the stored channel, or "" when none has been set.
     */
    public static String getChannel(Context paramContext) {
        if (TextUtils.isEmpty(channelName)) {
            return "";
        }
        return channelName;
    }

    /**
     * The decoded default is returned for a null context or when getting the operator throws.
     */
    public static String getSimOperator4(Context paramContext) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (paramContext == null) {
            return str;
        }
        try {
            String temp = ((TelephonyManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            return temp;
        } catch (Throwable mThrowable) {
        }
        return str;
    }


    public static int getScreenWidth(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getScreenResolution(Context paramContext) {

        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        // The result is width, then a decoded string, then height, all taken from the default
        // display's metrics.
        return widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightPixels;
    }

    public static boolean isNetworkConnected(Context paramContext) {
        boolean result = false;
        // False for a null context, a missing service or no active network; only a
        // NoSuchFieldError is caught here.
        if (paramContext == null) {
            return result;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connectivityManager == null) {
                return result;
            }
            NetworkInfo localNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (localNetworkInfo == null) {
                return result;
            }
            result = localNetworkInfo.isConnected();
        } catch (NoSuchFieldError localNoSuchFieldError) {
            localNoSuchFieldError.printStackTrace();
        }
        return result;
    }

    public static boolean isWifiConnected(Context paramContext) {
        boolean result = false;
        if (paramContext == null) {
            return result;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connectivityManager == null) {
                return result;
            }
            NetworkInfo localNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // True only when the active network is connected and of type 1,
            // ConnectivityManager.TYPE_WIFI; any exception leaves false.
            if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()) && (localNetworkInfo.getType() == 1)) {
                result = true;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return result;
    }

    /**
     * Any Throwable, including a null service, leaves the result null.
     */
    public static String getDeviceId2(Context context) {
        String str = null;
        try {
            str = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDeviceId();
        } catch (Throwable localThrowable) {
        }
        return str;
    }

    /**
     * Returns the first address on any interface that is not loopback and whose host text lacks
     * the decoded string; null when none qualifies or listing throws a SocketException.
     */
    public static InetAddress getLocalIpAddress() {
        InetAddress result = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                for (Enumeration<InetAddress> enumeration = networkInterface.getInetAddresses(); enumeration.hasMoreElements(); ) {
                    InetAddress localInetAddress = enumeration.nextElement();
                    if ((!localInetAddress.isLoopbackAddress()) && (localInetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1)) {
                        return localInetAddress;
                    }
                }
            }
        } catch (SocketException localSocketException) {
            localSocketException.printStackTrace();
        }
        return result;
    }

    /**
     * Formats the hardware address of the interface holding that local address as upper-case hex
     * pairs joined by colons; e.g. bytes 0x0a and 0xff (-1 signed) become "0A:FF", since & 0xFF
     * keeps negative bytes positive and one-digit values get a leading "0". Null if any step finds
     * nothing or throws.
     */
    public static String getMacAddress() {
        String str = null;
        try {
            InetAddress localInetAddress = getLocalIpAddress();
            if (localInetAddress == null) {
                return str;
            }
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(localInetAddress);
            if (networkInterface == null) {
                return str;
            }
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress == null) {
                return str;
            }
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < hardwareAddress.length; i++) {
                if (i != 0) {
                    buffer.append(':');
                }
                String s = Integer.toHexString(hardwareAddress[i] & 0xFF);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                buffer.append(s);
            }
            str = buffer.toString().toUpperCase();
        } catch (Exception localException) {
        }
        return str;
    }



    /**
     * Prefers the SIM country ISO, combined with the default locale's language by a decoded format
     * pattern; if that is empty or the lookup throws, the pattern is applied to the locale's
     * language and country instead, both lower-cased.
     */
    public static String getCountryCode(Context paramContext) {
        String str = null;
        Locale localLocale = Locale.getDefault();
        try {
            TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (localTelephonyManager != null)
            {
                str = localTelephonyManager.getSimCountryIso();
                if ((str != null) && (!str.equals("")))
                {
                    str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { localLocale.getLanguage().toLowerCase(), str.toLowerCase() });
                }
            }
        }
        catch (Throwable localThrowable) {}
        if ((str == null) || (str.equals("")))
        {
            str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { localLocale.getLanguage().toLowerCase(), localLocale.getCountry().toLowerCase() });
        }
        if (str == null)
        {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return str;
    }

    /**
     * Falls back to the default locale's country, lower-cased, when the SIM gives null or empty or
     * the lookup throws.
     */
    public static String getSimCountry(Context paramContext) {
        String str;
        str = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null)
                str = telephonyManager.getSimCountryIso();
        } catch (Throwable localThrowable) {
        }
        if ((str == null) || (str.equals("")))
            str = Locale.getDefault().getCountry().toLowerCase();
        return str;
    }

    /**
     * Returns "" when there is no active network or an exception occurs; otherwise picks a decoded
     * label for type 1 (TYPE_WIFI), one of four by subtype for type 0 (TYPE_MOBILE), and another
     * for any other type.
     */
    public static String getNetworkType(Context paramContext) {
        String str = "";
        try {
            ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
            if (localNetworkInfo == null) {
                return str;
            }
            if (localNetworkInfo.getType() == 1) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (localNetworkInfo.getType() == 0) {
                // Subtypes are TelephonyManager network-type codes sorted into groups: 1, 2, 4, 7
                // and 11 share one label, 3, 5, 6, 8, 9, 10, 12, 14 and 15 another, 13 (LTE) has
                // its own, and any other code gets the default.
                switch (localNetworkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return str;
    }

    /**
     * Only the first non-empty value is kept; once one is stored, later calls are ignored.
     */
    public static void setChannel(String channelName) {
        if (TextUtils.isEmpty(DeviceInfo3.channelName)) {
            DeviceInfo3.channelName = channelName;
        }
    }

    /**
     * Returns "" for a null context or when the call throws; otherwise whatever the line-number
     * lookup gives, which may be null.
     */
    public static String getPhoneNumber(Context paramContext) {
        if (paramContext != null) {
            try {
                return ((TelephonyManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getLine1Number();
            } catch (Throwable localThrowable) {
            }
        }
        return "";
    }
}
