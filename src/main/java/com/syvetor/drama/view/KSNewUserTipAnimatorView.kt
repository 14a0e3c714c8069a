/*
 * Draws a rounded-rectangle outline with a bitmap-shaded stroke and moves a dash pattern around
 * it, so coloured segments appear to travel along the border. On the first layout pass, onLayout
 * builds the path, computes its perimeter and four dash intervals from the view size, then starts
 * a looping ValueAnimator that runs from 0 to that perimeter. On each frame, updateDashPhase
 * installs a DashPathEffect with the new phase and invalidates, and onDraw strokes the path. The
 * path and the length are computed once, so later size changes do not rebuild them, and detaching
 * cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import kotlin.math.PI

import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 新用户提示的圆角边框流光动画View
 */
class KSNewUserTipAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : View(context, attrs, defStyleRes) {

    private val paint = Paint()

    private var path: Path? = null
    private var animator: ValueAnimator? = null
    private var pathLength = 0f
    private var dashIntervals: FloatArray? = null
    private val cornerRadius = DimenUtil.getDimen(R.dimen.gz_dp_20)
    /**
     * The stroke width is 6dp converted to pixels. Every path coordinate is inset by half of it,
     * so the stroke stays inside the view bounds.
     */
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND

        // 设置位图着色器作为描边颜色
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
        // CLAMP stretches the bitmap's edge pixels beyond its size, so the stroke colour comes
        // from the image rather than from a solid paint colour.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    val tagValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Parameters are height first, then width. The outline is traced counter-clockwise on screen:
     * down the left edge, along the bottom, up the right edge and back along the top. Each arc
     * uses a sweep of -90, for example from 180 (the left point of the bottom-left oval) to 90
     * (its bottom point).
     */
    private fun buildPath(height: Int, width: Int) {

        path?.apply {

            val positionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom

            // 画路径
            // 左上
            moveTo(strokeWidth / 2f, strokeWidth / 2f + cornerRadius)
            // 左
            lineTo(strokeWidth / 2f, height - cornerRadius - strokeWidth / 2f)
            // 左下
            arcTo(RectF(strokeWidth / 2f, height - strokeWidth / 2f - 2 * cornerRadius, strokeWidth / 2f + 2 * cornerRadius, height - strokeWidth / 2f), 180f, -90f)
            // 下
            lineTo(width - strokeWidth / 2f - cornerRadius, height - strokeWidth / 2f)
            // 右下
            arcTo(RectF(width - strokeWidth / 2f - 2 * cornerRadius, height - strokeWidth / 2f - 2 * cornerRadius, width - strokeWidth / 2f, height - strokeWidth / 2f), 90f, -90f)
            // 右
            lineTo(width - strokeWidth / 2f, strokeWidth / 2f + cornerRadius)
            // 右上
            arcTo(RectF(width - strokeWidth / 2f - 2 * cornerRadius, strokeWidth / 2f, width - strokeWidth / 2f, strokeWidth / 2f + 2 * cornerRadius), 0f, -90f)
            // 上
            lineTo(strokeWidth / 2f + cornerRadius, strokeWidth / 2f)
            // 左上
            arcTo(RectF(strokeWidth / 2f, strokeWidth / 2f, strokeWidth / 2f + 2 * cornerRadius, strokeWidth / 2f + 2 * cornerRadius), 270f, -90f)

        }

    }

    private fun startPathAnimation() {
        if (animator == null) {
            // The range is fixed when the animator is created, so it uses the pathLength available
            // at that moment. One run of 0 to pathLength shifts the dash pattern by exactly one
            // lap.
            animator = ValueAnimator.ofFloat(0f, pathLength)
            animator?.let {
                it.duration = 3000L
                it.interpolator = LinearInterpolator()
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.RESTART
                // The animator is created only once. Later calls just start the existing instance
                // again.
                it.addUpdateListener { animation -> updateDashPhase(animation) }
            }
        }
        animator?.start()
    }

    private fun stopPathAnimation() {
        animator?.cancel()
    }

    // 根据动画进度移动虚线相位，使虚线沿路径流动
    private fun updateDashPhase(animation: ValueAnimator) {
        if (dashIntervals != null) {
            // A new DashPathEffect is built on every frame because the phase is passed to its
            // constructor. The null check skips frames until the intervals exist.
            paint.pathEffect = DashPathEffect(dashIntervals, animation.animatedValue as Float)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPathAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (path != null && canvas != null) {
            canvas.drawPath(path!!, paint)
        }

    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (path == null) {
            path = Path()
            // Height and width are passed in buildPath's parameter order, both taken from the
            // layout bounds.
            buildPath(bottom - top, right - left)
        }

        if (pathLength == 0f) {
            // These are the straight lengths of the sides. With height 100, width 300, stroke 6
            // and radius 20, they are 54 and 254.
            val lineValueHeight = (bottom - top - strokeWidth - 2 * cornerRadius)
            val lineValueWidth = (right - left - strokeWidth - 2 * cornerRadius)
            // The four quarter-corner arcs add up to one full circle, about 125.66 with radius 20.
            // In that example, the total length is 508 + 108 + 125.66 ≈ 741.66.
            val cycleLength = 2 * PI * cornerRadius
            pathLength = (2 * lineValueWidth + 2 * lineValueHeight + cycleLength).toFloat()

            // Summed, the four intervals give one circle plus 2 heights and 2 widths, which equals
            // pathLength. The dash pattern therefore repeats exactly once per lap and loops
            // without a visible jump.
            dashIntervals = floatArrayOf(
                    (cycleLength / 4 + 3f * lineValueHeight / 4f + 3f * lineValueWidth / 4f).toFloat(),
                    (cycleLength / 4 + lineValueHeight / 2f + lineValueWidth / 4f).toFloat(),
                    (cycleLength / 4 + lineValueHeight / 2f + lineValueWidth / 3f).toFloat(),
                    (cycleLength / 4 + 2f * lineValueWidth / 3f + lineValueHeight / 4f).toFloat(),
            )

            startPathAnimation()
        }
    }
}
