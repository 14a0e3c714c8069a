package unnamed;

import android.view.View;

public class ViewLocationUtil {
    /** The view's place on screen: {x, y, width, height}, or null without a view. */
    public static int[] getViewRect(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0], location[1], view.getWidth(), view.getHeight()};
    }
}
