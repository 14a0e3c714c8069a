/*
 * Handles the result of the maximum-withdraw lookup used for modes 4 and 5. With no level info, a
 * bean whose token matches a decoded constant gets an unlock ad through TicketAdCallback. Any
 * other bean is animated and then either stored for the withdraw guide or refreshed at once. With
 * level info, the up-level dialog gets its callbacks and data and is then shown after an 800 ms
 * delay or preceded by an up-level ad, decided by the same token check.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo4
import unnamed.UserProfile
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AppConfig2

class TicketResultHandler(
    private val movieTicketBalanceBean: UserProfile, private val activity: DramaPlayActivity,
    private val episode: DramaItem.EpisodeItem, private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation1: IntArray?
) : (UserInfo4.WithdrawInfo?) -> Unit {
    override fun invoke(levelInfo: UserInfo4.WithdrawInfo?) {
        if (levelInfo == null) {
            // This token test mirrors the one in the level-info branch with the outcomes swapped:
            // here a match leads to an ad.
            if (movieTicketBalanceBean.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity.presenter.showUnLockShowKPA(activity, TicketAdCallback(activity, episode, movieTicketBalanceBean))
                // Returning skips the animation, and the ad callback takes over the balance
                // refresh.
                return
            }
            // When the guide shows, the bean is kept on the activity with the episode in
            // rewardConfig and dailyFlagB set, and no balance request is made here.
            if (activity.withdrawGuideTest8ShowGuide()) {
                movieTicketBalanceBean.dailyFlagB = true
                movieTicketBalanceBean.rewardConfig = episode
                activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                activity.dramaBalanceView.playBalanceAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation1, movieTicketBalanceBean)
            } else {
                activity.dramaBalanceView.playBalanceAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation1, movieTicketBalanceBean)
                EventBus.getDefault().post(StatusHolder(1))
                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        } else {
            // Both dialog callbacks are set before the dialog's withdraw info is refreshed.
            activity.upLevelDramaDialog.closeRunnable = ProceedCallback(activity, movieTicketBalanceBean, episode)
            activity.upLevelDramaDialog.iSeeRunnable = DialogResultCallback(activity, episode, movieTicketBalanceBean)
            activity.upLevelDramaDialog.refreshWithdrawInfo(levelInfo)
            // Any pending show of the dialog is cancelled before choosing how to show it this
            // time.
            ThreadHelper.removeCallbacks(activity.upLevelDramaDialogRunnable)
            if (movieTicketBalanceBean.token != StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView.playBalanceAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation1, movieTicketBalanceBean)
                ThreadHelper.removeCallbacks(activity.upLevelDramaDialogRunnable)
                // The dialog runnable is scheduled 800 ms after the balance animation starts.
                ThreadHelper.postDelayed(activity.upLevelDramaDialogRunnable, 800)
            } else {
                // On a token match no animation plays here, and UpLevelDramaCallback receives the
                // ad's outcome.
                CPOnSPage.showAd(activity, AppConfig2.upLevelAdPositionId(), UpLevelDramaCallback(activity))
            }
        }
    }
}
