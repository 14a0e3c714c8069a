/*
 * Returns the system navigation bar height in pixels, found by resource name, or 0 when the
 * platform defines no such dimension.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class NavBarMetrics {
    public static int getNavBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
