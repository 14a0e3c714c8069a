/*
 * Final step after the new-user red-pocket check: it does nothing on failure or when there is no
 * current dramaItem, and otherwise picks how to claim the award.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaDataCenterHolder

class ViewDrama1CallFinishInnerCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int,
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, code: Int) {
        if (!success) return
        val item = activity.dramaItem ?: return
        // Allowed codes fetch the award amount first and claim with it; other codes claim through
        // the presenter without an amount.
        if (DramaDataCenterHolder.dataCenter.isCodeAllowed(code)) {
            DramaDataCenterHolder.dataCenter.receiveAwardWithCallback(
                ViewDrama1ReceiveAwardCallback(activity, item, episodeIndex)
            )
        } else {
            UserUtil.redPocketFlag = false
            (activity.presenter as DramaPlayPresenter)
                .receiveAward(item, episodeIndex)
        }
    }
}
