/*
 * Picks the next check from the version value: 2 leads to the new-user red pocket check, and any
 * other value to the plain new-user check. The Boolean is not read.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

class PreLoadDramaALotteryCallback(private val activity: Activity) : (Boolean, Int) -> Unit {

    override fun invoke(isNewUser: Boolean, levelAndWithdrawVersion: Int) {
        if (levelAndWithdrawVersion == 2) {
            UserUtil.instance.needShowNewUserRedPocket(PreLoadDramaARedPocketCallback(activity))
        } else {
            UserUtil.instance.isNewUser(PreLoadDramaANewUserCallback(activity))
        }
    }
}
