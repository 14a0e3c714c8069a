/*
 * Gates the withdraw dialog on the operate mode. Modes 4 and 5 look up the current maximum
 * withdraw info for the given profile and pass it to MovieTicketDialogCallback; any other mode,
 * for example 3, posts StatusHolder(1) and stops.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.StatusHolder
import unnamed.UserProfile

internal class MovieTicketWithdrawCallback(private val movieTicketBalanceBean: UserProfile, private val activity: DramaPlayActivity) : Function1<Int, Unit> {
    override fun invoke(operateMode: Int) {
        if (operateMode != 4 && operateMode != 5) {
            EventBus.getDefault().post(StatusHolder(1))
        } else {
            DataCenter.getInstance().findCurrentMaxWithdrawInfo(
                movieTicketBalanceBean,
                MovieTicketDialogCallback(activity)
            )
        }
    }
}
