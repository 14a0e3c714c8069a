/*
 * Decides whether a reward has just pushed the user's balance across a withdrawal threshold, so a
 * caller can show a hint. Both checks load balance info asynchronously through DataCenter and hand
 * the result to a callback instead of returning it. The hint is true only when the balance before
 * the reward was below the threshold and the freshly loaded balance is at or above it. One check
 * uses the full-withdrawal minimum from the user's withdraw info; the other uses the general
 * minimum, with both balances first passed through formatPrice.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserInfo4

object WithdrawUtil {

    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 提现阈值
     * @param beforeAwardBalance 获取奖励前余额
     */
    fun isReachAllMoneyWithdrawThreshold(beforeAwardBalance: Double, callback: (hint: Boolean,
                                                                                amount: Double,
                                                                                userWithdrawInfo: UserInfo4.BalanceInfo.UserWithdrawInfo?
    ) -> Unit) {
        DataCenter.getInstance().loadBalanceInfo {
            // A missing withdraw info or minimum falls back to 0.0, so for any non-negative
            // before-balance the hint is false.
            val configMinAllWithdrawMoney = it.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
            val beforeAwardBalanceStr = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configMinAllWithdrawMoney
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance)
            //有提示
            if (beforeAwardBalance < configMinAllWithdrawMoney && it.balance >= configMinAllWithdrawMoney) {
                // Example: before 0.8, minimum 1.0, loaded balance 1.2 gives true with amount 1.0;
                // before 1.1 gives false because the threshold had already been crossed.
                callback(true, configMinAllWithdrawMoney, it.userWithdrawInfo)
            } else {
                // Both branches call back, so the caller always receives the threshold and
                // withdraw info.
                callback(false, configMinAllWithdrawMoney, it.userWithdrawInfo)
            }
        }
    }
    /**
     * 提现阈值
     * @param beforeAwardBalance 获取奖励前余额
     */
    fun isReachWithdrawThreshold(beforeAwardBalance: Double, callback: (hint: Boolean,
                                                                        amount: Double,
                                                                        userWithdrawInfo: UserInfo4.BalanceInfo.UserWithdrawInfo?
    ) -> Unit) {
        DataCenter.getInstance().loadBalanceInfo {
            val beforeAwardBalanceStr = DataCenter.getInstance().formatPrice(it, beforeAwardBalance.toString())
            val afterAwardBalanceStr = DataCenter.getInstance().formatPrice(it, it.balance.toString())
            val beforeAwardBalanceStr1 = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalanceStr
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.withdrawMinMoney
                    + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + afterAwardBalanceStr)
            //有提示
            if (beforeAwardBalanceStr.toDouble() < it.withdrawMinMoney
                && afterAwardBalanceStr.toDouble() >= it.withdrawMinMoney) {
                // Example: formatted before 4.5, withdrawMinMoney 5.0, formatted after 5.0 gives
                // true, since equality counts as reached.
                callback(true, it.withdrawMinMoney, it.userWithdrawInfo)
            } else {
                callback(false, it.withdrawMinMoney, it.userWithdrawInfo)
            }
        }
    }
    
}
