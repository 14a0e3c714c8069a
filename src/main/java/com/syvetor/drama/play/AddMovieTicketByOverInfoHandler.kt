/*
 * Packs the current and total ticket counts, the awarded amount and the drama item into a fresh
 * UserProfile and passes it to the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserProfile

class AddMovieTicketByOverInfoHandler(
    private val awardMovieTicket: Int,
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function2<Int, Int, Unit> {
    override fun invoke(currMovieTicket: Int, totalMovieTicket: Int) {
        UserProfile().apply {
            // Qualified this reads the handler's field rather than the profile's own.
            awardMovieTicket = this@AddMovieTicketByOverInfoHandler.awardMovieTicket
            this.currMovieTicket = currMovieTicket
            this.totalMovieTicket = totalMovieTicket
            profileConfig = dramaItem

            presenter.getView()?.addMovieTicketByOverSuccess(this, current)
        }
    }
}
