/*
 * Closes out a failed unlock reward for one episode. It posts StatusHolder(1) on the default
 * EventBus and resumes red-packet scanning. If the activity still holds track-50 data from the
 * unlock dialog, it reports event 51 once. It then hands the episode to dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.UserInfo4
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

class CloseCallback(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.EpisodeItem) : Function1<UserInfo4.UserStatisticalData, Unit> {
    override fun invoke(userStatisticalData: UserInfo4.UserStatisticalData) {
        EventBus.getDefault().post(StatusHolder(1))
        this.activity.resumeScanRedPacked()
        val lastUnlockDramaDialog2ShowTrack50Data = this.activity.lastUnlockDramaDialog2ShowTrack50Data
        if (lastUnlockDramaDialog2ShowTrack50Data != null) {
            val track51Data = DramaTrackReporter.Track51Data(lastUnlockDramaDialog2ShowTrack50Data)
            track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackEvent51(track51Data)
            // Clearing the stored track-50 data stops a later invocation from reporting event 51 a
            // second time for the same dialog showing.
            this.activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        // Runs whether or not a track event was sent, so the failure path is always reached.
        this.activity.dramaRewardArrivedFail(this.unLockEpisode)
    }
}
