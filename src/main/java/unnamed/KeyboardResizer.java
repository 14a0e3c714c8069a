/*
 * Resizes the activity's first content child whenever the visible window height changes, so the
 * child is not covered when the on-screen keyboard opens. A global-layout listener calls
 * onLayoutChanged, which calls resizeContent; that measures the visible frame, compares it with
 * the last height it handled, and sets a new layout height. The constructor requires
 * android.R.id.content to hold at least one child whose params are FrameLayout.LayoutParams. The
 * listener stays registered until detach is called.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizer {
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always applies a size.
     */
    private int lastVisibleHeight;

    private View contentView;

    private FrameLayout.LayoutParams contentParams;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private final FrameLayout content;

    public KeyboardResizer(Activity activity) {
        this.content = activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long time = System.currentTimeMillis();
                onLayoutChanged(KeyboardResizer.this);
                long duration = System.currentTimeMillis() - time;
                if (duration > 1710472568280L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Registering ties this object to the view tree, so callers should call detach when the
        // activity goes away.
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // The same params object is edited in place by resizeContent and then applied through
        // requestLayout.
        this.contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void resizeContent() {
        long time1 = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int totalHeight = content.getMeasuredHeight();
            // Example: total 2000 and visible 1200 give 800, which is above 2000 / 4 = 500, so the
            // height becomes 1200 plus the status bar height (on KitKat and later); visible 1800
            // gives 200, which is not above 500, so the height stays 2000.
            int keyboardHeight = totalHeight - visibleHeight;
            // One quarter of the total, using integer division, separates a keyboard from smaller
            // insets such as bars.
            if (keyboardHeight > totalHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 加上状态栏高度作为补偿
                    contentParams.height = totalHeight - keyboardHeight + StatusBarUtils2.resolveStatusBarHeight(content.getResources());
                } else {
                    contentParams.height = totalHeight - keyboardHeight;
                }
            } else {
                contentParams.height = totalHeight;
            }
            contentView.requestLayout();
            // Remembering the handled height makes the layout pass caused by requestLayout skip
            // resizing, which prevents a repeating resize loop.
            lastVisibleHeight = visibleHeight;
        }
        long duration = System.currentTimeMillis() - time1;
        if (duration > 1710472568280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getVisibleHeight() {
        long time = System.currentTimeMillis();
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The window's visible display frame leaves out the area covered by the keyboard, so its
        // height shrinks when the keyboard opens.
        int result = r.bottom - r.top;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1710472568280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static entry point called from the listener on every global layout pass.
     */
    public static void onLayoutChanged(KeyboardResizer resizer) {
        long time = System.currentTimeMillis();
        resizer.resizeContent();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1710472568280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void detach() {
        long time = System.currentTimeMillis();
        // Clearing the field makes repeated calls do nothing after the first removal.
        if (layoutListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1710472568280L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
