/*
 * Treats a tracked fragment as inactive if it is null, lacks an activity, has a destroyed
 * activity, or is detached or not added.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentUtils {
    fun isFragmentInactive(fragment: Fragment, tracked: Fragment?): Boolean {
        if (tracked == null) return true
        val activity = tracked.activity ?: return true
        if (activity.isDestroyed) return true
        if (tracked.isDetached) return true
        if (!tracked.isAdded) return true
        return false
    }
}
