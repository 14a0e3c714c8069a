package unnamed

import android.view.View

/**
 * Returns a view's location in its window and its size as [x, y, width, height],
 * or null while the view has no size.
 */
object ViewBounds {
    fun getBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }
}
