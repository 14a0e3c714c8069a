package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The application and its top activity, for the update and download helpers. */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private Application application;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        INSTANCE.application = app;
    }

    public Context getContext() {
        return application != null ? application : AppContextHolder.getApplication();
    }

    public Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** A forced update that can't be downloaded leaves the app: its activities are finished. */
    public void retryDownload() {
        Activity activity;
        while ((activity = ActivityStack.getInstance().getTopActivity()) != null) {
            ActivityStack.getInstance().remove(activity);
            activity.finish();
        }
    }
}
