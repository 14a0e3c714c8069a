/*
 * Draws a filled circle with a gradient arc over it that sweeps clockwise from the top while a
 * ValueAnimator runs through 360 degrees. startSweep creates the animator and wires the repeat and
 * end callbacks. The other public methods only pause, resume, restart, cancel or change the repeat
 * count of that animator, so they do nothing until startSweep has run. onLayout computes the
 * centre, radius and arc bounds that onDraw uses, and the arc paint is built lazily on first draw
 * from the centre known at that moment.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val strokeWidth = DimenUtil.getDimension(R.dimen.gz_dp_3)
    private val gradientColors = intArrayOf()

    private val circlePaintLazy = lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private val circlePaint by circlePaintLazy

    /**
     * Built on first use, so it captures centerX and centerY as they are then; a later layout does
     * not rebuild the gradient.
     */
    private val arcPaintLazy = lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val sweepGradient = SweepGradient(
                centerX, centerY, this@DoubleItRedEnvelopeCirqueView.gradientColors, null
            )
            val matrix = Matrix().apply {
                // Rotating by -90 degrees about the centre moves the gradient's start from the 3
                // o'clock position to 12 o'clock, matching the -90 start angle used by drawArc.
                setRotate(-90f, centerX, centerY)
            }
            sweepGradient.setLocalMatrix(matrix)
            shader = sweepGradient
        }
    }

    private val arcPaint: Paint by arcPaintLazy

    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var radius: Float = 0f
    /**
     * Arc extent in degrees, from 0 to 360, written by the animator and read by onDraw.
     */
    private var sweepAngle: Float = 0f

    /**
     * Null until the first layout, so onDraw draws only the circle before then.
     */
    private var arcBounds: RectF? = null

    private var animator: ValueAnimator? = null
    /**
     * Set by cancelAnimation and not cleared anywhere here, so after a cancel the repeat and end
     * callbacks stay silent, even for an animator created later.
     */
    private var cancelled = false

    /**
     * Each pass sweeps 0 to 360 degrees over durationSeconds; for example repeatCount 2 with
     * durationSeconds 5 fills the ring three times in 15 seconds, calling onRepeat twice and onEnd
     * once.
     */
    fun startSweep(
        durationSeconds: Int,
        repeatCount: Int, onRepeat: () -> Unit, onEnd: () -> Unit,
    ) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                // Uses animatedFraction rather than the animated value, which with the linear
                // interpolator gives the same angle; a fraction of 0.25 draws a 90 degree arc.
                sweepAngle = it.animatedFraction * 360f
                invalidate()
            }
            interpolator = LinearInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // onAnimationEnd also fires after cancel, so the flag keeps onEnd from running
                    // for a cancelled sweep.
                    if (cancelled) {
                        return
                    }
                    onEnd.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) {
                        return
                    }
                    onRepeat.invoke()
                }
            })

            // 设置 Animator 持续时间；repeatCount 为负时不重复，时长固定为 300ms
            val durationToUse: Long = if (repeatCount < 0) {
                300
            } else {
                setRepeatCount(repeatCount)
                // Converts seconds to milliseconds as a Long, so 5 becomes 5000.
                durationSeconds * 1000L
            }
            duration = durationToUse
            start()
        }
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun addRepeatCount() {
        animator?.apply {
            // Raising the count while the animator runs adds one more pass and one more onRepeat
            // call.
            repeatCount = this.repeatCount + 1
        }
    }

    fun startAnimation() {
        // start replays the sweep from 0 degrees.
        animator?.start()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun decrementRepeatCount() {
        animator?.apply {
            // A count of -1 (ValueAnimator.INFINITE) also clamps to 0, so repetition ends after
            // the current pass.
            var newRepeatCount = repeatCount - 1
            if (newRepeatCount < 0) {
                newRepeatCount = 0 // 确保不会小于0
            }
            repeatCount = newRepeatCount
        }
    }

    fun cancelAnimation() {
        // The flag is set before cancel so that the end callback cancel triggers already sees it.
        cancelled = true
        animator?.cancel()
    }

    // 绘制圆环
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return

        // 绘制实心圆
        canvas.drawCircle(centerX, centerY, radius, circlePaint)

        arcBounds?.also {
            // 绘制圆环渐变动画
            canvas.drawArc(it, -90f, sweepAngle, false, arcPaint)
        }
    }

    // 在视图大小变化时重新计算尺寸和绘制参数
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // 确保在布局变化时重新计算中心点和半径
        centerX = width / 2f
        centerY = height / 2f
        // The radius comes from the width only; a 100 by 120 view gives radius 50 centred at (50,
        // 60).
        radius = width / 2f
        // Insetting by half the stroke keeps the whole stroke inside the view; with a stroke of 6
        // on a width of 100, the arc's centre line runs from 3 to 97.
        arcBounds = RectF(
            strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }
}
