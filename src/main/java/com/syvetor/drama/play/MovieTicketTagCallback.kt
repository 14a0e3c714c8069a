/*
 * Middle step of the movie-ticket chain, run with the tag from getLotteryAndLevelWithdrawStatus. A
 * tag that DataCenter accepts as a withdraw tag settles the result from episode.locked. Any other
 * tag triggers requestUserMovieTicket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserProfile

internal class MovieTicketTagCallback(
    private val episode: DramaItem.EpisodeItem,
    private val presenter: DramaPlayPresenter,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile?
) : (String?) -> Unit {

    override fun invoke(tag: String?) {
        if (DataCenter.instance.containsWithdrawTag(tag)) {
            if (episode.locked) {
                presenter.host?.canNotUserMovieTicket(episode)
            } else {
                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
            }
        } else {
            // The same episode, presenter and balance bean are carried forward so the final step
            // reports to the same host.
            DataCenter.instance.requestUserMovieTicket(
                MovieTicketResultCallback(
                    presenter, episode, addMovieTicketSuccessMovieTicketBalanceBean
                )
            )
        }
    }

}
