/*
 * When an animation ends, adds the starting balance and the added amount and writes the formatted
 * total into the view's balance text, so the final number shows only after the motion.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import unnamed.BigDecimalUtils

class BalanceTextAnimationListener(
    private val balance: String?, private val addBalance: String?,
    private val view: DoubleItRedEnvelopeView
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // 在动画结束后，直接更新余额文本
        val newBalance = BigDecimalUtils.addFormatted(balance, addBalance)
        view.tvBalanceNum.text = newBalance
    }
}
