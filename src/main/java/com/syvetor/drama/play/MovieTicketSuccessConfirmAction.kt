/*
 * Confirm callback for the movie-ticket success dialog: posts StatusHolder(1) on the default
 * EventBus, then plays the balance animation between the given positions, and leaves the activity
 * open.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.StatusHolder
import unnamed.UserProfile

internal class MovieTicketSuccessConfirmAction(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile,
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        // The event is posted before the animation starts.
        EventBus.getDefault().post(StatusHolder(1))
        activity.dramaBalanceView.playBalanceAnimation(
            activity.flAni, startPosition, endPosition, movieTicketBalanceBean
        )
    }
}
