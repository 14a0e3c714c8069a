/*
 * Extends RecyclerView so that each nested-scrolling hook and the touch-intercept hook runs
 * through an override that passes its arguments unchanged to RecyclerView and returns whatever
 * RecyclerView returns, so scrolling behaves as in the base class. Around each super call the
 * override builds a text from the arguments or the result, with StringDecoder supplying the fixed
 * parts. Some overrides build it before the super call and some after, which decides whether it
 * shows the incoming values or the outcome. The overrides share no state beyond what RecyclerView
 * itself keeps.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.DimenUtil
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Pixel size read once per instance, at construction, from the gz_dp_84 dimension through
     * DimenUtil.
     */
    private var minTop = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_84)
    /**
     * Passes the fling velocities and the consumed flag straight to RecyclerView, whose answer
     * tells whether a nested parent reacted to the fling.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        // Built before the super call, so it reflects the deltas and the type as they arrive.
        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // consumed is nullable and is read only when present; reading it here, before the super
        // call, gives the values the caller passed in rather than the parent's share.
        if (consumed != null) {
            val consumedStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[0] +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[1]
        }
        // The result tells whether a nested parent consumed part of dx or dy, and it is returned
        // unchanged.
        val b = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        val resultStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + b
        return b
    }

    /**
     * Overload without a type argument; it goes to RecyclerView's matching overload, so any
     * default for the type is chosen there.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        val b = super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
        val resultStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + b
        return b
    }

    /**
     * Reports RecyclerView's own flag; the override adds no condition of its own.
     */
    override fun isNestedScrollingEnabled(): Boolean {
        val b = super.isNestedScrollingEnabled()
        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + b
        return b

    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // super runs first, so the intercept decision is fixed before the action is examined, and
        // the same value is returned for every action.
        val b = super.onInterceptTouchEvent(ev)
        // A null event skips the action checks, and actions other than down, move and up, such as
        // cancel, match no branch.
        if (ev != null) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + b
                    }
                MotionEvent.ACTION_MOVE -> {
                    val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + b
                    }
                MotionEvent.ACTION_UP -> {
                    val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + b
                }
            }
        }
        return b
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // The result, whether a nested parent accepted the scroll on these axes, goes into the
        // text, so super must run before the text is built.
        val b = super.startNestedScroll(axes, type)
        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + b
        return b
    }

    /**
     * Typed overload: type separates touch-driven scrolling from fling-driven scrolling and is
     * passed on unchanged.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        val b = super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
        val resultStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + b
        return b
    }

}
