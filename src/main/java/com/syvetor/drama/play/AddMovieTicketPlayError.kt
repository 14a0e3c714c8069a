/*
 * Failure callback of the play-info request: finds the unLockCurrent episode and shows the error
 * on the view, with a null message shown as empty text.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicketPlayError(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String?, Unit> {

    override fun invoke(message: String?) {
        // Get corresponding series
        val episode = dramaItem.getEpisode(unLockCurrent)
        // Update playback page data view
        presenter.getView()?.addMovieTicketError(message.orEmpty(), current, episode)
    }
}
