/*
 * Maps a pause status code to a guide handler and hands that handler to
 * DataCenter.instance.getWithdrawGuide as its callback for the withdraw-guide code, so the handler
 * decides whether an ad gets preloaded.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter

/**
 * 暂停时预加载广告的回调处理器
 */
class PauseStatusHandler(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
    ) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // Status 1 selects Code1005Handler, 4 selects RestrictedGroupHandler and 5 selects
        // Code2001Handler; any other code does nothing, and each call builds a new handler.
        when (code) {
            1 -> {
                val handler = Code1005Handler(activity)
                DataCenter.instance.getWithdrawGuide(handler)
            }
            4 -> {
                val handler = RestrictedGroupHandler(presenter, activity)
                DataCenter.instance.getWithdrawGuide(handler)
            }
            5 -> {
                val handler = Code2001Handler(activity)
                DataCenter.instance.getWithdrawGuide(handler)
            }
        }
    }
}
