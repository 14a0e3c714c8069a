/*
 * Receives freshly loaded balance info and plays the view's reward animation starting from the
 * balance before the reward, taken as the shown balance minus the added amount.
 */
package com.syvetor.drama.play

import unnamed.BigDecimalUtils
import unnamed.UserInfo4

class ClickDoubleBalanceCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String?,
    private val ivRedPocketPosition: IntArray?
) : (UserInfo4.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo4.BalanceInfo) {
        val balance = BigDecimalUtils.subtractToDecimal(balanceInfo.showBalance, addBalance.toString())
        view.showRewardAnimation(balance.toString(), addBalance.orEmpty(), ivRedPocketPosition, 1f)
    }
}
