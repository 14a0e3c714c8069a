/*
 * Bridges the lifecycle of an episode-unlock ad to the playback presenter. onResult tells the
 * caller whether the ad loaded, a reward adds a movie ticket for the episode, and a failure
 * reports a ticket error to the presenter's host. Once the ad shows, the next unlock ad is
 * preloaded and, depending on operate mode and withdraw guide version, a big text toast appears
 * for three seconds.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdListenerAdapter
import unnamed.AdManager2
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.ToastUtils2

internal class WatchUnlockMovieSkitAdCallback(
    val onResult: (Boolean) -> Unit,
    val presenter: DramaPlayPresenter,
    val index: Int,
    val episodeItem: DramaItem.EpisodeItem,
    val adManager: AdManager2,
    val dramaItem: DramaItem,
) : AdListenerAdapter() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The caller is notified before the operate-mode lookup is queued, so the load result does
        // not wait on that lookup.
        onResult(true)
        OperateModeUtil.getInstance().getOperateMode(WatchUnlockMovieSkitAdLoadedCallback(adManager, presenter))
    }

    override fun onAdRewarded() {
        super.onAdRewarded()
        // Tickets are added only here, keyed by the drama, the slot index and the episode's own
        // episodeIndex.
        presenter.addMovieTicket(dramaItem, index, episodeItem.episodeIndex)
    }

    override fun onAdFailed(message: String?) {
        super.onAdFailed(message)
        onResult(false)
        presenter.host?.apply {
            addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index, episodeItem)
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        presenter.preloadUnlockAdByKey()
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            when (mode) {
                5 -> {
                    val withdrawGuide = DataCenter.getInstance().withdrawGuideVersion
                    if (UserUtil.isCode2001(withdrawGuide) && presenter.host != null) {
                        // Removing the pending cancelToastAction before posting it again restarts
                        // the 3000 ms timer, so a repeat toast within three seconds is not cut
                        // short by the earlier post.
                        ThreadHelper.removeCallbacks(presenter.cancelToastAction)
                        ToastUtils2.showBigTextToast(presenter.host?.getActivity(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ThreadHelper.postDelayed(presenter.cancelToastAction, 3000)
                    }
                }
                4 -> {
                    val withdrawGuide2 = DataCenter.getInstance().withdrawGuideVersion
                    // Mode 4 checks the version with presenter.isSupportedUserCode instead of
                    // UserUtil.isCode2001 but otherwise matches mode 5; any other mode shows no
                    // toast.
                    if (presenter.isSupportedUserCode(withdrawGuide2) && presenter.host != null) {
                        ThreadHelper.removeCallbacks(presenter.cancelToastAction)
                        ToastUtils2.showBigTextToast(presenter.host?.getActivity(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ThreadHelper.postDelayed(presenter.cancelToastAction, 3000)
                    }
                }
            }
        }
    }
}
