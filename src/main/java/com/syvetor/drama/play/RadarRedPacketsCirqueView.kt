/*
 * Shows a drawable stretched over the view and drives it with two linear animators: one spins the
 * view a full turn every sixth of the cycle time, the other silently times cycles of the given
 * seconds and calls back on each repeat. start builds both; pause, resume and destory act on both,
 * and destory sets a flag that stops further callbacks. addCircle and subCircle change how many
 * cycles the timing animator still runs.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    private var onlyRotation: ValueAnimator? = null

    private var sweepAngle = 0.0f
    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    private var isDestory: Boolean = false

    private fun startScanMode(time: Int) {
        // Cancels any earlier spin so two animators never drive rotation at once.
        onlyRotation?.cancel()
        rotation = 0f
        visibility = View.VISIBLE
        onlyRotation = ValueAnimator.ofFloat(0.0f, 360.0f).apply {
            addUpdateListener {
                // With a linear 0 to 360 animator, the fraction times 360 equals the animated
                // value.
                sweepAngle = it.animatedFraction * 360
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            // one full turn takes a sixth of the cycle time
            duration = time * 1000 / 6L
            start()
        }
    }

    fun addCircle() {
        // Only a finite count is raised, and start then replays the cycle from its beginning.
        animator?.takeIf { it.repeatCount != ValueAnimator.INFINITE }?.let {
            it.repeatCount++
            it.start()
        }
    }

    fun subCircle() {
        animator?.let {
            // Clamped so the count never goes below zero.
            it.repeatCount = (it.repeatCount - 1).coerceAtLeast(0)
        }
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        // The repeat listener checks this flag, so cb is not invoked after this call.
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun start(time: Int, backgroundRes: Int, cb: () -> Unit) {

        // Repeats every time seconds: with time 5, cb fires every 5000 ms, first after one full
        // cycle.
        animator = ValueAnimator.ofFloat(0.0f, 360f).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isDestory) {
                        return
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) {
                        return
                    }
                    cb.invoke()
                }
            })
            repeatCount = ValueAnimator.INFINITE
            // ValueAnimator has no visibility property, so this sets the view's.
            visibility = View.VISIBLE
            duration = time * 1000L
            start()
        }

        startScanMode(time)
    }

}
