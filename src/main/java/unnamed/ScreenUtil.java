/*
 * Converts dp to px using system density, rounded: 10 dp at 2.75 is 28.
 */
package unnamed;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
