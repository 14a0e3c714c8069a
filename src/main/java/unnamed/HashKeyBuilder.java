/*
 * Reports whether the device's Android ID or OAID is missing. TextUtils.isEmpty treats both null
 * and "" as blank.
 */
package unnamed;

import android.text.TextUtils;

public class HashKeyBuilder {
    public static boolean isAndroidIdBlank() {
        return TextUtils.isEmpty(DeviceInfo.getAndroidId(AppContextHolder.getContext()));
    }

    public static boolean isOaidBlank() {
        return TextUtils.isEmpty(DeviceInfo.getOaid());
    }
}
