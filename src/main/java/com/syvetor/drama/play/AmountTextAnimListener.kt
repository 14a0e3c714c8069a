/*
 * Once the attached animation ends, combines the starting amount and the added balance with
 * BigDecimalUtils.addFormatted and writes the result into balanceNumView, so the text changes only
 * after the animation finishes.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import unnamed.BigDecimalUtils

/**
 * 余额数字动画监听
 */
class AmountTextAnimListener(
    private val amount:String,//起始金额
    private val addBalance:String,//添加的余额
    private val view: RadarRedPacketsView
): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        // 计算相加后的余额
        val result = BigDecimalUtils.addFormatted(amount, addBalance)

        // 动画结束后更新余额显示
        view.balanceNumView.setText(result)
    }
}
