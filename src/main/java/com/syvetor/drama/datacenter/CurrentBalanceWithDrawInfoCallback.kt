/*
 * Picks the first withdrawal entry in DataCenter's tag list that the user's current level already
 * unlocks. It hands that entry, or null when none qualifies, to withdrawInfoFun on the main
 * thread.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadHelper
import unnamed.UserInfo4 as UserInfo

/***
 * 获取等级提现信息
 */
class CurrentBalanceWithDrawInfoCallback(private val center: DataCenter,
                                         private val withdrawInfoFun: (UserInfo.WithdrawInfo?) -> Unit
) : (Long, Int) -> Unit {
    override fun invoke(userExp: Long, userLevel: Int) {
        val userInfo4 = center.getTags()
        if (!userInfo4.isNullOrEmpty()) {
            for (withdrawInfo in userInfo4) {
                // Only entries with status 0 and type 3 are candidates, and every other entry is
                // passed over without stopping the loop.
                if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.type == 3) {
                    val withdrawConditions = withdrawInfo.withdrawConditions
                    if (!withdrawConditions.isNullOrEmpty()) {
                        // 只看第一个提现条件
                        val withdrawCondition = withdrawConditions[0]
                        // With condition type 4, the level must reach the target. For example,
                        // with targetNum 5, level 5 or above matches, and level 4 moves on to the
                        // next entry.
                        if (withdrawCondition.conditionType == 4 && userLevel >= withdrawCondition.targetNum) {
                            ThreadHelper.runOnMainThreadImmediately {
                                withdrawInfoFun.invoke(withdrawInfo)
                            }
                            // Returning here ends the search at the first match and skips the null
                            // delivery below.
                            return
                        }
                    }
                }
            }
        }

        ThreadHelper.runOnMainThreadImmediately {
            withdrawInfoFun.invoke(null)
        }
    }
}
