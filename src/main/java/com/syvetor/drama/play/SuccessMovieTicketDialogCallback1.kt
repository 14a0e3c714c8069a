/*
 * Picks which success dialog the activity uses and hands it to callBack. For response 5 it uses
 * successMovieTicketDramaDialog3. It replaces any current dialog when the guide version passes
 * isCode2001, and otherwise sets it only if none is set yet. Any other response defers the choice
 * to SuccessMovieTicketDialogCallback2 through the lottery-and-level version check.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.PermissionDialog

class SuccessMovieTicketDialogCallback1(
    private val activity: DramaPlayActivity,
    private val callBack: (PermissionDialog) -> Unit
) : (Int) -> Unit {
    override fun invoke(response: Int) {
        if (response == 5) {
            val withdrawGuideTest =
                DataCenter.getInstance().getWithdrawGuideVersion()
            if (UserUtil.isCode2001(withdrawGuideTest)) {
                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                // The !! throws if successMovieTicketDramaDialog3 yields null.
                callBack(activity.successMovieTicketDramaDialog!!)

            } else {
                if (activity.successMovieTicketDramaDialog == null) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                }
                callBack(activity.successMovieTicketDramaDialog!!)
            }
        } else {
            DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(
                SuccessMovieTicketDialogCallback2(activity,callBack)
            )
        }
    }
}
