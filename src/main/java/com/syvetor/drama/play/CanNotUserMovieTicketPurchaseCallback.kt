/*
 * Ends an unlock attempt for one episode as failed. Once the withdraw-guide group check resolves,
 * it may log a popup click, posts StatusHolder(1), resumes the red-packet scan, reports a track-51
 * event built from the stored track-50 data, and calls dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo4

class CanNotUserMovieTicketPurchaseCallback(private val owner:DramaPlayActivity, private val unLockEpisode: DramaItem.EpisodeItem):(UserInfo4.UserStatisticalData)->Unit{

    override fun invoke(info: UserInfo4.UserStatisticalData) {
        UserUtil.isWithdrawGuideTestGroup { isIn ->
            if (isIn && info.totalAddTicketTimes == 0){
                AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()),owner.dramaItem)
            }
            EventBus.getDefault().post(StatusHolder(1))
            owner.resumeScanRedPacked()
            owner.lastUnlockDramaDialogShowTrack50Data?.let { track50 ->
                val track51 = DramaTrackReporter.Track51Data(track50)
                track51.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackEvent51(track51)
                // Clearing the stored data keeps the same track-50 event from being reported as
                // track-51 twice.
                owner.lastUnlockDramaDialogShowTrack50Data = null
            }
            owner.dramaRewardArrivedFail(unLockEpisode)
        }
    }
}
