/*
 * When the withdraw threshold is reached, counts one more reach, logs it to analytics with the
 * amount and configured total, stores the count in DataCenter and sends it in a request; otherwise
 * does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.UserInfo4

object CheckWithdrawThresholdAction : Function3<Boolean, Double, UserInfo4.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(
        isReach: Boolean,
        amount: Double,
        userWithdrawInfo: UserInfo4.BalanceInfo.UserWithdrawInfo?
    ) {
        WithdrawUtil
        val message = StringDecoder.decodeObfuscatedString(byteArrayOf(), byteArrayOf()) + isReach
        if (isReach) {
            // Missing info counts from 0, so the first reach gives 1.
            val reachConfigAllWithdrawTimes = (userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0) + 1
            AnalyticsTracker.trackWithdrawalThreshold(reachConfigAllWithdrawTimes, amount, userWithdrawInfo?.configAllWithdrawTimes ?: 0)
            DataCenter.instance.updateConfigValue(reachConfigAllWithdrawTimes)
            DramaNetModel.instance.requestByType(reachConfigAllWithdrawTimes)
        }
    }
}
