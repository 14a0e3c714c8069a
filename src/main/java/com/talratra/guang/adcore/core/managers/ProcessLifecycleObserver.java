/*
 * Counts started activities through one lifecycle callback that init registers, and isForeground
 * reports whether that count is above zero. init must run once the app's Application is available;
 * until then isForeground stays false.
 */
package com.talratra.guang.adcore.core.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

/** Tells whether the app's process is in the foreground, from its activities' starts and stops. */
public final class ProcessLifecycleObserver {
    private static int started;
    /**
     * Set only after a registration succeeds, so a call made while Utils.getApp() returns null can
     * be retried later.
     */
    private static boolean registered;

    private ProcessLifecycleObserver() {
    }

    public static synchronized void init() {
        if (registered) {
            return;
        }
        Application app = Utils.getApp();
        if (app == null) {
            return;
        }
        registered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Each start adds one and each stop removes one, so moving between two of the
                // app's activities keeps the count above zero.
                started++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static boolean isForeground() {
        return started > 0;
    }
}
