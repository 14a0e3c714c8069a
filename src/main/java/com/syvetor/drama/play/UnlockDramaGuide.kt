/*
 * Shows the unlock guide for a locked episode. It reports popup event 50, passes both backfilled
 * eCPM values to dialog2 and dialog3, and wires the same watch-video, ad and close actions into
 * both dialogs, with the watch-video and ad actions on swapped button slots. It then requests the
 * fast-ad config with GuideTest5Callback, which gets the same checkWatchVideo flag that the ad
 * action later reads. The companion watchKPUnlock runs the splash-ad unlock and is also called
 * from KpUnlockRunnable.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.LocalPrefsStore
import unnamed.StringDecoder

/**
 * Each invocation overwrites the dialogs' eCPM fields and runnables, so the latest call's values
 * and episode are the ones the buttons use.
 */
class UnlockDramaGuide(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.EpisodeItem,
) : (Double, Double) -> Unit {

    /**
     * @param jlEcpm 激励回填eCPM
     * @param kpEcpm 开屏回填eCPM
     */
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        // 为 true 时看广告按钮改走看视频解锁
        val checkWatchVideo = Ref.BooleanRef()

        //上报 50
        val track50Data = DramaTrackReporter.Track50Data()
        // 获取总添加的券数
        val userStatisticalData =
            DataCenter.instance.getDramaIndexByCache()?.userStatisticalData
        val totalAddTicketTimes = userStatisticalData?.totalAddTicketTimes
        track50Data.apply {
            dramaItem = activity.dramaItem
            moduleName = activity.moduleName
            moduleOrder = activity.moduleOrder
            searchKeywords = activity.searchKeywords
            popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ecpm = ""
            isFlagged = false
            // One more than the cached ticket total; with no cached data the total falls back to
            // 1, giving 2, and a cached 3 gives 4.
            showCount = (totalAddTicketTimes ?: 1) + 1

        }
        // Kept on the activity so the button handlers can build event 51 from it and then clear
        // it.
        activity.lastUnlockDramaDialog2ShowTrack50Data = track50Data
        DramaTrackReporter.trackEvent50(track50Data)

        activity.unlockDramaDialog2.kpEcpm = kpEcpm
        activity.unlockDramaDialog2.jlEcpm = jlEcpm
        activity.unlockDramaDialog3.kpEcpm = kpEcpm
        activity.unlockDramaDialog3.jlEcpm = jlEcpm

        // 看视频 - 双按钮：看视频
        val watchVideoUnlock = Runnable {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = DramaTrackReporter.Track51Data(it)
                track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackEvent51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }

            UnlockDialogFlow.watchVideoUnlock(activity, unLockEpisode)
        }
        // Watch-video is the double button on dialog2 but the open button on dialog3; the ad
        // action below is placed the other way round.
        activity.unlockDramaDialog2.doubleRunnable = watchVideoUnlock
        activity.unlockDramaDialog3.openRunnable = watchVideoUnlock

        // 看广告 - 双按钮：看广告
        val watchKp = Runnable {
            // The ad config is fetched again on every tap, and KpUnlockRunnable chooses between
            // watch-video and splash unlock.
            DataCenter.instance.getFastAdConfig(
                KpUnlockRunnable(
                    checkWatchVideo,
                    activity,
                    unLockEpisode,
                    kpEcpm
                )
            )
        }

        activity.unlockDramaDialog2.openRunnable =
            watchKp
        activity.unlockDramaDialog3.doubleRunnable = watchKp


        // 关闭 - 双按钮：关闭
        val closeAndWatchVideo = Runnable {
            // For an unknown index or any episode other than 1, fresh user stats are requested and
            // UnlockCloseCallback handles the result.
            if (unLockEpisode.episodeIndex == null || unLockEpisode.episodeIndex != 1) {
                DataCenter.instance.requestUserStatisticalData(
                    UnlockCloseCallback(
                        activity,
                        unLockEpisode
                    )
                )
            } else {
                // Here the cached total defaults to 0, not 1, so for episode 1 a user with no
                // cached stats goes to the splash unlock instead of leaving the page.
                val totalAddTicketTimes =
                    DataCenter.instance.getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
                        ?: 0
                if (totalAddTicketTimes == 0) {
                    watchKPUnlock(activity, kpEcpm, unLockEpisode)
                } else {
                    activity.onBackPressed()
                }
            }
        }
        activity.unlockDramaDialog2.closeRunnable = closeAndWatchVideo
        activity.unlockDramaDialog3.closeRunnable = closeAndWatchVideo

        // Requested last, after every runnable and the flag are in place.
        DataCenter.instance.getFastAdConfig(
            GuideTest5Callback(
                checkWatchVideo,
                activity,
                unLockEpisode
            )
        )
    }

    companion object {

        /**
         * 看开屏解锁
         */
        fun watchKPUnlock(
            activity: DramaPlayActivity,
            kpEcpm: Double,
            unLockEpisode: DramaItem.EpisodeItem,
        ) {
            // Does nothing when the activity has no drama item.
            activity.dramaItem?.let { dramaItem ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val watchVideo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        kpEcpm +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        AInfoAdSourceType.SPLASH + ""
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // The local count goes up on every splash attempt; WatchVideoUnlockCallback resets
                // it.
                LocalPrefsStore.incrementCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val token =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LocalPrefsStore.count
                // Loading is shown before both branches, and this method never hides it.
                activity.showLoading("")
                // A positive eCPM is sent directly as the ticket value; for 0.0 or below,
                // getMinEcpm is asked first and KpUnlockTokenCallback sends its string result
                // instead.
                if (kpEcpm > 0) {
                    (activity.presenter as DramaPlayPresenter).addMovieTicket5(
                        dramaItem,
                        dramaItem.getDramaNo(),
                        unLockEpisode.episodeIndex!!,
                        kpEcpm.toString(),
                        AInfoAdSourceType.SPLASH.type,
                        WatchKpUnlockCallback(activity)
                    )
                } else {
                    DataCenter.instance.getMinEcpm(
                        KpUnlockTokenCallback(
                            activity,
                            dramaItem,
                            unLockEpisode
                        )
                    )
                }

            }
        }
    }

}
