// Stand-in for the RangersAppLog SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.applog.exposure;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Checks the views of the current activity for exposure; the stand-in tracks no activity of its own. */
public class ViewExposureManager {
    private WeakReference<Activity> current = new WeakReference<>(null);

    /** The activity whose views are checked, or null. */
    public Activity getCurrActivity() {
        return current.get();
    }

    /** Checks the exposure of the views of {@code activity}. */
    public void checkViewExposureFromActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
