package unnamed;

import android.app.Application;

/** Holds the running app, which the Application attaches when it is created. */
public final class AppContextHolder2 {
    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    private Application app;

    public static AppContextHolder2 get() {
        return INSTANCE;
    }

    public void attach(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }
}
