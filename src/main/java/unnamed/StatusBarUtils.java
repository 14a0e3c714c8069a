/*
 * Adjusts views, window flags and colors so an activity's layout fits around the status bar on
 * different Android versions. Every sizing helper reads the height from getStatusBarHeight, which
 * measures once and caches the result in a static field shared by all callers. The color and
 * translucency helpers branch on SDK level: Lollipop and later set window flags and the bar color
 * directly, KitKat falls back to StatusBarTintHelper, and older versions are left unchanged. The
 * light-status-bar helpers toggle a single system UI visibility bit on M and later.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils {

    /**
     * Process-wide cache in pixels. A non-positive value means not yet measured and triggers a new
     * measurement on the next read.
     */
    private static int statusBarHeight;

    /**
     * 把view高度设为状态栏的高度
     */
    public static void setViewHeightWithStatusBar(Activity activityContext, View view) {
        setViewHeightWithOffset(activityContext, view, 0);
    }

    /**
     * 修改view高度，以达到状态栏的高度
     */
    public static void setViewHeightWithOffset(Activity activityContext, View view, int offset) {
        if (activityContext == null) {
            return;
        }
        try {
            // The final height is the bar height plus offset. Example: a 72 px bar with offset 48
            // gives 120 px, and a negative offset shrinks it. A view with no layout params fails
            // inside the try and the error is only logged.
            int statusBarHeight = getStatusBarHeight(activityContext);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = statusBarHeight + offset;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提供给layout定义状态栏的padding
     */
    public static void applyPaddingTop(Activity activityContext, View view) {
        if (activityContext == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activityContext);
            // Only the top padding is replaced, and left, right and bottom keep their values. Any
            // earlier top padding is overwritten, not added to.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把content区域的上边距设为状态栏的高度。
     */
    public static void applyContentTopMargin(Activity activityContext) {
        if (activityContext == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activityContext);
        // android.R.id.content is the container holding the activity's layout, and its first child
        // is the root of that layout.
        View content = activityContext.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ViewGroup contentVp = (ViewGroup) content;
            View contentView = contentVp.getChildAt(0);
            if (contentView != null) {
                // The cast assumes the content container gives its child FrameLayout params.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)contentView.getLayoutParams();
                lp.topMargin = statusBarHeight;
                contentView.setLayoutParams(lp);
            }
        }
    }

    /**
     * 通过父容器margin的值判断是否有顶部边距，
     * 有则减去状态栏的高度。
     */
    public static void resetContentMargin(Activity activityContext) {
        if (activityContext == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activityContext);
        View content = activityContext.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ViewGroup contentVp = (ViewGroup) content;
            View contentView = contentVp.getChildAt(0);
            if (contentView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)contentView.getLayoutParams();
                if (null != lp) {
                    int topMargin = lp.topMargin;
                    // Subtracts only when the margin is at least the bar height, so it never goes
                    // negative. Example: 100 px with a 72 px bar becomes 28, while 50 px is left
                    // unchanged. This undoes the margin added by applyContentTopMargin.
                    if (topMargin >= statusBarHeight) {
                        lp.topMargin = topMargin - statusBarHeight;
                        contentView.setLayoutParams(lp);
                    }
                }
            }
        }
    }

    /**
     * 把控件的上边距设为状态栏的高度。
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setTopMargin(Activity activityContext, View view) {
        if (activityContext == null) {
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activityContext);
            // Unchecked cast to the caller's MarginLayoutParams type, and the params object is
            // changed in place. A wrong type or missing params is caught and logged.
            T layout = (T) view.getLayoutParams();
            layout.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置半透明的状态栏
     */
    public static void setTranslucentStatusBar(Activity activityContext) {
        if (activityContext == null) {
            return;
        }
        // Below KitKat nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 5.x开始需要把颜色设置透明，否则导航栏会呈现系统默认的浅灰色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activityContext.getWindow();
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar.
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
                // effect.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    // On KitKat a StatusBarTintHelper is created for the activity; any failure is
                    // only logged.
                    StatusBarTintHelper tintHelper = new StatusBarTintHelper(activityContext);
                    tintHelper.setLightMode(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor2(Activity activityContext, int color) {
        if (activityContext == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activityContext.getWindow();
                // Lollipop and later color the bar directly without changing layout flags, so
                // content is not moved under the bar here.
                window.setStatusBarColor(color);
            } else {
                try {
                    StatusBarTintHelper tintHelper = new StatusBarTintHelper(activityContext);
                    tintHelper.setLightMode(true);
                    tintHelper.setTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On M and later the bar gets under50, and setLightStatusBar adds dark icons when dark is
     * true. On Lollipop the bar gets before50, since the light-icon flag exists only from M. On
     * KitKat the bar turns translucent and before50 is applied through the tint helper, with
     * failures ignored.
     */
    public static void setStatusBarColorCompat(Activity a, boolean dark, int under50, int before50) {
        if (a == null) {
            return;
        }
        Window window = a.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(under50);
                if (dark) {
                    setLightStatusBar(a);
                }
            } else {
                window.setStatusBarColor(before50);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            try {
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(a);
                tintHelper.setLightMode(true);
                tintHelper.setStatusBarTintColor(before50);
            } catch (Exception e) {

            }

        }
    }

    /**
     * 清除浅色状态栏模式，使用深色状态栏字体
     * M+ supports
     */
    public static void clearLightStatusBar(Activity a) {
        if (a == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = a.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // Clears only the light-status-bar bit and leaves the other visibility flags as they
            // were.
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }

    /**
     * 设置浅色状态栏模式。M+ supports
     */
    public static void setLightStatusBar(Activity a) {
        if (a == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = a.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // Sets only the light-status-bar bit, so the system draws dark icons while the other
            // flags are kept.
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }

    public static boolean isLightStatusBar(Activity a) {
        if (a == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = a.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // Masks out every other flag, so the result is true exactly when the light bit is set.
            // Before M the method always returns false.
            vis &= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            return vis == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        return false;
    }

    public static int getStatusBarHeight(Activity act) {
        // With a null activity nothing is measured, so the cached value is returned, or 0 if no
        // height was ever measured.
        if (statusBarHeight <= 0) {
            measureStatusBarHeight(act);
        }
        return statusBarHeight;
    }

    public static void measureStatusBarHeight(Activity act) {
        if (act == null) {
            return;
        }
        if (statusBarHeight <= 0) {
            Rect rectangle = new Rect();
            Window window = act.getWindow();
            // When the window sits below the status bar, the top of its visible frame equals the
            // bar height. This can read 0, for example before layout, which is why the fallback
            // follows.
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            statusBarHeight = rectangle.top;

            if (statusBarHeight <= 0) {
                //通过资源文件获取状态栏高度
                Resources resources = act.getResources();
                // The fallback looks up a system dimension resource by decoded name, type and
                // package, and getDimensionPixelSize returns it in pixels.
                int resourcesId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight = resources.getDimensionPixelSize(resourcesId);
            }
        }
    }
}
