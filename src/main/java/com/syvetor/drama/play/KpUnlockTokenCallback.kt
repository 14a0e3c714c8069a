/*
 * Receives a string id from DataCenter.getMinEcpm and asks the presenter to add a ticket for the
 * locked episode with the splash source type. The id takes the place that the positive-eCPM splash
 * path fills with kpEcpm.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class KpUnlockTokenCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.EpisodeItem
) : (String) -> Unit {

    override fun invoke(adId: String) {

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val token = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId

        (activity.presenter as DramaPlayPresenter).addMovieTicket5(
            dramaItem,
            dramaItem.getDramaNo(),
            unLockEpisode.episodeIndex!!,
            adId,
            AInfoAdSourceType.SPLASH.type,
            WatchKpUnlockAltCallback(activity)
        )
    }
}
