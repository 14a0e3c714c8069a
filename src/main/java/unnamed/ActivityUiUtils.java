/*
 * Static helpers that forward status-bar and navigation-bar work to StatusBarUtils2, one call per
 * method, with the arguments passed through unchanged. Each method reads
 * System.currentTimeMillis() before and after the delegated call and prints the elapsed
 * milliseconds plus a decoded suffix to standard output only when the difference passes a fixed
 * long threshold. The methods keep no state of their own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class ActivityUiUtils {

    /**
     * Returns StatusBarUtils2's status bar height for these resources unchanged; the timing check
     * around the call never alters the value returned.
     */
    public static int getStatusBarHeight(Resources resources) {
        long operationStartTime = System.currentTimeMillis();
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(resources);
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed time is compared with a fixed long threshold, and only above it is the duration
        // printed with a decoded string appended; the result is the same either way, and every
        // method in this class repeats this check.
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return statusBarHeight;
    }

    /**
     * Returns StatusBarUtils2's navigation bar height for these resources as is, with the same
     * timing wrapper as the status bar height.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long operationStartTime = System.currentTimeMillis();
        int navigationBarHeight = StatusBarUtils2.getNavigationBarHeight(resources);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return navigationBarHeight;
    }

    /**
     * Passes the activity, the flag and both colours straight to
     * StatusBarUtils2.setStatusBarColor, so how the two colours are used is decided there.
     */
    public static void setSystemBarAppearance(@NonNull Activity activity, boolean enabled, int color, int secondaryColor) {
        long operationStartTime = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarColor(activity, enabled, color, secondaryColor);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Delegates to StatusBarUtils2.makeStatusBarTransparent2, so the window changes it makes are
     * those of that call.
     */
    public static void enterImmersiveMode(Activity activity) {
        long operationStartTime = System.currentTimeMillis();
        StatusBarUtils2.makeStatusBarTransparent2(activity);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Forwards to setViewPaddingForStatusBar, which works out from the context how much padding to
     * give the view.
     */
    public static void applyViewPadding(Context context, View view) {
        long operationStartTime = System.currentTimeMillis();
        StatusBarUtils2.setViewPaddingForStatusBar(context, view);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Applies StatusBarUtils2.setTranslucentStatus to the window directly, so it can be used where
     * only a Window, not an Activity, is at hand.
     */
    public static void setTransparentWindow(Window window) {
        long operationStartTime = System.currentTimeMillis();
        StatusBarUtils2.setTranslucentStatus(window);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Runs the one-argument StatusBarUtils2.setLightStatusBar(activity) and nothing else, so its
     * effect is exactly that call's.
     */
    public static void hideStatusBar(Activity activity) {
        long operationStartTime = System.currentTimeMillis();
        StatusBarUtils2.setLightStatusBar(activity);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /**
     * Hands the light flag to StatusBarUtils2.setStatusBarTint, which decides what true and false
     * each change.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        long operationStartTime = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarTint(activity, light);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }
}
