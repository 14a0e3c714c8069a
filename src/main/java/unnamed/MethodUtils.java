/*
 * Divides by the system density and rounds, so 100 px at density 3.0 gives 33.
 */
package unnamed;

import android.content.res.Resources;

public class MethodUtils {
    /** Pixels to dp. */
    public static int convertToInt(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
