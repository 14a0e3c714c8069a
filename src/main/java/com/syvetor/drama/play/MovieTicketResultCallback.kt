/*
 * Last step of the movie-ticket chain, run with the two counts delivered by
 * DataCenter.requestUserMovieTicket, and tells the host whether the episode can use a ticket.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserProfile

internal class MovieTicketResultCallback(
    private val presenter: DramaPlayPresenter,
    private val episode: DramaItem.EpisodeItem,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile?,
) : (Int, Int) -> Unit {

    override fun invoke(unlockMovieTicketNum: Int, useMovieTicketNum: Int) {
        // Both branches test only unlockMovieTicketNum, so the second count never changes the
        // outcome: (3, -1) reaches canUserMovieTicket, while (-1, 4) and (0, 5) reach
        // canNotUserMovieTicket. With a null host nothing happens.
        if (unlockMovieTicketNum == -1 || useMovieTicketNum == -1) {
            if (unlockMovieTicketNum > 0) {
                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
            } else {
                presenter.host?.canNotUserMovieTicket(episode)
            }
        } else {
            if (unlockMovieTicketNum > 0) {
                presenter.host?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
            } else {
                presenter.host?.canNotUserMovieTicket(episode)
            }
        }
    }
}
