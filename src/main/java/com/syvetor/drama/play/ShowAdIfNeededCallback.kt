/*
 * Result of the refresh started by onUnlockRequested: a granted reward goes to dramaRewardArrived;
 * otherwise a loading indicator shows while the presenter requests a movie ticket.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class ShowAdIfNeededCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.EpisodeItem,
) : Function1<Boolean, Unit> {
    override fun invoke(rewardGranted: Boolean) {
        if (rewardGranted) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.showLoading("")
            (activity.presenter as DramaPlayPresenter)
                .requestUserMovieTicket(episode, null)
        }
    }
}
