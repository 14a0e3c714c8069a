/*
 * Abstract base dialog on NavBarDialog with a fixed animation style, holding a listener and
 * nullable confirm and cancel callbacks.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class PermissionDialog(activity: Activity) :
    NavBarDialog(activity, R.style.drama_common_animation_dialog2) {
    var listener: UserProfile? = null
    var onConfirm: ((permissions: IntArray?, grantResults: IntArray?) -> Unit)? = null
    var onCancel: ((permissions: IntArray?, grantResults: IntArray?) -> Unit)? = null
}
