/*
 * Main-thread helpers: a check that an Activity is non-null and not finishing, and one lazily
 * created Handler bound to the main Looper.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * @Title: 主线程工具类
 */
public class MainThreadHelper {

    private static Handler mainHandler;

    /**
     * 当前Activity是否活着
     */
    public static boolean isActivityAlive(Activity activity) {
        return null != activity && !activity.isFinishing();
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
