package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class ActivityUiUtils {

    public static int getStatusBarHeight(Resources resources) {
        long operationStartTime = System.currentTimeMillis();
        int statusBarHeight = WindowUtils.getStatusBarHeight(resources);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return statusBarHeight;
    }

    public static int getNavigationBarHeight(Resources resources) {
        long operationStartTime = System.currentTimeMillis();
        int navigationBarHeight = WindowUtils.getNavigationBarHeight(resources);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return navigationBarHeight;
    }

    public static void setSystemBarAppearance(@NonNull Activity activity, boolean enabled, int color, int secondaryColor) {
        long operationStartTime = System.currentTimeMillis();
        WindowUtils.setStatusBarColor(activity, enabled, color, secondaryColor);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    public static void enterImmersiveMode(Activity activity) {
        long operationStartTime = System.currentTimeMillis();
        WindowUtils.makeStatusBarTransparent(activity);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    public static void applyViewPadding(Context context, View view) {
        long operationStartTime = System.currentTimeMillis();
        WindowUtils.setViewPaddingForStatusBar(context, view);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    public static void setTransparentWindow(Window window) {
        long operationStartTime = System.currentTimeMillis();
        WindowUtils.setTranslucentStatus(window);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    public static void hideStatusBar(Activity activity) {
        long operationStartTime = System.currentTimeMillis();
        WindowUtils.setLightStatusBar(activity);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        long operationStartTime = System.currentTimeMillis();
        WindowUtils.setStatusBarTint(activity, light);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568283L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }
}
