/*
 * Given the awarded ticket count, asks DataCenter for the user's ticket totals and routes the
 * reply to AddMovieTicketByOverInfoHandler, carrying the award along.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

class AddMovieTicketByOverRequest(
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<Int, Unit>{
    override fun invoke(awardMovieTicket: Int) {
        DataCenter.instance.requestUserMovieTicket(
            AddMovieTicketByOverInfoHandler(awardMovieTicket, dramaItem, presenter, current)
        )
    }
}
