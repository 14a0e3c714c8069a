/*
 * Shared steps behind the unlock dialog's buttons. checkWatchVideo decides from the fast-ad
 * config, the cached drama index and the watched-video count whether a forced ad is due. The other
 * two entry points cast the activity's presenter to DramaPlayPresenter and start either the
 * withdraw-threshold query or the unlock ad, each answering through its own callback object.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.WatchVideoRecord

/**
 * 解锁弹窗各按钮共用的解锁流程
 */
internal object UnlockDialogFlow {

    // Whether enough videos have been watched since the forced-ad threshold was reached
    fun checkWatchVideo(config: UserInfo4.FastAdConfig?): Boolean {
        // A null config, or a null forceViewAdIntervalTimes, falls through to the final false.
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
                "" + config.forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Counts the next ticket add: the cached totalAddTicketTimes plus one, or 2 when
                // there is no cached index or statistics.
                val nextTimes = (DataCenter.instance.getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (nextTimes >= config.forceViewAdStartRedPacketIndex) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val watchVideoCount = WatchVideoRecord.getWatchVideoCount()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + watchVideoCount
                    val forceViewAdStartTimes = config.forceViewAdStartRedPacketIndex
                    val forceViewAdIntervalTimes: Int = config.forceViewAdIntervalTimes
                    // Example: start index 3, interval 2 and cached total 2 give nextTimes 3,
                    // which reaches the start index, so at least 4 watched videos are needed to
                    // return true.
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
        // Every path that does not reach the watch-count test's true branch ends here.
        return false
    }

    fun unLockDramaGuideTest5(activity: DramaPlayActivity, episode: DramaItem.EpisodeItem) {
        // The cast throws if the presenter is not a DramaPlayPresenter; UnlockDramaGuide gets the
        // query result.
        val presenter = activity.presenter as DramaPlayPresenter
        presenter.queryWithdrawThresholds(activity, UnlockDramaGuide(activity, episode))
    }

    fun watchVideoUnlock(activity: DramaPlayActivity, episode: DramaItem.EpisodeItem) {
        // Without a drama item nothing happens, not even the loading animation.
        val item = activity.dramaItem ?: return
        activity.showLoadingWithAni()
        val presenter = activity.presenter as DramaPlayPresenter
        presenter.watchUnlockMovieSkitAd(item, item.dramaNo, episode, WatchVideoUnlockCallback(activity))
    }
}
