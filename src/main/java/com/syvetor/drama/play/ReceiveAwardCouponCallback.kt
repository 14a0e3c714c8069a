/*
 * Starts coupon collection once the user's balance is known, wiring ReceiveAwardSuccessCallback
 * for the result and a message-ignoring callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserInfo4 as UserBalance

internal class ReceiveAwardCouponCallback(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int,
) : (UserBalance.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserBalance.BalanceInfo) {
        // Captured before the request so the success step can check withdraw thresholds against
        // the balance from before the award.
        val beforeAwardBalance = balanceInfo.balance
        DataCenter.instance.requestCoupon(
            dramaItem, ecpm,
            ReceiveAwardSuccessCallback(presenter, beforeAwardBalance, dramaItem, episodeIndex),
            ReceiveAwardIgnoreMessageCallback
        )
    }
}
