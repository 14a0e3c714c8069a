// Stand-in for Umeng share SDK (com.umeng.socialize) device helpers.
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        return "";
    }
}
