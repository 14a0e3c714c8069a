package unnamed;

import android.annotation.SuppressLint;
import android.provider.Settings;

public class StringValidator {
    /** This device's check digit (0-9), which puts it into one of ten user groups. */
    @SuppressLint("HardwareIds")
    public static int currentCheckDigit() {
        String androidId = Settings.Secure.getString(AppContextHolder.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId == null ? 0 : Math.abs(androidId.hashCode() % 10);
    }
}
