/*
 * Builds one process-wide object holding device and app facts, and checks runtime permissions
 * against the stored application context. getInstance creates that object under a class lock the
 * first time it receives a non-null context. The constructor fills every final field then, so
 * those values never change afterwards. obtain wraps getInstance and fills the one mutable field,
 * oaid, the first time DeviceInfo.getOaid returns a value; while that call returns null, each
 * later obtain call asks again. hasPermissions and filterPermissions share the same per-name grant
 * check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Facts about the device and the app, read once from the application context. */
public class DeviceInfoProvider {
    /**
     * volatile, so a thread that sees a non-null reference outside the lock in getInstance also
     * sees the fields the constructor wrote.
     */
    private static volatile DeviceInfoProvider instance;

    /**
     * Application context taken from whichever context created the instance; the permission checks
     * run against it.
     */
    private final Context context;
    public final String androidId;
    public final String appName;
    public final String appPackage;
    public final String appVersion;
    public final String brand;
    public final String channel;
    public final String deviceModel;
    public final String osVersion;
    public final String sdkVersion;
    /**
     * Not final and public: it stays null until obtain stores a non-null value from
     * DeviceInfo.getOaid, and callers can also assign it directly.
     */
    public String oaid;

    private DeviceInfoProvider(Context context) {
        this.context = context.getApplicationContext();
        androidId = DeviceInfo.getAndroidId(this.context);
        appPackage = this.context.getPackageName();
        // loadLabel yields a CharSequence; String.valueOf turns it into a plain String.
        appName = String.valueOf(this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()));
        appVersion = DeviceInfo.getAppVersionName(this.context);
        // Build fields do not change while the process runs, so reading them once here gives the
        // same values as reading them later.
        brand = Build.BRAND;
        channel = ChannelPrefs.getChannel(this.context);
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    public static DeviceInfoProvider getInstance(Context context) {
        // With a null context this returns the current instance, which is null before the first
        // non-null call. Once the instance exists, the outer check skips the lock entirely.
        if (instance == null && context != null) {
            synchronized (DeviceInfoProvider.class) {
                // Checked again under the lock, so two threads that both passed the outer check
                // create only one instance.
                if (instance == null) {
                    instance = new DeviceInfoProvider(context);
                }
            }
        }
        return instance;
    }

    /** Like {@link #getInstance}, and reads the OAID when it is known by now. */
    public static DeviceInfoProvider obtain(Context context) {
        DeviceInfoProvider provider = getInstance(context);
        // provider is null when getInstance got a null context before any instance existed.
        if (provider != null && provider.oaid == null) {
            provider.oaid = DeviceInfo.getOaid();
        }
        return provider;
    }

    /**
     * True once any getInstance or obtain call has created the instance; it says nothing about
     * whether oaid is known yet.
     */
    public static boolean isReady() {
        return instance != null;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public boolean hasPermissions(List<String> permissions) {
        // Compares the granted count with the requested count. For example, 3 requested and 2
        // granted gives 2 != 3, so false. A null or empty list gives 0 == 0, so true. A duplicate
        // name is counted on both sides.
        return filterPermissions(permissions).size() == (permissions == null ? 0 : permissions.size());
    }

    /** The permissions of the list that are granted. */
    public List<String> filterPermissions(List<String> permissions) {
        List<String> granted = new ArrayList<>();
        if (permissions != null) {
            for (String p : permissions) {
                // Each name is checked on its own; the result keeps the list's order and any
                // duplicates.
                if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(p);
                }
            }
        }
        return granted;
    }
}
