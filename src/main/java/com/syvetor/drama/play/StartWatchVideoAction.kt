/*
 * Static entry point that hands the added balance to the view's done handler, or makes no call
 * when the balance is null.
 */
package com.syvetor.drama.play

/**
 * 领取成功弹窗关闭或去看看后，刷新余额并播放到账动画
 */
object StartWatchVideoAction {
    @JvmStatic
    fun invokeDoubleItSuccessRedEnvelopeViewDone(view: DoubleItRedEnvelopeView, ivRedPocketPosition: IntArray?, addBalance: String?) {
        addBalance?.let { view.doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, it) }
    }
}
