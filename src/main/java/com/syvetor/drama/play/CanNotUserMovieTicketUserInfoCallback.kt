/*
 * Once the withdraw-guide group check resolves, this may log a popup click, then reports a
 * track-51 event from the stored track-50 data and clears it. If the activity has a drama, it
 * shows an animated loader and asks the presenter to play an unlock ad for the episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserInfo4

class CanNotUserMovieTicketUserInfoCallback(private val owner:DramaPlayActivity, private val unLockEpisode: DramaItem.EpisodeItem):(UserInfo4.UserStatisticalData)->Unit{

    override fun invoke(info: UserInfo4.UserStatisticalData) {
        UserUtil.isWithdrawGuideTestGroup { isIn ->
            if (isIn && info.totalAddTicketTimes == 0){
                AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()),owner.dramaItem)
            }
            owner.lastUnlockDramaDialogShowTrack50Data?.let { track50 ->
                val track51 = DramaTrackReporter.Track51Data(track50)
                track51.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackEvent51(track51)
                owner.lastUnlockDramaDialogShowTrack50Data = null
            }
            // With no current drama nothing further happens and no loader is shown.
            owner.dramaItem?.let { item ->
                owner.showLoadingWithAni()
                owner.presenter.watchUnlockMovieSkitAd(item,item.dramaNo,unLockEpisode) { success ->
                    if (success) {
                        owner.hideLoading()
                    } else {
                        owner.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
    }
}
