/*
 * Chooses the next withdraw config the user has not yet reached and hands it, or null, to
 * withdrawInfoFun through ThreadHelper's main-thread runner.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo4 as RegisterBean4
import unnamed.ThreadHelper

class NextBalanceWithdrawCallback(
    private val center:DataCenter,
    private val withdrawInfoFun: (nextWithdrawInfo: RegisterBean4.WithdrawInfo?) -> Unit,
) :
    Function2<Long, Int, Unit> {
    override fun invoke(time: Long, current: Int) {
        val configs = center.getWithdrawConfigs()
        var nextWithdrawInfo: RegisterBean4.WithdrawInfo? = null
        if (configs?.isNotEmpty() == true) {
            for (config in configs!!) {
                // Candidates need withdrawStatus 0 and type 3, and are checked in list order.
                if (config.withdrawStatus == 0 && config.type == 3) {
                    val withdrawConditions = config.withdrawConditions
                    if (!withdrawConditions.isNullOrEmpty()) {
                        // Only the first condition is tested: it needs conditionType 4 and a
                        // targetNum above current, so targetNum 10 matches current 7 but not
                        // current 10; the first match wins.
                        if (withdrawConditions!![0].conditionType ==
                            4 && withdrawConditions!![0].targetNum > current
                        ) {
                            nextWithdrawInfo = config
                            break
                        }
                    }
                }
            }
            ThreadHelper.runOnMainThreadImmediately { withdrawInfoFun.invoke(nextWithdrawInfo) }
        } else {
            // A null or empty config list still notifies the listener, with null.
            ThreadHelper.runOnMainThreadImmediately {
                withdrawInfoFun.invoke(
                    null
                )
            }
        }
    }
}
