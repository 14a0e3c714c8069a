/*
 * Result of the user-state refresh started by onMovieTicketRequired: a granted reward goes to
 * dramaRewardArrived, otherwise red-packet scanning pauses before the movie-ticket check.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class CheckUseMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.EpisodeItem,
) : (Boolean) -> Unit {
    override fun invoke(rewardGranted: Boolean) {
        if (rewardGranted) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.pauseScanRedPacked()
            activity.checkUseMovieTicket(episode)
        }
    }
}
