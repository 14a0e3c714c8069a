/*
 * setup lets the window lay out into the short-edge display cutout on API 28 and later. It does
 * nothing for a null activity or an older platform, and show does only that. getBrightness returns
 * the window's brightness on a 0..1 scale, falling back to the system setting.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/** Window settings of full-screen pages: content under the display cutout, and the screen brightness. */
public class ActivityWindowHelper {
    public static void setup(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 28) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(params);
    }

    public static void show(Activity activity) {
        setup(activity);
    }

    public static float getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative window brightness means the window follows the system. The system value (0 to
        // 255) is then scaled to 0..1, so 128 gives about 0.5. If the setting cannot be read, 0.5
        // is used.
        if (brightness < 0) {
            try {
                brightness = android.provider.Settings.System.getInt(activity.getContentResolver(),
                        android.provider.Settings.System.SCREEN_BRIGHTNESS) / 255f;
            } catch (Exception e) {
                brightness = 0.5f;
            }
        }
        return brightness;
    }
}
