/*
 * Searches DataCenter's tag list for the first open withdrawal entry whose level target is at or
 * above the current level. It reports that entry, or null, synchronously rather than on the main
 * thread.
 */
package com.syvetor.drama.datacenter

import unnamed.UserProfile
import unnamed.UserInfo4 as UserInfo

/**
 * 获取下一档最新的可提现的节点信息
 */
class FindCurrentMaxWithdrawInfoCallback(private val center: DataCenter,
                                         private val withdrawInfo: (UserInfo.WithdrawInfo?) -> Unit,
                                         private val movieTicketBalanceBean: UserProfile
) : (Long, Int) -> Unit {
    override fun invoke(userExp: Long, userLevel: Int) {
        val userInfo4 = center.getTags()
        // No search runs unless the profile's stored level is below userLevel, and in that case
        // null is reported.
        if (!userInfo4.isNullOrEmpty() && movieTicketBalanceBean.level < userLevel) {
            for (withdrawInfo1 in userInfo4) {
                if (withdrawInfo1.withdrawStatus == 0 && withdrawInfo1.type == 3) {
                    val withdrawConditions = withdrawInfo1.withdrawConditions
                    if (!withdrawConditions.isNullOrEmpty()) {
                        // 只看第一个提现条件
                        val withdrawCondition = withdrawConditions[0]
                        // The level comparison is reversed from the unlock check. At level 4, a
                        // target of 6 matches and a target of 3 does not.
                        if (withdrawCondition.conditionType == 4 && withdrawCondition.targetNum >= userLevel) {
                            withdrawInfo.invoke(withdrawInfo1)
                            return
                        }
                    }
                }
            }
        }

        withdrawInfo.invoke(null)
    }
}
