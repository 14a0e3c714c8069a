/*
 * Wraps a QuanWebView in a frame layout that lets touches through only for gestures whose first
 * touch lands inside rectangles the page reports. The page's JS callback sets two fields: whether
 * back presses are enabled, and the list of rectangles in dp. On each ACTION_DOWN,
 * dispatchTouchEvent converts those rectangles to pixels and tests the raw screen point. The
 * outcome is kept in isTouchValid and decides the rest of that gesture. loadHomePage picks the
 * start page at construction, and reloadIfNeeded runs it again when the web view asks for a
 * reload.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.AbstractTouchAreaHandler
import unnamed.BooleanCallback
import unnamed.DisplayHelper
import unnamed.FeatureFlags2
import unnamed.StringDecoder

class DramaOverallWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var webView: QuanWebView? = null

    init {
        // Inflating with this as the parent attaches the layout, so the findViewById below can
        // find the web view child.
        inflate(context, R.layout.gz_drama_overall_web, this)
        val webView = findViewById<QuanWebView>(R.id.quan_web_view)
        webView.enablePullToRefresh(false)
        // Both overrides write fields of this view, which is how the page controls back handling
        // and the touch areas.
        webView.setJsCallback(
            null,
            object : AbstractTouchAreaHandler() {
                override fun enableOnBackPressed(enable: Boolean) {
                    isBackPressEnabled(enable)
                }

                override fun applyDisableTouchAreas(arrayList: List<DisableTouchAreaBean>) {
                    disableTouchAreas = arrayList
                }
            }
        )
        webView.setLoadingViewEnabled(false)
        webView.setErrorViewEnabled(false)
        loadHomePage(webView)
        this.webView = webView
    }


    private fun loadHomePage(webView: QuanWebView?) {
        // In debug builds a configured URL replaces the default page
        if (FeatureFlags2.getSound()) {
            val floatUrl = DramaDebug.getFloatWindowUrl()
            if (floatUrl.isNotEmpty()) {
                webView?.loadWebUrl(floatUrl, true)
                return
            }
        }
        webView?.loadWebUrl(DramaRouterPath.getPromptPath(), true)
    }

    /**
     * Only isBackPressEnabled(enable) changes this, and the page's enableOnBackPressed callback is
     * what calls it.
     */
    var isBackPressEnabled = false
        private set

    /**
     * Stays null until the page reports areas; while it is null, checkTouchArea returns early and
     * leaves isTouchValid as it was.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null

    /**
     * Starts false, so touches are dropped until a down lands inside a reported area.
     */
    private var isTouchValid = false
    /**
     * For example, with x=10 and w=100, and if dpToPxRounded doubles its input, x1=20 and x2=220.
     * The bounds are exclusive, so a down exactly at rawX 20 misses.
     */
    private fun checkTouchArea(x: Float, y: Float) {
        val list = disableTouchAreas ?: return
        // Reset before scanning, so a down that misses every area clears the previous gesture's
        // result.
        isTouchValid = false
        for (bean in list) {
            val x1 = DisplayHelper.dpToPxRounded(bean.x)
            val x2 = x1 + DisplayHelper.dpToPxRounded(bean.w)
            val y1 = DisplayHelper.dpToPxRounded(bean.y)
            val y2 = y1 + DisplayHelper.dpToPxRounded(bean.h)
            val areaText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + x1 + "-" + x2 +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y1 + "-" + y2
            if (x > x1 && x < x2 && y > y1 && y < y2) {
                val matchText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + x1 + "-" + x2 +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y1 + "-" + y2
                isTouchValid = true
                // The first matching area decides, and the rest are not checked.
                return
            }
        }
    }

    // Only gestures that start inside one of the reported areas reach the web view
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Raw coordinates are measured from the screen origin, so the reported areas are taken as
        // screen positions, not offsets within this view.
        val x = event.rawX
        val y = event.rawY
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            checkTouchArea(x, y)
        }
        // Returning false on ACTION_DOWN means the parent will not send this gesture's later
        // events here.
        return if (isTouchValid) {
            super.dispatchTouchEvent(event)
        } else {
            false
        }
    }

    fun isBackPressEnabled(enable: Boolean) {
        isBackPressEnabled = enable
    }

    fun setCallback(callback: BooleanCallback<Boolean>) {
        webView?.setCallback(callback)
    }

    val innerWebView: WebView?
        get() = webView?.getInnerWebView()

    /**
     * Only the start page is reloaded; whatever page the web view was showing is not restored.
     */
    fun reloadIfNeeded() {
        webView?.let {
            if (it.needsReload()) {
                loadHomePage(it)
            }
        }
    }

    companion object {
        private val appKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
