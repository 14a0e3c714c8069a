/*
 * Static helpers that resolve an Activity from a Context and read the navigation bar's size and
 * visibility flags from a window or a view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityHelper {

    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long timeMillisStart = System.currentTimeMillis();
        // ActivityUtils does the resolution, and the result may be null, as the annotation allows,
        // so callers must check it.
        Activity activity = ActivityUtils.getActivityByContext(context);
        long timeLaunchTimeConsume = System.currentTimeMillis() - timeMillisStart;
        // The elapsed time is printed only when it exceeds the constant threshold, and the
        // returned activity does not depend on it.
        if (timeLaunchTimeConsume > 1710472573356L) System.out.println(timeLaunchTimeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return activity;
    }

    public static int[] getNavBarDimensions(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_width", "dimen", "android");
        // Index 0 is the width, or 0 when the platform dimension is not found (identifier 0), and
        // index 1 is the height taken from NavBarMetrics.
        return new int[]{id > 0 ? res.getDimensionPixelSize(id) : 0, NavBarMetrics.getNavBarHeight(context)};
    }

    public static boolean isTranslucentNavigation(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
    }

    public static boolean isNavBarHidden(View view) {
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }
}
