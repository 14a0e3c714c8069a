package unnamed;

import com.syvetor.main.MainApplication;

/** Holds the running app, which {@code MainApplication} attaches when it is created. */
public final class AppContextHolder2 {
    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    private MainApplication app;

    public static AppContextHolder2 get() {
        return INSTANCE;
    }

    public void attach(MainApplication app) {
        this.app = app;
    }

    public MainApplication getApp() {
        return app;
    }
}
