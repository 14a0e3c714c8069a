/*
 * Configures the Android status bar's translucency, transparency, color and icon tint, choosing
 * different window flags by API level, and reports status and navigation bar heights in pixels.
 * Status bar height always goes through resolveStatusBarHeight, which fills a static cache by
 * trying a reflected field lookup, then a dimension resource lookup, then a dp default.
 * getStatusBarHeight and setViewPaddingForStatusBar both read height through it. setStatusBarTint
 * maps a boolean onto setStatusBarColor, which on API 23+ may call setLightStatusBar and on KitKat
 * falls back to StatusBarTint.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {

    /**
     * Fallback height in dp, converted to pixels on each use by getDefaultStatusBarHeight when
     * neither lookup yields a positive value.
     */
    private static final int defaultHeightDp = 36;
    /**
     * Shared by all callers and never reset; zero or negative means unresolved, so
     * resolveStatusBarHeight repeats its lookups on every call until this holds a positive value.
     */
    private static int cachedStatusBarHeight;

    /**
     * FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices get a fullscreen window
     * instead, which hides the status bar entirely.
     */
    public static void setTranslucentStatus(Window window) {
        long _syt_start_time = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 below API 19 rather than the default height, since the status bar there is not
     * drawn over content.
     */
    public static int getStatusBarHeight(Resources res) {
        long _syt_start_time = System.currentTimeMillis();
        int _syt_return = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            _syt_return = resolveStatusBarHeight(res);
            long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
            if (_syt_elapsed > 1710472568446L) {
                System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
            }
            return _syt_return;
        }
        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
        return _syt_return;
    }

    public static int getNavigationBarHeight(Resources res) {
        // getIdentifier returns 0 when the platform dimen is absent, which yields a height of 0;
        // unlike the status bar, nothing is cached here.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static int getDefaultStatusBarHeight() {
        long _syt_start_time = System.currentTimeMillis();
        int _syt_return = DensityUtils2.dpToPx(defaultHeightDp);
        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
        return _syt_return;
    }

    /**
     * Sets the view's layout height, not its padding, to the status bar height; below API 19, or
     * when the view has no layout params yet, the view is left unchanged.
     */
    public static void setViewPaddingForStatusBar(Context context, View view) {
        long _syt_start_time = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int statusHeight = resolveStatusBarHeight(context.getResources());
            if (params != null) {
                params.height = statusHeight;
                // Reassigning the params is what makes the view request a new layout; changing the
                // height field alone would not be applied.
                view.setLayoutParams(params);
            }
        }

        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int readStatusBarHeightDimen(Resources res) {
        long _syt_start_time = System.currentTimeMillis();
        // -1 marks "not found", so the caller's non-positive check moves on to the default height.
        int height = -1;
        int resourceId = res.getIdentifier(ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}), ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}), ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            height = res.getDimensionPixelSize(resourceId);
        }
        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }



    /**
     * 设置状态栏前景色
     * 透明状态栏
     *
     * @param activity   activity
     * @param darkStatus status
     */
    public static void setStatusBarTint(Activity activity, boolean darkStatus) {

        // A null activity is ignored without error.
        long _syt_start_time = System.currentTimeMillis();
        if (activity == null) {


            long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
            if (_syt_elapsed > 1710472568446L) {
                System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With darkStatus false, API 23+ gets a fully transparent bar (0) with dark icons, and API
        // 19 to 22 get 0x33000000, black at alpha 0x33 (about 20%). With darkStatus true, both
        // colors are 0 and no light-icon flag is added.
        setStatusBarColor(activity, !darkStatus, 0, !darkStatus ? 0x33000000 : 0);

        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取状态栏高度
     *
     * @param res res
     * @return 状态栏高度
     */
    public static int resolveStatusBarHeight(Resources res) {

        long _syt_start_time = System.currentTimeMillis();
        // A null Resources returns the dp default without reading or writing the cache.
        if (res == null) {
            int _syt_return = getDefaultStatusBarHeight();


            long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
            if (_syt_elapsed > 1710472568446L) {
                System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
            }
            return _syt_return;
        }

        // The first attempt loads a class by a decoded name, instantiates it, reads a field and
        // parses its value as a dimen resource id. Any failure, such as a missing class, a bad
        // number or a missing resource, is printed and leaves the cache non-positive so the next
        // lookup runs.
        if (cachedStatusBarHeight <= 0) {
            try {
                Class<?> clazz = Class.forName(ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
                Object o = clazz.newInstance();
                cachedStatusBarHeight = res.getDimensionPixelSize(Integer.parseInt(clazz.getField(ModuleGuardLegacy.decode(new byte[]{}, new byte[]{})).get(o).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = readStatusBarHeightDimen(res);
        }

        // Because the cache is static, once the default is stored it is also returned on later
        // calls, so the lookups are not retried.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }

        // A positive cached value is returned without consulting res again, even when a different
        // Resources object is passed later.
        int _syt_return = cachedStatusBarHeight;

        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
        return _syt_return;
    }


    /**
     * 沉浸式状态栏
     *
     * @param activity a
     */
    public static void makeStatusBarTransparent2(Activity activity) {

        long _syt_start_time = System.currentTimeMillis();
        // A null activity or a null window returns early with no change.
        if (activity == null) {


            long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
            if (_syt_elapsed > 1710472568446L) {
                System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {


            long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
            if (_syt_elapsed > 1710472568446L) {
                System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On API 21+ the translucent flag is cleared so the system scrim is not drawn. Content is
        // laid out under the bar, and system bar backgrounds are enabled so that the transparent
        // color takes effect. API 19 and 20 have only the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces every existing flag, so a light-status-bar flag set
            // earlier is cleared here.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 状态栏文字图标深色的风格
     *
     * @param activity activity
     */
    public static void setLightStatusBar(Activity activity) {

        long _syt_start_time = System.currentTimeMillis();
        // Does nothing below API 23. Existing visibility flags are kept by OR-ing the light flag
        // in, and activity must be non-null because there is no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 设置状态栏颜色
     *
     * @param activity      要设置的 activity
     * @param isTranslate   Android 6.0 及以上版本是否将状态栏文字图标设为深色
     * @param darkColor     Android 6.0 及以上版本状态栏的颜色
     * @param lolliPopColor Android 6.0 以下版本状态栏的颜色
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isTranslate, int darkColor ,int lolliPopColor) {
        long _syt_start_time = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //使 ContentView 内容覆盖状态栏
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // On API 23+ darkColor is used, and dark icons are applied only when isTranslate is
            // true; API 21 and 22 use lolliPopColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(darkColor);
                if (isTranslate) {
                    // This must run after the setSystemUiVisibility call above, because that call
                    // overwrote all flags and this one adds the light flag on top of them.
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(lolliPopColor);
            }
            // 小于6.0无法修改字体图标颜色
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so the window is made translucent and StatusBarTint
            // supplies the color. If StatusBarTint throws, the exception is swallowed and the bar
            // stays translucent without a tint.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                StatusBarTint statusBarTint = new StatusBarTint(activity);
                statusBarTint.setStatusBarTintEnabled(true);
                statusBarTint.setStatusBarTintColor(lolliPopColor);
            } catch (Exception ignore) {
            }
        }

        long _syt_elapsed = System.currentTimeMillis() - _syt_start_time;
        if (_syt_elapsed > 1710472568446L) {
            System.out.println(_syt_elapsed + ModuleGuardLegacy.decode(new byte[]{}, new byte[]{}));
        }
    }
}
