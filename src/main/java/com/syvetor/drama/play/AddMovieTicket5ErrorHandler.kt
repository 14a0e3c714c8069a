/*
 * Handles a failed movie-ticket add: looks up the unLockCurrent episode, signals false to the
 * caller, then shows the error on the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket5ErrorHandler(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String?, Unit> {

    override fun invoke(message: String?) {
        // Get corresponding series
        val episode = dramaItem.getEpisode(unLockCurrent)

        // Runs even when no view is attached.
        addMovieTicketCallBack(false)
        // Update playback page data view
        presenter.getView()?.addMovieTicketError(message.orEmpty(), current, episode)
    }
}
