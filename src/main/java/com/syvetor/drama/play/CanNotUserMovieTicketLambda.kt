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
                    AnalyticsTracker2.trackDramaEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), self.dramaItem)
                }
                if (isMemberUser) {
                    val trackData = DramaTrackReporter.Track50Data().apply {
                        dramaItem = self.dramaItem
                        moduleName = self.moduleName
                        moduleOrder = self.moduleOrder
                        searchKeywords = self.searchKeywords
                        popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        showCount = (DataCenter.instance.getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
                    }
                    self.lastUnlockDramaDialogShowTrack50Data = trackData
                    DramaTrackReporter.reportTrack50(trackData)
                    self.unlockDramaDialog.show(self.dramaItem, unLockEpisode, 3)
                } else {
                    OperateModeUtil.getCurrentRealOperateMode().getOperateMode(OperateModeCallback(self, unLockEpisode))
                }
            }
        }
    }

    // Whether enough videos have been watched since the forced-ad threshold was reached
    private fun checkWatchVideo(config: UserInfo4.FastAdConfig?): Boolean {
        if (config != null) {
            if (config.forceViewAdIntervalTimes == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.forceViewAdIntervalTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.forceViewAdIntervalTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "" + config.forceViewAdStartTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val nextTimes = (DataCenter.instance.getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (nextTimes >= config.forceViewAdStartTimes) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val watchVideoCount = WatchVideoRecord.getWatchVideoCount()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + watchVideoCount
                    val forceViewAdStartTimes = config.forceViewAdStartTimes
                    val forceViewAdIntervalTimes: Int = config.forceViewAdIntervalTimes
                    if (watchVideoCount >= forceViewAdStartTimes + forceViewAdIntervalTimes - 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.forceViewAdIntervalTimes +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return true
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.forceViewAdIntervalTimes +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
        return false
    }

    private fun unLockDramaGuideTest5(activity: DramaPlayActivity, episode: DramaItem.EpisodeItem) {
        val presenter = activity.presenter as DramaPlayPresenter
        presenter.queryWithdrawThresholds(activity, UnLockDramaGuideTest5Callback(activity, episode))
    }

    private fun watchVideoUnlock(activity: DramaPlayActivity, episode: DramaItem.EpisodeItem) {
        val item = activity.dramaItem ?: return
        activity.showLoadingWithAni()
        val presenter = activity.presenter as DramaPlayPresenter
        presenter.watchUnlockMovieSkitAd(item, item.dramaNo, episode, WatchVideoUnlockCallback(activity))
    }
}
