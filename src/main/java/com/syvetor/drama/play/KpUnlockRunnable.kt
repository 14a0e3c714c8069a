/*
 * Handles the fast-ad config reply for the ad button of the unlock dialogs. It first closes out
 * the pending popup event 50 by reporting event 51, then either switches to the watch-video unlock
 * or starts the splash-ad unlock. The branch depends on the value of the shared checkWatchVideo
 * flag when the callback runs, not when the runnable was built.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserInfo4

class KpUnlockRunnable(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.EpisodeItem,
    private val kpEcpm: Double,
) : (UserInfo4.FastAdConfig?) -> Unit {

    override fun invoke(fastAdConfig: UserInfo4.FastAdConfig?) {

        // When the flag is set, the ad button behaves like the watch-video button and returns
        // before the splash path.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Event 51 is reported at most once per shown popup, because the stored event-50 data
            // is cleared after use; a later tap finds null and reports nothing.
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = DramaTrackReporter.Track51Data(it)
                track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackEvent51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // 直接调用看视频解锁
            UnlockDialogFlow.watchVideoUnlock(activity, unLockEpisode)
            return
        }

        activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
            val track51Data = DramaTrackReporter.Track51Data(it)
            track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackEvent51(track51Data)
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }

        // kpEcpm is the value captured when the guide was shown.
        UnlockDramaGuide.watchKPUnlock(
            activity,
            kpEcpm,
            unLockEpisode
        )
    }
}
