/*
 * attach() hooks a global layout listener onto the first child of the activity's content
 * FrameLayout, so adjustLayout() runs on every layout pass. Each pass compares the visible window
 * height with the content view's measured height and sets the child's layout-params height to
 * match, then requests a new layout. It must be called after the content view has a child whose
 * layout params are FrameLayout.LayoutParams, or the constructor throws. removeLayoutListener()
 * detaches the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightAdjuster {

    private final FrameLayout contentView;
    private View contentChild;
    private FrameLayout.LayoutParams contentLayoutParams;
    private int previousHeight;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private KeyboardHeightAdjuster(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentChild = contentView.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dispatchLayout(KeyboardHeightAdjuster.this);
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        contentLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    // Shrinks the content child to the visible window height while more than a quarter of the screen is covered.
    private void adjustLayout() {
        int h = getVisibleHeight();
        // Skipping unchanged heights stops the requestLayout below from setting off the same
        // change again on every later layout pass.
        if (h == previousHeight) return;

        int screenH = contentView.getMeasuredHeight();
        int hErr = screenH - h;

        // Example: with screenH 2000 and visible 1200, hErr is 800, which is over 500, so the
        // height becomes 1200 (plus the status bar height on API 19+). With visible 1900, hErr is
        // 100, so the height goes back to 2000.
        if (hErr > screenH / 4) {
            if (Build.VERSION.SDK_INT >= 19) {
                contentLayoutParams.height = screenH - hErr + DeviceUtils.getStatusBarHeight(contentView.getContext());
            } else {
                contentLayoutParams.height = screenH - hErr;
            }
        } else {
            contentLayoutParams.height = screenH;
        }

        contentChild.requestLayout();
        previousHeight = h;
    }

    public static KeyboardHeightAdjuster attach(Activity activity) {
        return new KeyboardHeightAdjuster(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public static void dispatchLayout(KeyboardHeightAdjuster adj) {
        adj.adjustLayout();
    }

    /**
     * Stops listening for layout changes.
     */
    public void removeLayoutListener() {
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
