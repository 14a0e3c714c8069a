/*
 * At the end of the animation, hides bigRedPocketImage if it is present, using INVISIBLE so its
 * layout space is kept, and only then runs the supplied callback.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class RedPocketHideAnimListener(
    private val view: RadarRedPacketsView,
    private val callback:()->Unit
):AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.bigRedPocketImage?.visibility = View.INVISIBLE

        callback.invoke()
    }
}
