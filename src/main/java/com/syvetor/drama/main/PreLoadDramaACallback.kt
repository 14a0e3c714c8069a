/*
 * Routes a result code to the next preload step. Code 1 fetches the withdraw guide, and code 4
 * checks the lottery and level withdraw version. Code 5 may queue a switch-ad preload.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ThreadHelper

class PreLoadDramaACallback(private val activity: Activity) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // Codes other than 1, 4 and 5 do nothing.
        when (code) {
            1 -> {
                DataCenter.instance.getWithdrawGuide(PreLoadDramaAWithdrawGuideCallback(activity))
            }
            4 -> {
                DataCenter.instance.isLotteryAndLevelWithdrawVersion(PreLoadDramaALotteryCallback(activity))
            }
            5 -> {
                val withdrawGuideVersion = DataCenter.instance.getWithdrawGuideVersion()
                if (UserUtil.instance.isCode2001(withdrawGuideVersion)) {
                    // The preload runs 3000 ms after this call, and only when the guide version
                    // passes isCode2001.
                    ThreadHelper.enqueueDelayed({
                        TabSwitchUtil.instance.preLoadSwitchAd(activity)
                    }, 3000L)
                }
            }
        }
    }
}
