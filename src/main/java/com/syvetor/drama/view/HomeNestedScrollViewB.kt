/*
 * A vertical ScrollView that acts as a nested-scrolling parent for the scrolling views inside its
 * list container, splitting each vertical drag between itself and the inner child. After inflation
 * it looks up the list container, the tab container and the tab layout, and each measure pass
 * stretches the list container to this view's own height. Touches are checked once per gesture: a
 * mostly vertical drag that starts above the list container is taken over by this ScrollView.
 * During nested scrolling, a positive dy is consumed here first, and a negative leftover is
 * consumed here only once the child is at its top. The tab container's background shows whether
 * the parent has reached its scroll limit.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import kotlin.math.abs
import kotlin.math.max

import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * NestedScrollingParent3 嵌套联动
 * 竖向：首页ScrollView
 * 横向：首页HorizontalScrollView
 */
class HomeNestedScrollViewB
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var dramaTotalListLl: View? = null //列表总容器
    private var dramaTabLl: View? = null //分类tab容器
    private var dramaTabLayout: TabLayout? = null //剧集分类
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var scaledTouchSlop = 0
    private val tabOutLocation = IntArray(2)
    private var dramaTabLayoutHeight = 0
    private var isTabOnTheTop = false
    // Offset in pixels from the window top that the list container's window position is compared
    // against.
    private var mTopMargin =
        DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_88)

    // 解决内层list rv和外层scrollView的事件冲突 只响应一个方向
    private var mDownX = 0
    private var mDownY =
        0

    // 当前事件序列是否已做过拦截判断，第一次MOVE时置true，DOWN、UP时置false
    private var isInSameEvent = false

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    // Created lazily on first use, so every nested-scroll accept and stop call goes through the
    // same helper instance.
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }


    /**
     * 剧集容器到顶部还需要padding 88
     */
    private val tabCanScrollY: Int
        get() = max(getTabTopToWindow() - mTopMargin, 0)

    // Fills tabOutLocation with the list container's window coordinates and returns the y value,
    // or 0 when the container was not found.
    private fun getTabTopToWindow(): Int {
        if (dramaTotalListLl != null) {
            dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    /**
     * 根据父容器剧集容器到顶部距离 + 父容器padding 88
     */
    private val isTabScrolledTop: Boolean
        get()
            =
            if (dramaTotalListLl == null) false else getTabTopToWindow() <= mTopMargin

    // Returns how far this view actually moved, because ScrollView clamps scrollBy to its range.
    // For example, with scrollY 100, dy 30 and a maximum of 120, it moves 20, adds 20 to
    // consumed[1] and returns 20.
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        if (consumed != null) {
            consumed[1] = consumed[1] + myConsumed
        }
        return myConsumed
    }


    private fun setTabOnTheTop(isTabOnTheTop: Boolean) {
        // The background is changed only when the state flips, so repeated calls with the same
        // value do nothing.
        if (this.isTabOnTheTop != isTabOnTheTop) {
            this.isTabOnTheTop = isTabOnTheTop
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + this.isTabOnTheTop
            if (isTabOnTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.background = null
            }
        }
    }

    // True while the view can still scroll toward its start (negative direction).
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    // True while the view can still scroll toward its end (positive direction).
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Any of these lookups may return null, and every later use checks for that.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout =
            findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }


    // -----------------------------解决内部和外部滑动方向冲突的土方法--------------------------------------
    //  1：监听内部和外部的事件，当一对DOWN UP事件中仅有一个方向的滑动，且这个方向上外部能滑动，就拦截事件交给外部处理（这样做有个缺陷，特殊情况没法处理，需要内部滑到不能滑动后，重新放手再滑动外部，如果不加入是否在一个事件序列判断，特殊情况（内部滑到不能滑仍不放手），内部滑动过程中，会出现外部抖一下，效果十分不好）
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        var intercept = false
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = y // 记录DOWN点“y”
                mDownX = x // 记录DOWN点“x”
                isInSameEvent = false // 新的事件序列
                // The super call lets ScrollView record the down point for its own dragging; its
                // result is ignored, so DOWN always reaches the children.
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // ------------------
                if (!isInSameEvent) {
                    // 屏蔽同一个事件序列中事件，（解决每个分类中的recyclerView能滑动不下去的Bug）
                    val distanceY = y - mDownY // 求出滑动的距离y
                    val distanceX = x - mDownX // 求出滑动的距离x
                    // Only a move that is more vertical than horizontal is considered. scrollY + y
                    // turns the touch y into content coordinates: with scrollY 200, y 300 and a
                    // container top of 600, 500 < 600, so the touch lies above the list and is
                    // intercepted.
                    if (abs(distanceY) > abs(distanceX)) {
                        if (dramaTotalListLl != null) {
                            StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            ) + scrollY + StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            ) + y + StringDecoder.decode(
                                byteArrayOf(), byteArrayOf()
                            ) + dramaTotalListLl!!.top
                            // 如果应用到上述才加
                            if (scrollY + y < dramaTotalListLl!!.top) {
                                intercept = true
                            }
                        }
                    }
                    // Set even when nothing was intercepted, so the rest of this gesture is left
                    // to the child until the next DOWN or UP.
                    isInSameEvent = true // 头一次屏蔽同一个事件序列
                }
            }
            MotionEvent.ACTION_UP -> isInSameEvent = false
        }
        return intercept
    }

    /**
     * 这个方法至关重要
     * ScrollView默认会在吧widthMeasureSpec和heightMeasureSpec，分别适配，
     * 但是适配后的原有子View（list_ll）高度大小，依旧是我们设置的matchParent,显然已经不适配了，
     * 导致无法占满ScrollView，所以我们快要在onMeasure（）中重新适配
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (dramaTotalListLl != null) {
            val layoutParams = dramaTotalListLl!!.layoutParams
            // Layout params are reassigned only when the height differs, because assigning them
            // requests another layout and doing it on every pass would keep re-measuring.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                dramaTotalListLl!!.layoutParams = layoutParams
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + measuredHeight
            }
        }
        if (dramaTabLayout != null) {
            // Stores the tab layout's height from the measure pass that super just ran.
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Accepts every nested scroll, whatever the axes or input type.
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int,
        dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) {
        // 这里是滑动惯性时的所有与滚动有关的消费数据
        if (!isScrollDown(dyUnconsumed)) return
        // The parent moves only after the child can no longer scroll toward its start, so the
        // child returns to its top before the header comes back down.
        if (viewCanScrollDown(target)) return

        // 如果目标View在自身滚动后，会出现超出界限的情况，那么需要外部布局进行滚动
        // 需要注意，滚动需要消耗，即计入consumed
        onNestedScrollInternal(dyUnconsumed, consumed)
        // Cleared even if the parent was already at scrollY 0 and consumed nothing.
        setTabOnTheTop(false)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Returning false leaves every fling to the child; this view never consumes fling
        // velocity.
        return false
    }

    override fun onNestedFling(
        target: View, velocityX: Float,
        velocityY: Float, consumed: Boolean
    ): Boolean {
        return false
    }

    override fun onNestedPreScroll(
        target: View, dx: Int,
        dy: Int, consumed: IntArray, type: Int
    ) {
        if (dramaTotalListLl == null) return
        // Positive dy is taken by the parent before the child sees it, so the header scrolls away
        // before the inner list moves.
        if (!isScrollUp(dy)) return  //满足上滑
        val moveDy = onNestedScrollInternal(dy, consumed)

        // 父容器已无法继续上滑（消费距离<=0）时，给tab容器添加置顶背景
        if (moveDy <= 0) {
            setTabOnTheTop(true)
        }
    }

    // This overload is left empty, so leftover distance reported through it never moves this view;
    // only the overload that takes a consumed array scrolls it.
    override fun onNestedScroll(
        target: View, dxConsumed: Int,
        dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {
    }

    private fun isScrollDown(yUnConsumed: Int): Boolean {
        return yUnConsumed < 0
    }

    private fun isScrollUp(yUnConsumed: Int): Boolean {
        return yUnConsumed > 0
    }
}
