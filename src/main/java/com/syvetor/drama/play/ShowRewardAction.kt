/*
 * Receives the resolved operate mode and picks how the ticket reward is shown. Modes 4 and 5 defer
 * to DataCenter's maximum-withdraw lookup, whose result goes to TicketResultHandler with the same
 * bean, episode and icon positions. Any other mode plays the balance animation at once, posts
 * StatusHolder(1) and re-requests the user's movie tickets.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.UserProfile

class ShowRewardAction(private val movieTicketBalanceBean: UserProfile, private val activity: DramaPlayActivity,
                        private val episode: DramaItem.EpisodeItem, private val ivMoveTickectLocation: IntArray?, private val ivRedPocketLocation1: IntArray?) : ((Int) -> Unit) {
    override fun invoke(currRealOperateMode: Int) {
        when (currRealOperateMode) {
            // Modes 4 and 5 go through the withdraw level lookup first
            4, 5 -> {
                val movieTicketBalanceBean1 = movieTicketBalanceBean
                DataCenter.getInstance().findCurrentMaxWithdrawInfo(movieTicketBalanceBean1, TicketResultHandler(movieTicketBalanceBean1, activity, episode, ivMoveTickectLocation, ivRedPocketLocation1))
            }
            else -> {
                // Every mode value other than 4 and 5, for example 0 or 3, lands here.
                activity.dramaBalanceView.playBalanceAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation1, movieTicketBalanceBean)
                EventBus.getDefault().post(StatusHolder(1))
                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }
}
