/*
 * Second step of the award chain: takes the guide code from the red-packet check and asks
 * DataCenter whether the current balance can be withdrawn, handing code, profile, dialog and
 * activity on to ReceiveAward1Success3.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.PermissionDialog
import unnamed.UserProfile

class ReceiveAward1Success2(
    private val movieTicketBalanceBean: UserProfile,
    private val successMovieTicketDramaDialog: PermissionDialog,
    private val activity: DramaPlayActivity
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, withdrawGuide: Int) {
        DataCenter.getInstance().checkCurrentBalanceCouldWithDraw(
            ReceiveAward1Success3(
                movieTicketBalanceBean,
                withdrawGuide,
                successMovieTicketDramaDialog,
                activity
            )
        )
    }
}
