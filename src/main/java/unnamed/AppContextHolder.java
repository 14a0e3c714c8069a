package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The running application, for code that has no context at hand. */
public final class AppContextHolder {
    public static Context appContext;

    private AppContextHolder() {
    }

    public static Application getApplication() {
        Application app = Utils.getApp();
        appContext = app;
        return app;
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context get() {
        return getApplication();
    }

}
