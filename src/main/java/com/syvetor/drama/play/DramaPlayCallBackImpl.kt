/*
 * Turns player and dialog events into changes on the play activity. Each event toggles the lock
 * icon, onVideoStatus or red-packet scanning, or starts a DataCenter request whose result goes to
 * one of the callback classes in this package. onVideoStatus is shared state: progress and count
 * events set it to 1, episode changes set it to 0, and onDismiss reads it. StatusHolder events on
 * the default EventBus mark phases, with 0 posted as a dialog or pause ad opens and 1 as it
 * closes.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.StringDecoder

class DramaPlayCallBackImpl(private val activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayCallback {

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    /**
     * Hides the lock icon and sets onVideoStatus to 1, so a later onDismiss shows the pause ad
     * instead of posting a close event.
     */
    override fun onProgressUpdate(seekPositionSeconds: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1

        // The show is tracked only when the cached drama and its statistics exist and
        // totalViewEpisode is 0; if either is null, nothing is tracked.
        val currentDrama = DataCenter.getInstance().dramaIndexByCache
        val statData = currentDrama?.userStatisticalData
        if (currentDrama != null && statData != null && statData.totalViewEpisode == 0) {
            AnalyticsTracker2.trackDramaShow(activity.dramaItem)
        }
    }

    /**
     * The lottery and level-withdraw status arrives in OnDramaOverCallback, which receives both
     * this drama and the activity.
     */
    override fun onDramaItemUpdated(dramaItem: DramaItem) {
        DataCenter.getInstance()
            .getLotteryAndLevelWithdrawStatus(OnDramaOverCallback(dramaItem, activity))
    }

    companion object {
        private fun postAdClosedEvent() {
            EventBus.getDefault().post(StatusHolder(1))
        }

        @JvmStatic
        fun showDramaOverDialog(activity: DramaPlayActivity) {
            EventBus.getDefault().post(StatusHolder(0))
            // Closing the dialog posts StatusHolder(1), the same event as a closed ad.
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postAdClosedEvent() }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .navigation()
                // Ends the play screen right after the navigation request.
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        }
    }

    /**
     * Shows the lock icon and resets onVideoStatus to 0, so a later onDismiss posts
     * StatusHolder(1) instead of showing the pause ad.
     */
    override fun onEpisodeChanged(episodeIndex: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The version check starts a chain: ViewDrama1CallFinishCallback, then the new-user red-pocket
     * check, then claiming the award for episodeIndex.
     */
    override fun onStateChanged(episodeIndex: Int) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(
            ViewDrama1CallFinishCallback(activity, episodeIndex)
        )
    }

    /**
     * Resumes the red-packet scanning that onConfirm or the movie-ticket path paused.
     */
    override fun onRetry() {
        activity.resumeScanRedPacked()
    }

    /**
     * Same state change as onProgressUpdate, but without show tracking.
     */
    override fun onCountChanged(dramaCount: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onDramaSelected(dramaItem: DramaItem) {
        activity.dramaItem = dramaItem
    }

    /**
     * After the user-state refresh, ShowAdIfNeededCallback decides between granting the reward and
     * requesting a movie ticket.
     */
    override fun onUnlockRequested(dramaItem: DramaItem.EpisodeItem) {
        DataCenter.getInstance().refreshUserState(ShowAdIfNeededCallback(activity, dramaItem))
    }

    override fun onMovieTicketRequired(dramaItem: DramaItem.EpisodeItem) {
        DataCenter.getInstance().refreshUserState(CheckUseMovieTicketCallback(activity, dramaItem))
    }

    /**
     * Example: after a progress event (status 1), dismissal posts StatusHolder(0) and shows the
     * pause ad; after an episode change (status 0), it only posts StatusHolder(1). Any other
     * status does nothing.
     */
    override fun onDismiss() {
        when (activity.onVideoStatus) {
            1 -> {
                EventBus.getDefault().post(StatusHolder(0))
                (activity.presenter as DramaPlayPresenter)
                    .showAOnPause(activity)
            }
            0 -> postAdClosedEvent()
            else -> Unit
        }
    }

    /**
     * Pauses scanning; onFinish or onRetry resumes it.
     */
    override fun onConfirm() {
        activity.pauseScanRedPacked()
    }

    override fun onFinish() {
        activity.resumeScanRedPacked()
    }
}
