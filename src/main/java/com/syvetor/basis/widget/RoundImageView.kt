/*
 * Clips an image view's drawing to a rounded rectangle with 6 dp corners before the image itself
 * is drawn.
 */
package com.syvetor.basis.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** ImageView drawn with rounded corners. */
open class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF()
    private val radius = 6 * context.resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        // A view with no size yet is drawn unclipped; the path is rebuilt on every draw so it
        // follows size changes.
        if (width > 0 && height > 0) {
            path.reset()
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.addRoundRect(rect, radius, radius, Path.Direction.CW)
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
