/*
 * Reads dimension resources through the application object's Resources, so callers pass only a
 * resource id and no Context.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtils {

    public static int getDimensionPixelSize2(@DimenRes int id) {
        return AppUtils2.getApplication().getResources().getDimensionPixelSize(id);
    }

    public static float getDimension2(@DimenRes int id) {
        return AppUtils2.getApplication().getResources().getDimension(id);
    }
}
