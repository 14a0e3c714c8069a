/*
 * Routes an Int status to one of five preload steps, each built around the same activity. Codes
 * 1001 to 1005 query UserUtil.needShowNewUserRedPocket with a step that takes a Boolean and a
 * status. Any other code queries UserUtil.isNewUser with the fifth step, which takes only a
 * Boolean.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

class PreLoadDramaAActionHandler(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(status: Int) {
        when (status) {
            // 1001 and 1004 share the first step, so both codes run the same fetches.
            1001, 1004 -> UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep1(activity))
            1002 -> UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep2(activity))
            1003 -> UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep3(activity))
            1005 -> UserUtil.needShowNewUserRedPocket(PreLoadDramaAStep4(activity))
            else -> UserUtil.isNewUser(PreLoadDramaAStep5(activity))
        }
    }
}
