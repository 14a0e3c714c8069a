/*
 * Listener for an unlock ad that ties each ad outcome back to the play screen. Completion, reward
 * and failure each post StatusHolder(1) and re-request the user's movie tickets for the episode.
 * Dismissal and failure hide the loading, and each override calls the superclass first.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.ResultInfo
import unnamed.StatusHolder
import unnamed.UserProfile

class TicketAdCallback(private val activity: DramaPlayActivity, private val episode: DramaItem.EpisodeItem, private val movieTicketBalanceBean: UserProfile) : CPOnSPage.ControllerListener() {
    override fun onAdDismissed() {
        super.onAdDismissed()
        activity.hideLoading()
    }

    override fun onAdComplete() {
        super.onAdComplete()
        EventBus.getDefault().post(StatusHolder(1))
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        // A failed ad still refreshes the balance, just as a completed or rewarded ad does.
        activity.hideLoading()
        EventBus.getDefault().post(StatusHolder(1))
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }

    /**
     * Completion and reward each send their own request, so an ad that reports both sends it
     * twice.
     */
    override fun onAdRewarded() {
        super.onAdRewarded()
        EventBus.getDefault().post(StatusHolder(1))
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
