/*
 * Takes the added amount as a string and animates the reward from the captured balance info's
 * shown balance. The animation starts at the bounds ViewBounds reports for the red pocket view.
 */
package com.syvetor.drama.play

import unnamed.UserInfo4
import unnamed.ViewBounds

class ShowBalanceNumCallback(
    private val view: DoubleItRedEnvelopeView,
    private val balanceInfo: UserInfo4.BalanceInfo) :
    (String) -> Unit {
    override fun invoke(s: String) {
        val balance = balanceInfo.showBalance
        view.showRewardAnimation(balance,s, ViewBounds.getBounds(view.ivRedPocket),
            8f
        )
    }
}
