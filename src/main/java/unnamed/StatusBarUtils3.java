/*
 * Sets the status bar color and switches its content between dark and light modes, using whichever
 * mechanism the running system exposes. The static initializer looks up two Activity methods, a
 * LayoutParams field and a View flag constant by reflection; a missing member leaves its field
 * null, or the flag at 0. setStatusBarColor prefers the Activity color method. Without it, the
 * color's luminance decides dark mode and the color goes into the params field when that field
 * exists. Dark mode prefers the Activity method, then a LayoutParams flag below API 23, or the
 * decor view's system UI flag from API 23 on.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils3 {
    private static Method activityColorMethod = null;
    private static Method activityDarkModeMethod = null;
    private static Field paramsColorField = null;
    /**
     * Stays 0 if the lookup failed; setSystemUiDarkFlag then leaves the visibility unchanged,
     * because OR with 0 and AND with ~0 change nothing.
     */
    private static int systemUiFlag;

    public static void setStatusBarDarkMode(Activity activity, boolean isDark) {
        // Passes true, so the window fallback always runs when the Activity method is missing.
        applyDarkModeFlag(activity, isDark, true);
    }

    public static boolean isDarkColor(int color, int threshold) {
        return calculateLuminance(color) < threshold;
    }

    /**
     * With setSystemUiFlag false and no Activity method this does nothing. setStatusBarColor
     * relies on that to leave the current mode untouched for light colors.
     */
    private static void applyDarkModeFlag(Activity activity, boolean isDarkMode, boolean setSystemUiFlag) {
        if (activityDarkModeMethod != null) {
            try {
                activityDarkModeMethod.invoke(activity, new Object[]{isDarkMode});
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (setSystemUiFlag) {
            Window window = activity.getWindow();
            setWindowDarkMode(window, isDarkMode);
        }

    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activityColorMethod != null) {
            try {
                activityColorMethod.invoke(activity, new Object[]{color});
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // 50 is on the 0–255 luminance scale: for example, 0x202020 gives (32*38 + 32*75 +
            // 32*15) >> 7 = 32, which is dark, while white gives 255, which is not.
            boolean isDarkColor = isDarkColor(color, 50);
            if (paramsColorField != null) {
                // Dark mode is switched on only for dark colors, and the color is written
                // afterwards through the params field.
                applyDarkModeFlag(activity, isDarkColor, isDarkColor);
                Window window = activity.getWindow();
                setStatusBarColorWindow(window, color);
            } else {
                setStatusBarDarkMode(activity, isDarkColor);
            }
        }

    }

    public static void setWindowDarkMode(Window window, boolean isDarkMode) {
        if (Build.VERSION.SDK_INT < 23) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            setFlagBits(attrs, StringDecoder2.decode(new byte[]{}, new byte[]{}), isDarkMode);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setSystemUiDarkFlag(decorView, isDarkMode);
                // Resets the params color field to 0 after the flag change; this has no effect
                // when that field was not found.
                setParamsColor(window, 0);
            }
        }

    }

    /**
     * Writes only when the stored color differs, and reapplies the attributes through
     * setAttributes so the window sees the change.
     */
    private static void setParamsColor(Window window, int color) {
        WindowManager.LayoutParams lp = window.getAttributes();
        if (paramsColorField != null) {
            try {
                if (paramsColorField.getInt(lp) != color) {
                    paramsColorField.set(lp, color);
                    window.setAttributes(lp);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setStatusBarColorWindow(Window window, int color) {
        try {
            setParamsColor(window, color);
            // Above API 22 the dark flag is always set, whatever the color; any exception on this
            // path is printed and swallowed.
            if (Build.VERSION.SDK_INT > 22) {
                View decorView = window.getDecorView();
                setSystemUiDarkFlag(decorView, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Sets or clears the bits of the named field in the second, fixed field of the params
    private static boolean setFlagBits(WindowManager.LayoutParams lp, String flagName, boolean enable) {
        try {
            Class paramsClass = lp.getClass();
            Field flagField = paramsClass.getDeclaredField(flagName);
            flagField.setAccessible(true);
            int flag = flagField.getInt(lp);
            Field targetField = paramsClass.getDeclaredField(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            targetField.setAccessible(true);
            int flags = targetField.getInt(lp);
            // enable ORs the named field's bits in; otherwise they are cleared. For example, flag
            // 0x10 with flags 0x13 gives 0x03 when disabling.
            int newFlags = enable ? flag | flags : ~flag & flags;
            // Returns true only when a changed value was written; an unchanged value or any
            // reflection error returns false.
            if (flags != newFlags) {
                targetField.setInt(lp, newFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    private static void setSystemUiDarkFlag(View decorView, boolean value) {
        int systemUiVis = decorView.getSystemUiVisibility();
        // For example, a visibility of 0x100 and a flag of 0x2000 give 0x2100 when setting, and
        // 0x100 again when clearing.
        int flag = value ? systemUiVis | systemUiFlag : systemUiVis & ~systemUiFlag;
        if (flag != systemUiVis) {
            decorView.setSystemUiVisibility(flag);
        }

    }

    // Weighted brightness of an RGB color, roughly 0.30 R + 0.59 G + 0.12 B
    public static int calculateLuminance(int color) {
        // The weights 38, 75 and 15 sum to 128, and >> 7 divides by 128, so the result stays
        // within 0–255 (white gives 255). Alpha bits are masked off.
        return ((color & 16711680) >> 16) * 38 + ((65280 & color) >> 8) * 75 + (color & 255) * 15 >> 7;
    }

    static {
        // Each lookup has its own try, so a missing member leaves only its own field unset and the
        // later lookups still run.
        try {
            activityColorMethod = Activity.class.getMethod(StringDecoder2.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            activityDarkModeMethod = Activity.class.getMethod(StringDecoder2.decode(new byte[]{}, new byte[]{}), new Class[]{Boolean.TYPE});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        try {
            paramsColorField = WindowManager.LayoutParams.class.getField(StringDecoder2.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            // Reads a static int constant, hence the null receiver.
            systemUiFlag = View.class.getField(StringDecoder2.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
