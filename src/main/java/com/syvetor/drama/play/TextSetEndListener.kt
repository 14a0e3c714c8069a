/*
 * When an animation ends, writes base plus delta, summed by BigDecimalUtils.addFormatted, followed
 * by the suffix into the TextView, replacing whatever intermediate text the counting frames left.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.widget.TextView
import unnamed.BigDecimalUtils

class TextSetEndListener(
    private val base: String,
    private val delta: String,
    private val target: TextView,
    private val suffix: String
) : AnimatorListenerAdapter() {

    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val finalValueStr = BigDecimalUtils.addFormatted(base, delta)
        target.text = finalValueStr + suffix
    }
}
