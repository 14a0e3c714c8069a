package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.AwardInfo
import unnamed.DramaNoticeDialogCloseEvent
import unnamed.ThreadHelper

/**
 * 领取奖励回调
 */
class ReceiveAwardCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : Function1<AwardInfo, Unit> {

    override fun invoke(award: AwardInfo) {
        UserUtil.redPocketFlag = false
        ComponentManager.getInstance().getMainService().execute {
            AnalyticsTracker.trackRedpacketGot(award.awardBalance)
        }

        if (!quiet) {
            presenter.getNewUserDialog()?.receiveAward(true, award)
        } else {
            ThreadHelper.enqueueDelayed({
                EventBus.getDefault().post(DramaNoticeDialogCloseEvent())
            }, 300)
        }
    }
}
