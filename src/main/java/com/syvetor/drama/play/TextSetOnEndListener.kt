/*
 * When the animation ends, this listener sets the text to currentBalance plus increment, summed by
 * BigDecimalUtils.addFormatted, with currencySymbol appended. For example, 1.2 and 0.3 produce
 * their sum followed by the symbol.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import unnamed.BigDecimalUtils

class TextSetOnEndListener(
    private val currentBalance: String,
    private val increment: String,
    private val textView: TextView?,
    private val currencySymbol: String
) : AnimatorListenerAdapter() {
    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // An empty balance skips the update and leaves the text unchanged.
        if (TextUtils.isEmpty(currentBalance)) {
            return
        }
        val nowNeed = BigDecimalUtils.addFormatted(currentBalance, increment)
        textView?.text = nowNeed + currencySymbol
    }
}
