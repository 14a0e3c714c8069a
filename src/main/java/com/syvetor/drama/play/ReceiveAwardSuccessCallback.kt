/*
 * Handles a granted coupon award. It tracks the awarded amount, checks withdraw thresholds against
 * the pre-award balance depending on operate mode, then attaches the drama item to the user info
 * and reports it to the host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.UserInfo3 as UserInfo

internal class ReceiveAwardSuccessCallback(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int,
) : (UserInfo) -> Unit {

    override fun invoke(userInfo: UserInfo) {
        AnalyticsTracker2.trackRedpacketGot(userInfo.awardBalance)
        // Modes 6 and 7 run both threshold checks, and the big-cashback trial runs only the
        // single-threshold check. Any other mode skips both checks.
        if (OperateModeUtil.getInstance().isRealOperateMode6() || OperateModeUtil.getInstance().isRealOperateMode7()) {
            presenter.checkReachWithdrawThreshold(beforeAwardBalance)
            presenter.checkReachAllWithdrawThreshold(beforeAwardBalance)
        } else if (OperateModeUtil.getInstance().isOperateModeBigCashbackTryOut()) {
            //大额返现试投
            presenter.checkReachWithdrawThreshold(beforeAwardBalance)
        }
        // Set before the host call so receiveAward1Success receives user info that already carries
        // the drama item.
        userInfo.levelInfo = dramaItem
        presenter.host?.receiveAward1Success(episodeIndex, userInfo)
    }
}
