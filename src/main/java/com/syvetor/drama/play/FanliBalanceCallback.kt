/*
 * Prepares and opens the doubling dialog for a reward amount. It stores the amount on the dialog
 * and sets close to call resumeAndPostEvent and then onBalanceAddCallback. It sets watch-video to
 * call onBalanceCallback and then startWatchVideo. It then reports the amount to onTextCallback
 * and calls pauseAndPostEvent before show.
 */
package com.syvetor.drama.play

/**
 * 返利余额回调类
 * 负责设置加倍弹窗的余额和回调并显示弹窗
 */
class FanliBalanceCallback(
    private val view: RadarRedPacketsView
) : (String) -> Unit {
    override fun invoke(callbackParam: String) {
        // 设置加倍弹窗的余额显示
        view.doubleItDialog.addBalance = callbackParam
        
        // 设置关闭弹窗的回调
        view.doubleItDialog.closeRunnable = {
            view.resumeAndPostEvent()
            view.onBalanceAddCallback?.invoke(callbackParam)
        }
        
        // 设置观看视频的回调
        view.doubleItDialog.watchVideoRunnable = {
            view.onBalanceCallback?.invoke(callbackParam)
            view.startWatchVideo()
        }
        
        // 调用外部的文本回调函数
        view.onTextCallback?.invoke(callbackParam)
        
        // 触发暂停事件
        view.pauseAndPostEvent()
        
        // 显示弹窗
        view.doubleItDialog.show()
    }
}
