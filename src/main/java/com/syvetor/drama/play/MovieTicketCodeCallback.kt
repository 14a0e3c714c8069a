/*
 * Decides whether the host may apply a movie ticket to an episode from an integer code. Code 5
 * settles it at once by the episode's locked flag, while any other code starts a withdraw-status
 * lookup that continues in MovieTicketTagCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserProfile

internal class MovieTicketCodeCallback(
    private val episode: DramaItem.EpisodeItem,
    private val presenter: DramaPlayPresenter,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile?
) : (Int) -> Unit {

    override fun invoke(codeNumber: Int) {
        if (codeNumber == 5) {
            if (episode.locked) {
                presenter.host?.canNotUserMovieTicket(episode)
            } else {
                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
            }
        } else {
            DataCenter.instance.getLotteryAndLevelWithdrawStatus(
                MovieTicketTagCallback(episode, presenter, addMovieTicketSuccessMovieTicketBalanceBean)
            )
        }
    }

}
