/*
 * The constructor adds a hidden view, one status bar tall and pinned to the top, directly onto the
 * window's decor view. Later calls only toggle that view's visibility and set its background
 * colour. Each instance adds another view, so constructing it twice for one activity stacks two
 * overlays.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Colours the status bar area of a translucent-status window with a view laid over the top of the decor. */
public class StatusBarTint {
    private final View tintView;

    public StatusBarTint(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        decor.addView(tintView);
    }

    private static int statusBarHeight(Activity activity) {
        // Looks up the system status bar height dimension by name; if the resource is not found
        // the id is 0, and the overlay gets height 0, so it shows nothing even when enabled.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
