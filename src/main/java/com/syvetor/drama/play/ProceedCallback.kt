/*
 * Reacts to the proceed callback for a locked episode. It always reports tracking event 7 first,
 * then either shows the withdraw guide animation or requests the movie ticket, the same split as
 * the false answer in DialogResultCallback.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfile

class ProceedCallback(
    private val dramaActivity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile,
    private val episode: DramaItem.EpisodeItem
) : (Boolean) -> Unit {
    override fun invoke(withdraw: Boolean) {
        val dramaItem = dramaActivity.dramaItem
        val dramaListName = dramaActivity.moduleName
        val moduleOrder = dramaActivity.moduleOrder
        val channelKeywords = dramaActivity.searchKeywords

        // Tracked before the branch, so both outcomes are reported exactly once.
        DramaTrackReporter.trackEvent7(
            dramaItem, dramaListName, moduleOrder, channelKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The guide branch stores the profile, now carrying the episode, on the activity instead
        // of requesting a ticket. The other branch posts StatusHolder(1) before calling the
        // presenter, whose cast throws if it is another type.
        if (dramaActivity.withdrawGuideTest8ShowGuide()) {
            val balanceBean = movieTicketBalanceBean
            balanceBean.dailyFlagB = true
            balanceBean.rewardConfig = episode
            dramaActivity.lastLockMovieTicketBalanceBean = balanceBean
            dramaActivity.dramaBalanceView
                .playBalanceAnimation(null, null, null, movieTicketBalanceBean)
        } else {
            val permissionEvent = StatusHolder(1)
            val eventBus = EventBus.getDefault()
            eventBus.post(permissionEvent)
            val tranPresenter = dramaActivity.presenter as DramaPlayPresenter
            tranPresenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
