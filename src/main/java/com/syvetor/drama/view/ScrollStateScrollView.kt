/*
 * NestedScrollView that tells its registered listeners when scrolling starts and when it has
 * stopped. The first scroll change after a stop reports a start; each change then pushes back a
 * stop check, so a stop is reported once there has been no change for 100 ms.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * 可监听滚动开始与停止的 ScrollView
 */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    interface OnScrollStateListener {
        fun onScrollStart()

        fun onScrollStop()
    }

    private val listeners = ArrayList<OnScrollStateListener>()
    private var scrolling = false
    /**
     * Runs on the view's handler, so it clears the flag and notifies listeners on the main thread.
     */
    private val stopCheck = Runnable {
        scrolling = false
        listeners.forEach { it.onScrollStop() }
    }

    fun regListenerOnScrollStateListener(listener: OnScrollStateListener) {
        listeners.add(listener)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listeners.forEach { it.onScrollStart() }
        }
        removeCallbacks(stopCheck)
        // Removing the pending check first keeps at most one stop check queued.
        postDelayed(stopCheck, 100)
    }
}
