/*
 * Starts the radar hand-off when a watched animation begins by passing the start bounds and two
 * closures to radarAction, which decides which one runs. The first closure animates
 * bigRedPocketImage from the end translation to the start translation over 500 ms, then hands
 * showRadarRedPacket to RedPocketHideAnimListener. The second closure shows the packet at once.
 * Both closures read and replace fields on the shared radarView.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

/**
 * On start, hands the radar action two callbacks: one that flies the red pocket
 * back to its start position, and one that shows the red packet and clears the container.
 */
class RadarAnimStartListener(
    private val radarAction: (startBounds: IntArray, noAniEndCallback: (() -> Unit)?, endCallback: (() -> Unit)?) -> Unit,
    private val startBounds: IntArray,
    private val radarView: RadarRedPacketsView,
    private val endTranslationX: Float,
    private val startTranslationX: Float,
    private val endTranslationY: Float,
    private val startTranslationY: Float,
    private val showRadarRedPacket: () -> Unit,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // The closures only capture state here; neither runs until radarAction invokes it.
        radarAction.invoke(startBounds, {
            radarView.linkAnimator?.run {
                if (isRunning) {
                    // The background is reset only if linkAnimator is still running when this
                    // closure runs.
                    radarView.aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }
            }
            // The cancel comes after the isRunning check, because cancelling stops the animator
            // and isRunning would then read false.
            radarView.linkAnimator?.cancel()
            radarView.lottieAnimationView?.visibility = View.INVISIBLE
            radarView.radarCenterImage?.visibility = View.INVISIBLE
            radarView.bigRedPocketImage?.visibility = View.VISIBLE
            // Any earlier radarAnimator is cancelled before it is replaced, so two translation
            // animations never drive the image at once.
            radarView.radarAnimator?.cancel()
            radarView.radarAnimator = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(endTranslationX, startTranslationX).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            radarView.bigRedPocketImage?.translationX = it.animatedValue as Float
                        }
                    }, ValueAnimator.ofFloat(endTranslationY, startTranslationY).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            radarView.bigRedPocketImage?.translationY = it.animatedValue as Float
                        }
                    })
                addListener(RedPocketHideAnimListener(radarView, showRadarRedPacket))
                start()
            }
        }, {
            showRadarRedPacket()
            radarView.aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            radarView.aniContainer.removeAllViews()
        })
    }
}
