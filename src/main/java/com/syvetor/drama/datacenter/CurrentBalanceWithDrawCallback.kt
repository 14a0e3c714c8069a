/*
 * Decides whether the current balance covers a withdrawal entry. A null entry reports false at
 * once. Otherwise the balance is requested from DataCenter and its showBalance is compared with
 * the entry's amount using BigDecimalUtils.isGreater. An amount greater than the balance reports
 * false, and any other result reports true to couldWithDrawFun.
 */
package com.syvetor.drama.datacenter

import unnamed.BigDecimalUtils
import unnamed.UserInfo4 as UserInfo

/***
 * 当前账户余额是否满足提现条件回调
 */
class CurrentBalanceWithDrawCallback(private val couldWithDrawFun: (Boolean) -> Unit,
                                     private val center: DataCenter
) : (UserInfo.WithdrawInfo?) -> Unit {
    override fun invoke(withDrawInfo: UserInfo.WithdrawInfo?) {
        if (withDrawInfo == null) {//没有可提现的
            couldWithDrawFun.invoke(false)
        } else {
            center.getBalance { balanceInfo ->
                val isGreater : Boolean = BigDecimalUtils.isGreater(withDrawInfo.amount, balanceInfo.showBalance)
                if (isGreater) {//不满足
                    couldWithDrawFun.invoke(false)
                } else {
                    couldWithDrawFun.invoke(true)
                }
            }
        }
    }
}
