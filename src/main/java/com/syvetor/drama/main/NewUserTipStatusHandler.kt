/*
 * Turns a (Boolean, Int) result into a single Boolean answer. Status 2 reports false straight to
 * the optional callback. Any other status asks UserUtil.isNewUser and relays its answer through
 * NewUserTipCallback.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserTipStatusHandler(private val callback: ((Boolean) -> Unit)?) : (Boolean, Int) -> Unit {
    /**
     * Only status picks the branch here; isShowTips is not consulted.
     */
    override fun invoke(isShowTips: Boolean, status: Int) {
        if (status == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.isNewUser(NewUserTipCallback(callback))
        }
    }
}
