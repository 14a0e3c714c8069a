/*
 * Acts as a callback on a member flag that decides how the activity offers to unlock an episode.
 * It runs only after user statistics arrive and the withdraw-guide group check answers. It may
 * first report a popup-show event. Members then get track data stored and reported before the
 * unlock dialog opens, while everyone else goes to the operate-mode lookup through
 * UnlockTypeHandler. All state it reads or writes sits on the given DramaPlayActivity.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.WatchVideoRecord

internal class CanNotUserMovieTicketLambda(
    private val dramaPlayActivity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.EpisodeItem,
) : (Boolean) -> Unit {

    override fun invoke(isMemberUser: Boolean) {
        val self = dramaPlayActivity
        DataCenter.instance.requestUserStatisticalData { userStatisticalData ->
            UserUtil.isWithdrawGuideTestGroup { isWithdrawGuideTestGroup ->
                if (isWithdrawGuideTestGroup && userStatisticalData.totalAddTicketTimes == 0) {
                    AnalyticsTracker2.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), self.dramaItem)
                }
                if (isMemberUser) {
                    val trackData = DramaTrackReporter.Track50Data().apply {
                        dramaItem = self.dramaItem
                        moduleName = self.moduleName
                        moduleOrder = self.moduleOrder
                        searchKeywords = self.searchKeywords
                        popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // This is the cached ticket-add count plus one, with 1 used when the cache
                        // or its statistics are null. A missing cache gives 2, and a cached count
                        // of 4 gives 5.
                        showCount = (DataCenter.instance.getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
                    }
                    // The same object is kept on the activity and passed to the report, so both
                    // hold identical values.
                    self.lastUnlockDramaDialogShowTrack50Data = trackData
                    DramaTrackReporter.trackEvent50(trackData)
                    self.unlockDramaDialog.show(self.dramaItem, unLockEpisode, 3)
                } else {
                    OperateModeUtil.getInstance().getRealOperateMode(UnlockTypeHandler(self, unLockEpisode))
                }
            }
        }
    }
}
