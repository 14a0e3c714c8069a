package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.drama.windows.FloatWindow2

/** Puts the float window back on a page it was shown on when that page comes to the front again. */
class FloatWindowLifecycleCallbacks(private val window: FloatWindow2) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        if (window.canShow(activity)) {
            window.show(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
