/*
 * Handles an ad-load result by recording a track-50 event and showing the unlock dialog for one
 * episode. With an ad that has a source type, it asks DataCenter for a rebate message from the
 * scaled ecpm and, in that callback, records a flagged event and shows the dialog with the message
 * as added balance. Without one, it records an unflagged event with empty ecpm and no balance.
 * Both paths store the event on the activity so the user-info and purchase callbacks can report a
 * matching track-51 event and clear it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdManager2
import unnamed.BigDecimalUtils
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class CanNotUserMovieTicketAdLoadCallback(
    private val owner: DramaPlayActivity,
    private val unLockEpisode: DramaItem.EpisodeItem,
) : (AdManager2?) -> Unit {

    override fun invoke(ad: AdManager2?) {
        owner.hideLoading()
        // The loader is hidden first so it clears on both paths; a null ad, or one without a
        // source type, takes the unflagged branch.
        if (ad != null && ad.adInfo.sourceType != null) {
            val ecpm = ad.adInfo.ecpm
            // The ecpm is divided by 1000 before being passed as a string, so 2500.0 becomes 2.5.
            DataCenter.getInstance().dealShowFanli(
                BigDecimalUtils.divideDoubles(ecpm, 1000.0).toString()) { msg ->
                    val track50 = DramaTrackReporter.Track50Data()
                    val index = DataCenter.getInstance().dramaIndexByCache
                    // Without cached index or statistics data the count defaults to 1, so
                    // showCount becomes 2.
                    val total: Int = index?.userStatisticalData?.totalAddTicketTimes?:1
                    track50.dramaItem = owner.dramaItem
                    track50.moduleName = owner.moduleName
                    track50.moduleOrder = owner.moduleOrder
                    track50.searchKeywords = owner.searchKeywords
                    track50.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    track50.ecpm = ecpm.toString()
                    track50.isFlagged = true
                    track50.showCount = total + 1
                    owner.lastUnlockDramaDialogShowTrack50Data = track50
                    DramaTrackReporter.trackEvent50(track50)
                    owner.unlockDramaDialog.addBalance = msg
                    // Mode 1 is used only when there is no ksDramaPlayFragment and the user is
                    // outside the channel list; otherwise mode 2 is used.
                    if (owner.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance()
                            .isInChannelList()
                    ){
                        owner.unlockDramaDialog.show(owner.dramaItem, unLockEpisode,1)
                    }else{
                        owner.unlockDramaDialog.show(owner.dramaItem, unLockEpisode,2)
                    }
                }
        } else {
            val track50 = DramaTrackReporter.Track50Data()
            val index = DataCenter.getInstance().dramaIndexByCache
            val total: Int = index?.userStatisticalData?.totalAddTicketTimes?:1
            track50.dramaItem = owner.dramaItem
            track50.moduleName = owner.moduleName
            track50.moduleOrder = owner.moduleOrder
            track50.searchKeywords = owner.searchKeywords
            track50.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            track50.ecpm = ""
            track50.isFlagged = false
            track50.showCount = total + 1
            owner.lastUnlockDramaDialogShowTrack50Data = track50
            DramaTrackReporter.trackEvent50(track50)
            owner.unlockDramaDialog.addBalance = ""
            if (owner.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance()
                    .isInChannelList()
            ){
                owner.unlockDramaDialog.show(owner.dramaItem, unLockEpisode,1)
            }else{
                owner.unlockDramaDialog.show(owner.dramaItem, unLockEpisode,2)
            }
        }
    }
}
