/*
 * Handles a balance result the same way as the 111 variant: it makes the envelope view visible,
 * animates from the pre-award amount with the award, and then runs two timed follow-ups.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.ActivityRewardInfo
import unnamed.BigDecimalUtils
import unnamed.ThreadHelper
import unnamed.UserInfo4

class DramaMainFragmentDoubleItSuccessDialog121(
    private val outer: DramaMainFragment,
    private val redPackBean: ActivityRewardInfo,
    private val ivRedPocketPosition: IntArray?
) : (UserInfo4.BalanceInfo) -> Unit {

    override fun invoke(p1: UserInfo4.BalanceInfo) {
        outer.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // The pre-award figure is the shown balance minus the award. For example, balance 7 and
        // award 1.5 give 5.5. Both values go to the animation as strings.
        outer.doubleItRedEnvelopeView?.showRewardAnimation(
            BigDecimalUtils.subtractToDecimal(
                p1.showBalance,
                redPackBean.awardNumber.toString()
            )
                .toString(), redPackBean.awardNumber.toString(), ivRedPocketPosition, 1.0f
        )
        // Both timers start together, so the tip shows after one second, before the envelope
        // becomes invisible after three seconds. If the view is null, only the tip appears.
        ThreadHelper.postDelayed({
            outer.showNewUserTip(true)
        }, 1000L)
        ThreadHelper.postDelayed({
            outer.doubleItRedEnvelopeView?.visibility =
                View.INVISIBLE
        }, 3000L)
    }
}
