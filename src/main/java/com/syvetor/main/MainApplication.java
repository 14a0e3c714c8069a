package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import unnamed.AppContextHolder2;
import unnamed.AppLauncher;
import unnamed.ApplicationBootstrap;

/**
 * The app's Application: holds the app for {@code AppUtils2}, starts the router, then runs the launch
 * sequence of {@link AppLauncher} and {@link ApplicationBootstrap}.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder2.get().attach(this);
        Utils.init(this);
        ARouter.init(this);
        AppLauncher.getInstance().onAppCreate();
        new ApplicationBootstrap(this).run();
    }

    @Override
    public MainApplication getApplicationContext() {
        return this;
    }
}
