package com.syvetor.main;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.blankj.utilcode.util.Utils;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppContextHolder2;
import unnamed.AppLauncher;
import unnamed.ApplicationBootstrap;
import unnamed.ClassMapRegistry;
import unnamed.ClassRegistry;
import unnamed.DefaultInfoProvider;
import unnamed.ModuleManager;
import unnamed.WeatherConfigHolder;

/**
 * The app's Application: holds the app for {@code AppUtils2} and its build settings for
 * {@code WeatherConfigHolder}, starts the router, registers and makes the services that {@code ModuleManager} hands out,
 * then runs the launch
 * sequence of {@link AppLauncher} and {@link ApplicationBootstrap}.
 */
public class MainApplication extends Application {

    /** The route tables that the build generates from the code's {@code @Route} classes. */
    private static final String[] ROUTE_TABLES = {"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"};

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder2.get().attach(this);
        WeatherConfigHolder.getInstance().setBuildConfig(new DefaultInfoProvider());
        Utils.init(this);
        registerRouteTables();
        ARouter.init(this);
        ClassMapRegistry.registerAll();
        ClassRegistry.registerAll();
        ModuleManager.init(this);
        AppLauncher.getInstance().onAppCreate();
        new ApplicationBootstrap(this).run();
    }

    /**
     * ARouter finds its tables by scanning the installed dex files, unless its cache names them for this
     * version of the app: the cache is filled with the tables that the build made.
     */
    private void registerRouteTables() {
        Set<String> tables = new HashSet<>();
        for (String table : ROUTE_TABLES) {
            String name = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + table;
            try {
                Class.forName(name);
                tables.add(name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
