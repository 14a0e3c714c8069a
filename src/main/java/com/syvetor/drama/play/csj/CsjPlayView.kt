/*
 * Watches touches passing to its children and decides, mostly on finger release, whether to take
 * the gesture from them. DOWN records the start point, each MOVE classifies only its latest step
 * and stores the verdict in horizontalScrolling, and UP combines total travel, that verdict and
 * verticalThreshold to either run the tap callback or report interception. Horizontal distance is
 * halved before every comparison, so sideways motion must be twice as large to count the same.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder
import kotlin.math.abs

class CsjPlayView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    private var downX = 0f
    private var downY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var touchSlop = 0
    /**
     * Starts as a quarter of the screen height and is replaced by a quarter of this view's height
     * on each layout; a mostly vertical release longer than this is left to the children.
     */
    private var verticalThreshold = ScreenUtils.getScreenHeight() / 4 //超过这个值不需要再拦截
    /**
     * Verdict of the latest MOVE step, reset on DOWN; read on UP only for a short, mostly vertical
     * release.
     */
    private var horizontalScrolling: Boolean = false
    private var tapCallback: Runnable? = null
    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalScrolling = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y
                lastTouchX = ev.x
                lastTouchY = ev.y
                // DOWN is never intercepted, so children still receive the start of every gesture.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Deltas are taken from the previous MOVE, not from DOWN, so each verdict reflects
                // only the newest step.
                val moveX = ev.x - lastTouchX
                val moveY = ev.y - lastTouchY
                val absX = abs(moveX)*0.5f
                val absY = abs(moveY)*1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moveX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moveY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absY
                lastTouchX = ev.x
                lastTouchY = ev.y
                when {
                    // A step within slop on both axes counts as horizontal; with touchSlop 8, dx
                    // 10 and dy 6 give absX 5 and absY 6, so the flag becomes true.
                    !(absX > touchSlop) && !(absY > touchSlop) -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalScrolling = true
                    }
                    // Steep steps go to the children: dx 4 and dy 30 give absX 2 and absY 30,
                    // which is more than 10, so the flag becomes false.
                    absY > 5 * absX -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalScrolling = false
                    }
                    // Example: dx 20 and dy 10 give absX 10 and absY 10, which is below 30, so the
                    // flag becomes true.
                    absY < 3 * absX -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalScrolling = true
                    }
                    absY < absX -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalScrolling = true
                    }
                    // Reached only when absY lies between three and five times absX; a small
                    // horizontal part then decides against the flag and a large one for it.
                    absX < touchSlop -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalScrolling = false
                    }
                    absX > touchSlop * 1.5 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalScrolling = true
                    }
                    else -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalScrolling = false
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // UP measures total travel since DOWN, with the same halving of the horizontal
                // part.
                val moveX = ev.x - downX
                val moveY = ev.y - downY
                val absX = abs(moveX)*0.5f
                val absY = abs(moveY)*1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moveX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moveY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absY
                if (!(absX > touchSlop) && !(absY > touchSlop)) {
                    // Movement within touch slop counts as a tap
                    tapCallback?.run()
                    // Returning true on UP takes the event from the child, which gets
                    // ACTION_CANCEL instead, so the tap is handled here only.
                    return true
                }
                // With a view height of 1600 the threshold is 400: dx 40 and dy 500 give absX 20
                // and absY 500, so the release is left to the children.
                if (absY > absX) {
                    if (absY > verticalThreshold) { //滑动距离过大区分为竖直滑动
                        return false
                    }
                    // A shorter vertical release follows the verdict of the last MOVE step.
                    return horizontalScrolling
                }
                // A mostly horizontal release beyond slop is always intercepted.
                return true
            }

            else -> {

            }
        }
        // MOVE, CANCEL and other actions end here, so interception only ever happens on UP.
        return false
    }

    /**
     * Runs on UP when both distances stay within slop; passing null removes it.
     */
    fun setTapCallback(callback: Runnable?) {
        this.tapCallback = callback
    }

    fun getTapCallback(): Runnable? {
        return tapCallback
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Uses the laid-out height, so a view 1600 pixels tall gets a threshold of 400.
        verticalThreshold = this.height / 4
    }
}
