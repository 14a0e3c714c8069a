package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Device and ROM facts for the device info and the notifications. */
public final class DeviceUtils {
    /** ROM codes; 0 is a ROM that needs no special notification handling. */
    private static final int ROM_OTHER = 0;

    private DeviceUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getRomName() {
        return Build.MANUFACTURER;
    }

    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getDeviceType() {
        return ROM_OTHER;
    }

    public static int getNetworkTypeCode() {
        return getDeviceType();
    }

    /** MIUI shows the app's coloured small icon; other ROMs the white one. */
    public static boolean useColorSmallIcon() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isUnsafeEnvironment() {
        return useColorSmallIcon();
    }
}
