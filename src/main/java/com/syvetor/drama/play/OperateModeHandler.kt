/*
 * Callback with two arguments that asks OperateModeUtil for the real operate mode. It forwards
 * that mode to a ShowRewardAction carrying the bean, activity, episode and both screen positions.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UserProfile

class OperateModeHandler(private val movieTicketBalanceBean: UserProfile, private val activity: DramaPlayActivity, private val episode: DramaItem.EpisodeItem) : ((IntArray?, IntArray?) -> Unit) {
    /**
     * Either position array may be null, as MovieTicketSuccessHandler passes, and both are
     * forwarded unchanged.
     */
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().getRealOperateMode(ShowRewardAction(movieTicketBalanceBean, activity, episode, ivMoveTickectLocation, ivRedPocketLocation))
    }
}
