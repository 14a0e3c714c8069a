/*
 * A vertical ScrollView acts as nested-scrolling parent for a page whose lower container
 * (drama_total_list_ll) holds a tab layout and a list. onMeasure gives that container this view's
 * own height, so once scrolled up it fills the viewport. Upward drags are consumed first by this
 * view in onNestedPreScroll until it cannot move, and then the tab is marked as on top and gets a
 * background. Downward distance left over once the child reaches its top scrolls this view back
 * and clears the mark. onInterceptTouchEvent takes over vertical drags that start above the
 * container.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.annotation.NonNull
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import unnamed.DimenUtil
import unnamed.StringDecoder

import kotlin.math.abs
import kotlin.math.max

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ScrollView(context, attrs, defStyle), NestedScrollingParent3 {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Created lazily by the scrollingParentHelper getter, so read it through that getter.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    private var scaledTouchSlop = 0

    /**
     * 三级联动所在的整个布局容器
     */
    private var dramaTotalListLl: View? = null
    /**
     * A reused buffer for getLocationInWindow that saves an allocation per call; index 1 holds the
     * y position.
     */
    private val tabOutLocation = IntArray(2)

    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight = 0

    //三级联动距离顶部的间距
    private var mTopMargin = DimenUtil.getPixelSize(R.dimen.gz_dp_88)

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    /**
     * Changed only through setTabOnTheTop, so the background is swapped once per transition rather
     * than on every scroll step.
     */
    private var isTabOnTheTop = false
    private var mDownX = 0
    private var mDownY = 0
    /**
     * Becomes true once the first MOVE of a gesture is judged, and is reset on DOWN and UP, so the
     * intercept decision is made once per gesture.
     */
    private var isInSameEvent = false

    private val tabCanScrollY: Int
        get() {
            val topToWindow = tabTopToWindow
            // Example: container top 300 px in window with mTopMargin 264 gives 36; a top above
            // the margin clamps to 0.
            return max(topToWindow - mTopMargin, 0)
        }

    private val tabTopToWindow: Int
        get() {
            // Stays 0 when the container was not found, so both users of this getter treat a
            // missing container as already at the top.
            var topToWindow = 0
            dramaTotalListLl?.let {
                it.getLocationInWindow(tabOutLocation)
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
                topToWindow = tabOutLocation[1]
            }
            return topToWindow
        }

    /**
     * 三级联动 是否滑动到顶部， 即下方列表不可向上时滑动
     */
    private val isTabScrolledTop: Boolean
        get() {
            return dramaTotalListLl != null && tabTopToWindow <= mTopMargin
        }

    /**
     * The result comes from the real change in scrollY rather than dy, because scrollBy clamps to
     * the scroll range: dy 50 with 20 px left gives 20, and 0 at the end.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        if (consumed != null) {
            // Adding to consumed[1] tells the child how much of dy this parent took, so the child
            // scrolls only the remainder.
            consumed[1] += myConsumed
        }
        return myConsumed
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.setBackground(null)
            }
        }
    }

    /**
     * canScrollVertically(-1) checks whether the content can still move toward its top, meaning
     * the list can follow a downward finger.
     */
    private fun viewCanScrollDown(@NonNull view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(@NonNull view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both views must be found here; if the container is missing, measuring skips it and
        // onNestedPreScroll does nothing.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    /**
     * 拦截子View的事件
     * @param ev MotionEvent
     * @return 父View是否拦截事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isIntercept = false
        ev?.let {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    //此次事件监听结束，置为FALSE
                    isInSameEvent = false
                }
                MotionEvent.ACTION_DOWN -> {
                    mDownX = x
                    mDownY = y
                    isInSameEvent = false
                    // The super call lets ScrollView record the gesture start; DOWN itself is
                    // never intercepted here.
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    //只需要监听该次事件，如果条件不符合就直接返回false
                    if (!isInSameEvent) {
                        val yDistance = y - mDownY
                        val xDistance = x - mDownX
                        //y轴滑动的距离是否大于x轴的滑动距离
                        if (abs(yDistance) > abs(xDistance)) {
                            dramaTotalListLl?.let { tab ->
                                val message = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY
                                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y
                                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tab.top)
                                //触摸点位于三级联动布局上方时拦截
                                if (scrollY + y < tab.top) {
                                    // scrollY plus y turns the touch point into content
                                    // coordinates: scrollY 100 and y 200 give 300, which is above
                                    // a container top of 400, so the gesture is intercepted;
                                    // touches on the container go to the child and use nested
                                    // scrolling.
                                    isIntercept = true
                                }
                            }
                        }
                        // Set even when the drag was horizontal, so a gesture that starts sideways
                        // is never intercepted later.
                        isInSameEvent = true
                    }
                }
            }
        }
        return isIntercept
    }

    /**
     * 将三级联动所在布局容器的高度设置为父布局的测量高度
     * @param widthMeasureSpec Int
     * @param heightMeasureSpec Int
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let { tabList ->   //三级联动所在的整个布局容器
            val lp = tabList.layoutParams
            val measuredHeight = measuredHeight
            // The check stops a layout loop, since assigning layoutParams requests another layout.
            if (lp.height != measuredHeight) {
                lp.height = measuredHeight
                tabList.layoutParams = lp  //修改滚动列表为最大高度
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight  //TabLayout的高度
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    //上滑时先由父布局消费滑动距离，父布局无法继续滑动时标记TAB已到顶部
    override fun onNestedPreScroll(
        @NonNull target: View, dx: Int, dy: Int, @NonNull consumed: IntArray, type: Int
    ) {
        if (dramaTotalListLl == null) {
            return
        }
        // dy above 0 means the finger moves up and content moves toward its end.
        if (isScrollUp(dy)) {
            val myConsumed = onNestedScrollInternal(dy, consumed)
            // Nothing consumed means this view is already at its scroll end, so the tab is pinned
            // and the child gets all of dy.
            if (myConsumed <= 0) {
                //滑动到最顶部
                setTabOnTheTop(true)
            }
        }
    }

    override fun onNestedScroll(
        @NonNull target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int, @NonNull consumed: IntArray
    ) {
        // 列表滑动
        if (isScrollDown(dyUnconsumed)) {
            //未消费
            if (!viewCanScrollDown(target)) {
                // Runs only once the child cannot scroll further toward its top; the negative
                // distance scrolls this view back down to reveal the header.
                onNestedScrollInternal(dyUnconsumed, consumed)
                setTabOnTheTop(false)
            }
        }
    }

    override fun onStartNestedScroll(
        child: View, target: View, axes: Int, type: Int
    ): Boolean {
        // Accepts every nested scroll, of any axis and input type.
        return true
    }

    override fun onNestedScrollAccepted(
        child: View, target: View, axes: Int, type: Int
    ) {
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(@NonNull target: View, type: Int) {
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }


    /**
     * Returning false leaves flings to the child.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        return false
    }


    /**
     * Left empty; nested scroll handling is done by the overload that takes a consumed array.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {


    }

    /**
     * Negative unconsumed distance is scrolling the child could not do toward its top.
     */
    private fun isScrollDown(dyUnconsumed: Int): Boolean {
        return dyUnconsumed < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }
}
