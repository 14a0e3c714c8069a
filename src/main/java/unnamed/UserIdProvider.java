package unnamed;

import android.annotation.SuppressLint;
import android.provider.Settings;

public class UserIdProvider {
    /** A stable id for this user on this device (the content SDK's custom user id). */
    @SuppressLint("HardwareIds")
    public static String getUserId() {
        String id = Settings.Secure.getString(AppContextHolder.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
