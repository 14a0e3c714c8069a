/*
 * Collects device, network, app and identity values through static methods, many of them keyed by
 * strings that StringDecoder produces at call time. Several results are cached in static fields
 * (IMEI, MAC address, Android ID, tablet flag, install time, location), so the first lookup that
 * is stored decides the answers for the rest of the process. initAsync hands one background task
 * to HandlerUtils that fills the OAID and user-agent fields, which getOaid and getUserAgent only
 * read, so both return null until that task or an explicit setter has run. getDeviceUniqueId walks
 * a fallback chain through AppConfig, ClipboardCodeResolver and getAndroidId. Each method closes
 * with a timing check that prints the elapsed milliseconds only past a very large fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Computed once at class load from the running platform's API level; true on API 19 and above.
     */
    public static final boolean isAtLeastKitKat = Build.VERSION.SDK_INT >= 19;
    /**
     * Null means not yet looked up, or the last lookup produced null, so getImei asks again; on
     * API 29 and above an empty string is stored and then returned from the cache.
     */
    private static String imei = null;
    private static String userAgent;
    private static String androidId;
    /**
     * Set only when a lookup returns non-null, so a null result is retried on the next call while
     * an empty string sticks.
     */
    private static String cachedMacAddress = null;
    /**
     * Marks isTablet as valid; once set, getIsTablet never recomputes for the life of the process.
     */
    private static boolean tabletChecked;
    private static boolean isTablet;
    private static String oaid;
    /**
     * Becomes true only after initAsync has handed its task to HandlerUtils, and from then on
     * initAsync returns at once.
     */
    private static boolean initScheduled;
    /**
     * Zero means not fetched yet or the package lookup failed, which makes getFirstInstallTime
     * query PackageManager again.
     */
    private static long firstInstallTime;
    /**
     * Holds longitude first and latitude second, the order getLocation builds the array in.
     */
    private static double[] lastLocation;

    /**
     * Decides by the app's targetSdkVersion, not the device's API level: a target of 29 or higher
     * logs a warning and returns a decoded constant without touching telephony. Below that, the
     * subscriber ID is read only when the permission named by the decoded string is granted,
     * otherwise another decoded constant is returned.
     */
    public static String getImsi(Context context) {
        String imsi = null;
        long startTime = System.currentTimeMillis();
        int targetVer = context.getApplicationInfo().targetSdkVersion;
        if (targetVer >= 29) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imsi = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            int granted = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (granted == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                imsi = telephonyManager.getSubscriberId();
            } else {
                imsi = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; the same
        // check closes each return path in the methods below.
        if (elapsed > 1710472568489L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imsi;
    }

    /**
     * Reads an integer secure setting named by a decoded string, defaulting to 0 when it is
     * absent; any nonzero value counts as enabled, and any throwable, including a null context,
     * yields false.
     */
    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled;
        try {
            ContentResolver cr = context.getContentResolver();
            int result = Settings.Secure.getInt(cr, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            enabled = result != 0;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display d = wm.getDefaultDisplay();
        d.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Joins width and height with a decoded separator, so 1080 by 2340 gives 1080, the
        // separator, then 2340.
        String result = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * A null context returns false at once; true comes only when an active network exists and
     * reports itself connected, and any exception is printed and gives false.
     */
    public static boolean isNetworkConnected(Context ctx) {
        long startTime = System.currentTimeMillis();
        boolean bool = false;
        if (ctx == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != conn) {
                NetworkInfo info = conn.getActiveNetworkInfo();
                if (null != info && info.isConnected()) bool = true;
                else bool = false;
            } else {
                bool = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bool;
    }

    public static boolean isManufacturerMatch() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String trim;
        // A null manufacturer is replaced by a decoded string so trim and the comparison below
        // never see null.
        if (manufacturer == null) trim = StringDecoder.decode(new byte[]{}, new byte[]{});
        else trim = manufacturer.trim();
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The comparison ignores case, so a manufacturer value differing from the pattern only in
        // letter case still matches.
        boolean result = pattern.equalsIgnoreCase(trim);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int count = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * Same logic as isAdbEnabled with a different decoded setting name: nonzero means enabled,
     * while a missing setting or any throwable gives false.
     */
    public static boolean isDevModeEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled;
        try {
            ContentResolver cr = context.getContentResolver();
            int result = Settings.Secure.getInt(cr, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            enabled = result != 0;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    /**
     * Repeats isManufacturerMatch step for step; only the separately decoded pattern on the
     * comparison line can make its answer differ.
     */
    public static boolean isManufacturerMatchAlt() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String trim;
        if (manufacturer == null) trim = StringDecoder.decode(new byte[]{}, new byte[]{});
        else trim = manufacturer.trim();
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean result = pattern.equalsIgnoreCase(trim);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Chooses the source by API level: below 23 the WifiInfo address, exactly 23 the shell
     * command, 24 and above the network interface scan. A cached non-null value short-circuits all
     * of them.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedMacAddress != null) {
            String cached = cachedMacAddress;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cached;
        }
        int apiLevel = Build.VERSION.SDK_INT;
        String mac;
        if (apiLevel < 23) mac = getMacFromWifi(context);
        else if (apiLevel < 24) mac = getMacFromShell();
        else mac = getMacFromNetworkInterface();
        // Null is left uncached so a later call retries, but an empty string from the interface
        // scan is cached and returned from then on.
        if (null != mac) {
            cachedMacAddress = mac;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mac;
    }

    /**
     * Builds a string with UrlBuilder2 from the AppConfig application, using an empty string when
     * there is no application, and returns false whenever that string is empty, whatever
     * defaultValue is.
     */
    public static boolean getAppIdFlag(boolean defaultValue) {
        long startTime = System.currentTimeMillis();
        Application app = ModuleManager.get(AppConfig.class).getApplication();
        String appId;
        if (app == null) {
            appId = "";
        } else {
            appId = UrlBuilder2.build(app);
        }

        if (TextUtils.isEmpty(appId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The parity of the last character's code decides the result: "a1" ends in '1' (code 49,
        // odd) and returns defaultValue, while "a2" ends in '2' (code 50, even) and returns its
        // inverse.
        char lastChar = appId.charAt(appId.length() - 1);
        boolean oddCheck = (lastChar % 2) == 1;
        boolean result = defaultValue;
        // an even last character inverts the flag
        if (!oddCheck) {
            result = !defaultValue;
        }

        String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Logs the character that decided the flag between a decoded prefix and suffix, in chunked
        // debug output.
        LogUtil.logDebugChunked(null, logPrefix + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The SIM's country ISO code wins when present; a throwable from telephony is swallowed and
     * treated as no SIM value.
     */
    public static String getCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) country = tm.getSimCountryIso();
        } catch (Throwable e) {
            // ignored
        }
        // Falls back to the default locale's country in lower case, which can itself be empty when
        // the locale carries no country.
        if (country == null || country.equals("")) {
            country = Locale.getDefault().getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return country;
    }

    /**
     * Height in pixels of the default display's metrics, obtained from the window manager named by
     * the decoded service key.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int h = dm.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return h;
    }

    /**
     * Returns 0 when the package lookup throws, so callers cannot tell a failure apart from a real
     * version code of 0.
     */
    public static int getAppVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int code = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    /**
     * Produces a language and country pair through a decoded format string: with language "en" and
     * SIM country "US" the format receives "en" and "us".
     */
    public static String getLocaleString(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String code = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                code = tm.getSimCountryIso();
                // Only a non-empty SIM country is formatted; otherwise code stays null or empty
                // and the locale fallback below applies.
                if (code != null && !code.equals("")) {
                    String pf = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = String.format(pf, locale.getLanguage().toLowerCase(), code.toLowerCase());
                }
            }
        } catch (Throwable e) {
            // ignored
        }
        if (code == null || code.equals("")) {
            // Fallback uses the default locale's language and country, both lower-cased, passed to
            // a separately decoded format string.
            code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (code == null) {
            code = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    private static boolean computeIsTablet(Context context) {
        long startTime = System.currentTimeMillis();
        // Masks screenLayout with 15, the SCREENLAYOUT_SIZE_MASK bits; size values of 3 (large)
        // and 4 (xlarge) count as a tablet, while small, normal and undefined do not.
        boolean result = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Counts location as enabled when either of the two decoded provider names reports enabled;
     * both must be off for false.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gpsEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean netEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = gpsEnabled || netEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    /**
     * Schedules work only while both userAgent and oaid are still null; if either is already set,
     * nothing is scheduled and initScheduled stays false, so later calls check again.
     */
    public static void initAsync(final Context context) {
        long startTime = System.currentTimeMillis();
        if (initScheduled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (null == userAgent && null == oaid) {
            HandlerUtils.executeTask(new Runnable() {
                @Override
                public void run() {
                    long taskStart = System.currentTimeMillis();
                    try {
                        // The OAID comes from a system property named by a decoded string; if this
                        // line throws, the user agent below is not fetched either.
                        setOaid(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // WebSettings.getDefaultUserAgent needs a context; a throwable here is
                        // printed, and leaves the OAID set but the user agent null.
                        setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1710472568488L)
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Set right after handing off, before the task has necessarily run, so callers of
            // getUserAgent or getOaid may still see null.
            initScheduled = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns whatever setUserAgent last stored: null until initAsync's task or another caller has
     * set it.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String ua = userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ua;
    }

    public static boolean getIsTablet(Context context) {
        long startTime = System.currentTimeMillis();
        if (tabletChecked) {
            boolean tablet = isTablet;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tablet;
        }
        // The flag is raised before computing, so the first result, whatever the context's
        // configuration was then, is kept for later calls.
        tabletChecked = true;
        isTablet = computeIsTablet(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isTablet;
    }

    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        // Only a positive cached value is trusted; a stored 0 from a failed lookup sends the
        // method back to PackageManager.
        if (firstInstallTime > 0) {
            long val = firstInstallTime;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return val;
        }
        long installTime = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            installTime = pi.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = installTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return installTime;
    }

    /**
     * Stores the value and hands the same value back to the caller unchanged.
     */
    public static String setUserAgent(String ua) {
        long startTime = System.currentTimeMillis();
        userAgent = ua;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ua;
    }

    /**
     * Tries sources in order: the AppConfig app key, then in debug mode the cache and clipboard
     * lookups keyed by appConfig.getUserAgent(), then the cached Android ID, then a fresh
     * getAndroidId call.
     */
    public static String getDeviceUniqueId(Context context) {
        long startTime = System.currentTimeMillis();
        AppConfig appConfig = ModuleManager.get(AppConfig.class);
        if (appConfig != null) {
            String appKey = appConfig.getAppKey();
            if (!TextUtils.isEmpty(appKey)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568489L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return appKey;
            }
        }
        // Both debug lookups must come back empty before the method falls through to the Android
        // ID.
        if (appConfig != null && appConfig.isDebug()) {
            String cachedUniqueId = getOaidFromCache(context, appConfig.getUserAgent());
            if (!TextUtils.isEmpty(cachedUniqueId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568489L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cachedUniqueId;
            }
            String clipboardUniqueId = ClipboardCodeResolver.getCachedValue(context, appConfig.getUserAgent());
            if (!TextUtils.isEmpty(clipboardUniqueId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568489L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return clipboardUniqueId;
            }
        }
        if (androidId != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return androidId;
        }
        // When AppConfig reports log enabled, an empty string is returned and no Android ID is
        // read.
        boolean blocked = appConfig.isLogEnabled();
        if (blocked) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        String result = getAndroidId(context);
        // Caches only a non-empty result here; getAndroidId itself has already stored whatever it
        // read.
        if (!TextUtils.isEmpty(result)) {
            androidId = result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * A cached non-null value returns at once, logged only when non-empty, so an empty cached
     * string is returned silently.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        if (null != imei) {
            if (!TextUtils.isEmpty(imei))
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            String result = imei;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        String result = null;
        AppConfig appConfig = ModuleManager.get(AppConfig.class);
        int apiLevel = Build.VERSION.SDK_INT;
        // On API 29 and above no telephony call is made; the empty result is cached below and
        // returned by later calls.
        if (apiLevel >= 29) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = "";
        } else if (!appConfig.isImeiBlocked() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 26 and above use getImei; earlier levels use getDeviceId.
            if (apiLevel >= 26) {
                result = tm.getImei();
            } else {
                result = tm.getDeviceId();
            }
            if (null == result) {
                imei = "";
                LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            }
        } else {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null result is stored here as null, so the next call repeats the whole lookup.
        imei = result;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Falls back to an empty string when the package lookup throws.
     */
    public static String getAppVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String name = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            name = "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    /**
     * Delegates to PhoneUtils; any throwable is read as a ready SIM, so failure returns true.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean ready;
        try {
            ready = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ready;
    }

    /**
     * Below API 19 the check is skipped and true returned; otherwise only MODE_ALLOWED for the
     * app's own uid and package name counts as allowed.
     */
    public static boolean isAppOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 19) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        boolean allowed = false;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager aom = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            aom.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
            // Only this second check, on a separately decoded operation name, decides the result;
            // the earlier call's result is not kept.
            int mode = aom.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
            allowed = mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return allowed;
    }

    /**
     * Returns what setOaid last stored, so it stays null until initAsync's task or another caller
     * has set it.
     */
    public static String getOaid() {
        long startTime = System.currentTimeMillis();
        String id = oaid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * Width in pixels of the default display's metrics, read the same way as getScreenHeight.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int w = dm.widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return w;
    }

    /**
     * Scans network interfaces until one's name matches a decoded name, ignoring case; running out
     * of interfaces makes nextElement throw NoSuchElementException, which the catch turns into the
     * empty default.
     */
    private static String getMacFromNetworkInterface() {
        String mac = "";
        long startTime = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();

            NetworkInterface nif;
            do {
                nif = all.nextElement();
                if (null == nif) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568489L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return "";
                }
            }
            while (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

            // An interface with no hardware address yields an empty string rather than null, and
            // getMacAddress then caches it.
            byte[] hwAddr = nif.getHardwareAddress();
            if (null == hwAddr) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568489L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }

            StringBuilder res1 = new StringBuilder();
            byte[] arr = hwAddr;
            int len = hwAddr.length;

            for (int i = 0; i < len; ++i) {
                byte b = arr[i];
                // Each byte is formatted with a decoded format string, passed as a Byte object,
                // and appended in order.
                res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Byte.valueOf(b)));
            }

            // Drops the final character so the separator the format leaves after the last byte
            // does not end the string.
            if (!TextUtils.isEmpty(res1)) {
                res1.deleteCharAt(res1.length() - 1);
            }

            mac = res1.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mac;
    }

    /**
     * Returns the cached field when set; otherwise reads a secure setting string named by a
     * decoded key, storing the result even when it is null.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        String result = null;
        if (null != androidId) {
            result = androidId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ModuleManager.get(AppConfig.class).isLogEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        } else {
            // A null context skips the read, so the method returns the still-null field.
            if (null != context) {
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                result = Settings.Secure.getString(context.getContentResolver(), key);
                androidId = result;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return androidId;
    }

    /**
     * Returns a cached fix at once; otherwise requires location permission on API 23 and above,
     * where denial of both decoded permissions returns null and either one alone is enough.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if (null != lastLocation) {
            double[] result = lastLocation;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            int firstPermission = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (firstPermission != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568489L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }
        // With location permission but both providers off, returns null without querying last
        // known locations.
        boolean enabled = isLocationEnabled(context);
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location best = null;
        // Only enabled providers are listed, and each one's last known location is read without
        // requesting a new fix.
        List<String> providers = lm.getProviders(true);

        // keep the most accurate last known location
        for (String p : providers) {
            Location loc = lm.getLastKnownLocation(p);
            if (loc != null) {
                if (best == null) {
                    best = loc;
                } else if (loc.getAccuracy() < best.getAccuracy()) {
                    best = loc;
                }
            }
        }

        if (null != best) {
            // Cached only when a fix was found; a null result is not stored, so later calls look
            // again.
            lastLocation = new double[]{best.getLongitude(), best.getLatitude()};
            double[] result = lastLocation;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Maps the active network to a decoded label and returns an empty string when there is no
     * active network or a lookup throws first.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String netType = "";

        try {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(key);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568489L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }

            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; any other type
            // gets the decoded label at the final else.
            if (info.getType() == 1) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == 0) {
                switch (info.getSubtype()) {
                    // Subtypes 1 and 2 are TelephonyManager's GPRS and EDGE network types and
                    // share one label.
                    case 1:
                    case 2:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // UMTS, CDMA, EVDO_0, EVDO_A, 1xRTT, HSDPA, HSUPA, HSPA, IDEN, EVDO_B, EHRPD,
                    // HSPAP and TD_SCDMA share a second label.
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Subtype 13, NETWORK_TYPE_LTE, has its own label.
                    case 13:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Unlisted subtypes, including 0 (unknown) and 16, fall to this decoded
                    // default label.
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return netType;
    }

    /**
     * Passes true, so the result is true exactly when the app string's last character has an odd
     * code, and false when the string is empty.
     */
    public static boolean isAppIdFlagSet() {
        long startTime = System.currentTimeMillis();
        boolean flagSet = getAppIdFlag(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return flagSet;
    }

    /**
     * Starts from a decoded default that survives when the context is null or the telephony call
     * throws; otherwise the SIM operator string from TelephonyManager is returned as it comes
     * back.
     */
    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (null != context) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return operator;
    }

    /**
     * Stores the value and hands the same value back to the caller unchanged.
     */
    public static String setOaid(String value) {
        long startTime = System.currentTimeMillis();
        oaid = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Runs a decoded shell command and takes the first line of its standard output, trimmed; no
     * output at all returns null.
     */
    private static String getMacFromShell() {
        String mac = null;
        InputStreamReader in = null;
        long startTime = System.currentTimeMillis();
        try {
            Process p = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            in = new InputStreamReader(p.getInputStream());
            LineNumberReader reader1 = new LineNumberReader(in);

            // reads the first line of the command output
            String line1 = "";
            // line1 starts non-null, so the first pass always reads a line; if that read returns
            // null, the next pass returns null from the method.
            do {
                if (null == line1) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568489L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }

                line1 = reader1.readLine();
            }
            while (null == line1);

            mac = line1.trim();
        } catch (IOException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mac;
    }

    /**
     * True only when the active, connected network's type is TYPE_WIFI; a null context, missing
     * service, other network type or exception gives false.
     */
    public static boolean isWifiConnected(Context ctx) {
        long startTime = System.currentTimeMillis();
        boolean bool = false;
        if (ctx == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != conn) {
                NetworkInfo info = conn.getActiveNetworkInfo();
                if (null != info && info.isConnected()) {
                    int type = info.getType();
                    bool = type == ConnectivityManager.TYPE_WIFI;
                } else {
                    bool = false;
                }
            } else {
                bool = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568489L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bool;
    }

    /**
     * Tries the clipboard value first and the provider query second, both keyed by tag; returns an
     * empty string when both are empty.
     */
    public static String getOaidFromCache(Context ctx, String tag) {
        long startTime = System.currentTimeMillis();
        String val = ClipboardCodeResolver.readClipboardValue(ctx, tag);
        if (!TextUtils.isEmpty(val)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return val;
        } else {
            String oaid = ClipboardCodeResolver.queryProviderValue(ctx, tag);

            if (!TextUtils.isEmpty(oaid)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568489L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return oaid;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    /**
     * A null context returns an empty string, while a failed or null connection-info lookup
     * returns null, so getMacAddress caches the first case but retries the second.
     */
    private static String getMacFromWifi(Context context) {
        long startTime = System.currentTimeMillis();
        if (null == context) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        String mac = null;
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Goes through the application context for the WifiManager; a failure inside
        // getConnectionInfo is printed and handled as missing info.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(key);
        WifiInfo wi = null;
        Throwable throwable;
        try {
            wi = wm.getConnectionInfo();
        } catch (Exception e) {
            throwable = e;
            throwable.printStackTrace();
        }

        if (null == wi) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            mac = wi.getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                // Upper-cases with Locale.ENGLISH so the device's default locale cannot change how
                // letters in the address are converted.
                Locale locale = Locale.ENGLISH;
                mac = mac.toUpperCase(locale);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568489L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return mac;
        }
    }
}
