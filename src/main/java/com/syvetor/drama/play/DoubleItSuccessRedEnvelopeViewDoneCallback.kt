/*
 * Given loaded balance info, subtracts the added amount from the shown balance to get the
 * pre-reward balance, then plays the view's reward animation from that value toward the added
 * amount.
 */
package com.syvetor.drama.play

import unnamed.BigDecimalUtils
import unnamed.UserInfo4

class DoubleItSuccessRedEnvelopeViewDoneCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String?, private val ivRedPocketPosition: IntArray?
) : (UserInfo4.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo4.BalanceInfo) {
        val balance = BigDecimalUtils.subtractToDecimal(balanceInfo.showBalance, addBalance)
        view.showRewardAnimation(balance.toString(), this.addBalance.orEmpty(), ivRedPocketPosition, 1f)
    }
}
