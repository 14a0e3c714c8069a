/*
 * Runs with the result of an unlock; false does nothing. On true it preloads the unlock placement
 * ad, then reads the current withdraw guide from DataCenter and, unless UserUtil matches it as
 * code 1001, 1002, 1003 or 1004, asks the lazily created ACompareLoadCenter to fetch one more ad
 * for this activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdPlacementConfig
import unnamed.StringDecoder

/**
 * 解锁成功回调，成功时预加载解锁广告，
 * 并根据当前提现引导状态决定是否预加载引导广告。
 */
class UnlockSuccessCallback(
    private val activity: Activity
) : (Boolean) -> Unit {

            override fun invoke(success: Boolean) {
                if (success) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdPlacementConfig.unlockPlacement()
                    CPOnSPage.preload(activity, AdPlacementConfig.unlockPlacement())

                    // The guide is read directly here, unlike the callback-based getWithdrawGuide
                    // used by PauseStatusHandler.
                    val withdrawGuide = DataCenter.instance.currentWithdrawGuide()

                    // 根据提现引导状态，可能需要预热广告
                    if (!UserUtil.isCode1001(withdrawGuide) && !UserUtil.isCode1002(withdrawGuide) &&
                        !UserUtil.isCode1003(withdrawGuide) && !UserUtil.isCode1004(withdrawGuide)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ACompareLoadCenter.getInstanceLazy()
                            .fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    }
                }
    }

}
