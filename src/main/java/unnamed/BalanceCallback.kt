/*
 * The host drives the widget through these calls. fromBounds, toBounds and container are nullable,
 * so an implementation of playBalanceAnimation must cope with missing values.
 */
package unnamed

import android.view.ViewGroup

/**
 * 播放页余额控件
 */
interface BalanceCallback {
    fun onWithdrawGuide()
    fun setHidden(hidden: Boolean)
    fun playBalanceAnimation(container: ViewGroup?, fromBounds: IntArray?, toBounds: IntArray?, profile: UserProfile)
    fun onBackPressed(): Boolean
    fun refresh()
}
