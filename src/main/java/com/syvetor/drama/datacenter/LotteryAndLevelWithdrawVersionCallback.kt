/*
 * Ignores the Boolean it receives and forwards the Int from DataCenter.getUserConfig to callback.
 */
package com.syvetor.drama.datacenter

/**
 * 获取用户抽奖以及等级提现版本
 */
class LotteryAndLevelWithdrawVersionCallback(
    private val callback: (Int) -> Unit,
    private val center: DataCenter,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(center.getUserConfig())
    }

}
