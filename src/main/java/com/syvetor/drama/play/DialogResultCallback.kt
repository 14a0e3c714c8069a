/*
 * Handles the Boolean answer from a withdraw prompt for a locked episode. A true answer reports
 * event 51, marks the activity to go to the withdraw page and requests the movie ticket. A false
 * answer takes one of two routes: it switches to the guide animation and stores the profile on the
 * activity, or it reports, posts StatusHolder(1) and requests the ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfile

class DialogResultCallback(
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.EpisodeItem,
    private val movieTicketBalanceBean: UserProfile
) : (Boolean) -> Unit {
    override fun invoke(withdraw: Boolean) {
        if (withdraw) {
            val dramaItem = dramaActivity.dramaItem
            val dramaListName = dramaActivity.moduleName
            val moduleOrder = dramaActivity.moduleOrder
            val channelKeywords = dramaActivity.searchKeywords
            DramaTrackReporter.trackEvent51WithPop(
                dramaItem,
                dramaListName,
                moduleOrder,
                channelKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Set before the request, so the flag is already true when requestUserMovieTicket
            // runs.
            dramaActivity.whenCanUserMovieTicketGotoWithdrawPage = true
            val tranPresenter = dramaActivity.presenter as DramaPlayPresenter
            tranPresenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            // The guide branch requests no ticket and tracks nothing. balanceBean is the same
            // object as the profile, so the flag and episode are written onto it before it is kept
            // as lastLockMovieTicketBalanceBean. The animation runs with no container view.
            if (dramaActivity.withdrawGuideTest8ShowGuide()) {
                val balanceBean = movieTicketBalanceBean
                balanceBean.dailyFlagB = true
                balanceBean.rewardConfig = episode
                dramaActivity.lastLockMovieTicketBalanceBean = balanceBean
                dramaActivity.dramaBalanceView
                    .playBalanceAnimation(null, null, null, movieTicketBalanceBean)
            } else {
                val dramaItem = dramaActivity.dramaItem
                val dramaListName = dramaActivity.moduleName
                val moduleOrder = dramaActivity.moduleOrder
                val channelKeywords = dramaActivity.searchKeywords
                DramaTrackReporter.trackEvent51WithPop(
                    dramaItem, dramaListName, moduleOrder, channelKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Only this false-answer path posts an event; the true path requests the ticket
                // without one.
                val permissionEvent = StatusHolder(1)
                val eventBus = EventBus.getDefault()
                eventBus.post(permissionEvent)
                val tranPresenter = dramaActivity.presenter as DramaPlayPresenter
                tranPresenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }
}
