/*
 * A single shared callback for withdraw-threshold events; when isReward is false nothing further
 * happens. When it is true it derives a count, reports it to analytics with the amount and the
 * withdraw times, saves it in DataCenter and then requests data with it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker3
import unnamed.StringDecoder
import unnamed.UserInfo4 as UserInfo

/**
 * 一个单例回调，在 isReward 为 true 时上报埋点、保存进度并重新请求数据
 */
object WithdrawReachCallback : (Boolean, Double, UserInfo.BalanceInfo.UserWithdrawInfo?) -> Unit {

    override fun invoke(isReward: Boolean, amount: Double, info: UserInfo.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isReward

        if (isReward) {
            // The count is reachMinWithdrawTimes plus one, with a null info counted as 0: a value
            // of 2 gives 3, and a null info gives 1.
            val realValue = (info?.reachMinWithdrawTimes ?: 0) + 1

            AnalyticsTracker3.trackWithdrawalThreshold(realValue, amount, info?.withdrawTimes ?: 0)

            // The same count is saved first and then sent to requestByCode.
            DataCenter.instance.saveProgress(realValue)

            DramaNetModel.instance.requestByCode(realValue)
        }
    }
}
