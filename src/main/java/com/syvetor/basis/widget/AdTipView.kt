/*
 * Shows a rounded, translucent black tip label for three seconds across the top of an activity's
 * window. setup fills in the text, click action and tag; show then attaches the view to the decor
 * view 60 dp below the top and schedules its removal.
 */
package com.syvetor.basis.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** Short tip shown over the top of the activity while an ad plays. */
class AdTipView(private val activity: Activity) : FrameLayout(activity) {

    private val textView = TextView(activity)

    init {
        // Sizes are in dp: at a density of 3 the padding is 30 px top and bottom and 60 px at the
        // sides, and the corners are rounded by 60 px.
        val density = resources.displayMetrics.density
        val pad = (10 * density).toInt()
        textView.setPadding(pad * 2, pad, pad * 2, pad)
        textView.setTextColor(Color.WHITE)
        textView.background = GradientDrawable().apply {
            setColor(0xB3000000.toInt())
            cornerRadius = 20 * density
        }
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
    }

    fun setup(positionId: String?, tipText: String?, onClick: View.OnClickListener?) {
        tag = positionId
        textView.text = tipText
        textView.setOnClickListener(onClick)
    }

    fun show(positionId: String?) {
        if (activity.isFinishing) return
        val decor = activity.window.decorView as ViewGroup
        // Any view on the window already tagged with the same position id is removed first, so a
        // new show for that position replaces the old tip.
        decor.findViewWithTag<View>(positionId ?: "")?.let { decor.removeView(it) }
        (parent as? ViewGroup)?.removeView(this)
        tag = positionId
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP)
        lp.topMargin = (60 * resources.displayMetrics.density).toInt()
        decor.addView(this, lp)
        postDelayed({ (parent as? ViewGroup)?.removeView(this) }, SHOW_MILLIS)
    }

    private companion object {
        const val SHOW_MILLIS = 3000L
    }
}
