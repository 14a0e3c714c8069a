/*
 * Given a position and size, plays the balance animation in flAni with the profile, then queries
 * the operate mode with a MovieTicketWithdrawCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.UserProfile

class SuccessMovieTicketDramaDialogRunnable(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(position: IntArray?, size: IntArray?) {
        activity.dramaBalanceView.playBalanceAnimation(activity.flAni, position, size, movieTicketBalanceBean)
        OperateModeUtil.getInstance().getOperateMode(MovieTicketWithdrawCallback(movieTicketBalanceBean,activity))
    }
}
