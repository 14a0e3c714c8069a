/*
 * Reacts to the content string returned after a movie-ticket step by either animating the balance
 * at once or opening a success dialog. Nothing happens unless DataCenter finds its withdraw tag or
 * a keyword in the content, or the bean still holds a nonzero currMovieTicket. A withdraw-tagged
 * result under guide version codes 6, 8 or 10 skips the dialog. It sets dailyFlagA, plays the
 * balance animation and runs OperateModeHandler with no icon positions. Every other qualifying
 * case hands that same handler to SuccessDialogCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.UserProfile

class MovieTicketSuccessHandler(private val movieTicketBalanceBean: UserProfile, private val activity: DramaPlayActivity, private val episode: DramaItem.EpisodeItem) : (String?) -> Unit {
    override fun invoke(content: String?) {
        if (DataCenter.getInstance().containsWithdrawTag(content) || DataCenter.getInstance().containsKeyword(content)
            || movieTicketBalanceBean.currMovieTicket != 0) {
            val operateModeHandler = OperateModeHandler(movieTicketBalanceBean, activity, episode)
            if (DataCenter.getInstance().containsWithdrawTag(content)) {
                val version = DataCenter.getInstance().withdrawGuideVersion
                if (UserUtil.isCode6(version) || UserUtil.isCode8(version) || UserUtil.isCode10(version)) {
                    if (activity.withdrawGuideTest8ShowGuide()) {
                        movieTicketBalanceBean.dailyFlagA = true
                        activity.dramaBalanceView.playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
                        operateModeHandler(null, null)
                    } else {
                        EventBus.getDefault().post(StatusHolder(1))
                        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                        movieTicketBalanceBean.dailyFlagA = true
                        activity.dramaBalanceView.playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
                        operateModeHandler(null, null)
                    }
                    // Returning here keeps the success dialog from also opening for guide versions
                    // 6, 8 and 10.
                    return
                }
            }
            // A null content reaches the dialog callback as an empty string, and the handler built
            // above is passed along with it.
            activity.successMovieTicketDramaDialog(SuccessDialogCallback(movieTicketBalanceBean, content.orEmpty(), activity, episode, operateModeHandler))
        }
    }
}
