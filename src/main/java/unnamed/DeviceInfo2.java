/*
 * Static helpers that read device, SIM, network, locale, time-zone, screen and clipboard state
 * through Android system services, each looked up by a name that StringDecoder.decode returns. Two
 * values are kept in static fields once read. The first is the device id. The second is a
 * dimension size found through a reflectively obtained resource id, which setViewHeight applies to
 * a view. Many readers catch failures and return a fallback value, while a few let exceptions
 * reach the caller. Device and ROM checks are delegated to RomUtils2.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo2 {

    /**
     * Codes returned by getNetworkTypeCode; that method produces only 1, 2 and 3.
     */
    public static final int NETWORK_TYPE_1 = 1;

    public static final int NETWORK_TYPE_2 = 2;

    public static final int NETWORK_TYPE_3 = 3;

    public static final int NETWORK_TYPE_4 = 4;

    public static final int NETWORK_TYPE_5 = 5;

    public static final int NETWORK_TYPE_6 = 6;

    private static String cachedText = "";
    /**
     * -1 means no size has been read yet; a failed lookup leaves it at -1, so each later call
     * retries the reflection.
     */
    private static int cachedDimensionPx = -1;
    /**
     * null until a read succeeds with the permission granted; it stays null when permission is
     * denied, so later calls try again.
     */
    private static String cachedDeviceId;

    /**
     * Returns 2 when RomUtils2.isManufacturerMatch() holds, else 3 when isBrandContainsAnyB()
     * holds, else 1; when both are true the manufacturer check wins.
     */
    public static int getNetworkTypeCode() {

        int code = NETWORK_TYPE_1;

        if (RomUtils2.isManufacturerMatch()) {
            code = NETWORK_TYPE_2;
        } else if (RomUtils2.isBrandContainsAnyB()) {
            code = NETWORK_TYPE_3;
        }

        return code;
    }

    public static boolean isUnsafeEnvironment() {
        // True if any of seven RomUtils2 checks holds; || stops at the first true one, so the
        // checks after it are not evaluated.
        return RomUtils2.isBrandMatch() ||
                RomUtils2.isBrandContainsAny() ||
                RomUtils2.isSupportedDevice() ||
                RomUtils2.isBrandContainsAnyB() ||
                RomUtils2.isModelMatch() ||
                RomUtils2.isModelMatchB() ||
                RomUtils2.isManufacturerMatch();
    }

    /**
     * 获得运营商
     */
    public static String getSimOperator3(Context context) {
        // This default is returned when context is null or when reading the operator throws, for
        // example on a null manager.
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String simOperator = telephonyManager.getSimOperator();
                operator = simOperator;
            } catch (Throwable ignored) {

            }
        }
        return operator;

    }

    /**
     * 获取设备Id
     */
    public static String getDeviceId(Context context) {
        /*
        高于 10 版本
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppSettings.getInstance().hasKey()) {
            // On Android 10 (Q) and above, or when AppSettings reports a key, an empty string is
            // returned and the cache is neither read nor filled.
            return "";
        }

        // A cached id is reused, so the service is queried at most until the first successful
        // read.
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The id is read only when the manager exists and the permission named by the decoded
        // string is granted; otherwise null is returned, unlike the empty string above.
        if (tm != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},
                new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            cachedDeviceId = tm.getDeviceId();
        }

        return cachedDeviceId;
    }

    /**
     * 设置 view 的高度
     */
    public static void setViewHeight(Context context,View view) {
        /*
        高于4.4的版本
         */
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Height comes from the cached reflective lookup; if that lookup failed it is -1,
            // which as a layout height equals ViewGroup.LayoutParams.MATCH_PARENT.
            int height = getReflectedDimensionSize(context);
            // A view that has no layout params yet is left unchanged.
            if(params != null) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     *  检查网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        try {
            if (context != null) {
                // The lookup uses the application context. A missing manager or no active network
                // yields false, and any failure other than NoSuchFieldError propagates to the
                // caller.
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        isConnected = mNetworkInfo.isConnected();
                    }
                }
            }
        } catch (NoSuchFieldError error) {
            error.printStackTrace();
        }
        return isConnected;
    }

    /**
     *  检查是否连接了 wifi
     */
    public static boolean isWifiConnected(Context context) {
        boolean isConnected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // Needs an active network that is both connected and of TYPE_WIFI, so a
                    // connected mobile network gives false.
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        isConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isConnected;
    }

    /**
     *  获取国家码
     */
    public static String getCountryCode(Context context) {
        // The default locale supplies the language in both branches and the country in the
        // fallback.
        Locale locale = Locale.getDefault();
        String countryCode = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (manager != null) {
                // A non-empty SIM ISO code is lowercased and combined with the locale language
                // through the decoded format pattern; if formatting throws, the raw ISO value is
                // kept.
                countryCode = manager.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(), countryCode.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }

        // With no SIM code (null, empty, or a failed service lookup), the locale's own language
        // and country are formatted with the same pattern.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (countryCode == null) {
            countryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return countryCode;
    }

    /**
     *  获取时区名称
     */
    public static String getTimeZoneName() {
        // Short, non-daylight display name in the default locale, returned whether or not daylight
        // time is in effect now.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 通过反射取得资源 id，读取并缓存其尺寸
     */
    public static int getReflectedDimensionSize(Context context) {
        // After the first successful lookup, the cached pixel size is returned without repeating
        // the reflection.
        if(cachedDimensionPx != -1) {
            return cachedDimensionPx;
        }

        try {
            // Loads a class by decoded name, builds it with its no-arg constructor, and reads a
            // public field whose string form is parsed as a resource id. For example, a field
            // printing as "42" gives id 42, and that dimension is converted to pixels.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Object object = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int id = Integer.parseInt(field.get(object).toString());
            cachedDimensionPx = context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            // Any failure, including a non-numeric field value, leaves the cache at -1, and -1 is
            // returned.
            e.printStackTrace();
        }

        return cachedDimensionPx;
    }

    public static String getComponentInfo(Context context) {
        // The context argument is not used; the result comes from the provider held by
        // ComponentManager's holder instance.
        return ComponentManager.holder.getInstance().getProvider().getInfo();
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        // Empty string when there is no active network or when the lookup throws, for example on a
        // null manager.
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if(networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            // Wi-Fi maps to one decoded label, mobile networks are labelled by subtype, and any
            // other connection type gets a separate label.
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                switch (nSubType){
                    // GPRS, EDGE, CDMA, 1xRTT and iDEN share one label, and the UMTS, EVDO and
                    // HSPA family shares another. Every other subtype, LTE included, falls to the
                    // default label.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    public static String getSimCountry(Context context) {
        String simCountry = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            if (manager != null) {
                // A null ISO code throws here; the exception is swallowed and simCountry stays
                // null, so the locale fallback applies.
                simCountry = manager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable ignored) {

        }

        if (simCountry == null || simCountry.equals("")) {
            // The locale country can itself be empty, so an empty string is a possible result.
            simCountry = Locale.getDefault().getCountry().toLowerCase();
        }

        return simCountry;
    }

    public static CharSequence getClipboardText(Context context) {
        try {
            ClipboardManager clipboard =
                    (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // null is returned if the service lookup or the read throws.
            return clipboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Unlike getClipboardText, no exception is caught here, so a failed lookup reaches the
        // caller.
        clipboard.setText(text);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context){
        // Width in pixels of the default display, as reported by Display.getWidth.
        return ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕尺寸
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Width and height joined by a decoded separator, width first; for example, 1080 and 2340
        // give "1080", then the separator, then "2340".
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * 按名称查找尺寸资源，找不到时返回 0
     */
    public static int getResourceDimensionSize(Context context){
        // getIdentifier takes a name, a type and a package, and returns 0 when no such resource
        // exists, in which case 0 is returned without reading a size. Once the resource is known
        // to exist, the lookup is repeated to get its id.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static void requestPermissionIfMissing(Activity activity){
        // A null activity is ignored; runtime permission checks exist only from Android 6.0 (M),
        // so older versions do nothing.
        if(activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {};
                // Request code 0 identifies this request in the activity's
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, permissions, 0);
            }

        }
    }

    private static String getReflectedString(String key, String defaultValue) {
        String result = null;
        try {
            // Finds a class, and a method on it that takes two Strings, by decoded names, then
            // calls the method with key and defaultValue; any reflective failure returns
            // defaultValue instead.
            Class reflectedClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method method = reflectedClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            result = (String) method.invoke(reflectedClass, key, defaultValue);
        } catch (Exception e) {
            result = defaultValue;
        }
        return result;
    }
}
