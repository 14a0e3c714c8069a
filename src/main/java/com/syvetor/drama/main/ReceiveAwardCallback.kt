/*
 * Handles a successfully received award. It clears the red-pocket flag and reports the award
 * balance through the main service's execute. It then either updates the new-user dialog or, in
 * quiet mode, closes the notice dialog.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.UserInfo3
import unnamed.DramaNoticeDialogCloseEvent
import unnamed.ThreadHelper

/**
 * 领取奖励回调
 */
class ReceiveAwardCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : Function1<UserInfo3, Unit> {

    override fun invoke(award: UserInfo3) {
        UserUtil.redPocketFlag = false
        ComponentManager.getInstance().getMainService().execute {
            AnalyticsTracker2.trackRedpacketGot(award.awardBalance)
        }

        if (!quiet) {
            presenter.getNewUserDialog()?.receiveAward(true, award)
        } else {
            // In quiet mode no dialog is updated. Instead, a DramaNoticeDialogCloseEvent is posted
            // on the default EventBus after a delay of 300 through ThreadHelper.
            ThreadHelper.enqueueDelayed({
                EventBus.getDefault().post(DramaNoticeDialogCloseEvent())
            }, 300)
        }
    }
}
