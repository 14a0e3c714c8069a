/*
 * Overlay that holds ad views and puts them where a page asks. attachAdView adds an ad hidden, at
 * the given width, or at full width when that width is zero or less; moveAdView then shifts it by
 * translation to a window position and sets whether it shows.
 */
package com.syvetor.basis.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** Layer above a web page that holds the feed ad views the page places at window coordinates. */
class FeedAdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val location = IntArray(2)

    fun attachAdView(width: Int, adView: ViewGroup) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        adView.visibility = View.INVISIBLE
        addView(adView, LayoutParams(if (width > 0) width else LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun moveAdView(adView: ViewGroup, x: Int, y: Int, visible: Boolean, animated: Boolean) {
        // Translation is relative to this container, so its own window position is subtracted:
        // with the container at (0, 200), a request for (40, 500) gives a translation of (40,
        // 300).
        getLocationInWindow(location)
        val dx = (x - location[0]).toFloat()
        val dy = (y - location[1]).toFloat()
        if (animated) {
            adView.animate().translationX(dx).translationY(dy).start()
        } else {
            adView.translationX = dx
            adView.translationY = dy
        }
        showAdView(adView, visible)
    }

    fun showAdView(adView: ViewGroup, visible: Boolean) {
        adView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
