/*
 * Shows a DramaOverallWebView as a full-screen translucent panel added through a WindowManager
 * over an activity. show stores the activity, creates the view once, and posts attachToActivity on
 * the main looper after 100 ms. attachToActivity reposts itself every 100 ms until the activity's
 * decor view has a window token. It then puts that token into the layout params and adds the view.
 * The attached flag allows at most one add per instance, and isReady and canShow return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.AdController
import unnamed.StringDecoder

class FloatWindow1 : AdController {

    private val windowParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }

    /**
     * An attached-dialog window needs the parent window's token, which attachToActivity supplies.
     * NOT_TOUCH_MODAL sends touches outside this window to the windows behind it. NOT_FOCUSABLE
     * keeps key input with the activity.
     */
    init {
        windowParams.apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            windowAnimations =
                android.R.style.Animation_Toast
            flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
    }

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var activity: Activity? = null

    // Retries until the activity's decor view has a window token to attach to
    private fun attachToActivity() {
        val windowToken: IBinder? = activity?.window?.decorView?.windowToken
        if (windowToken == null) {
            // Clearing all pending posts first keeps at most one retry queued, including the one
            // that show posted.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachToActivity() }, 100)
        } else {
            windowManager =
                activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    as WindowManager?
            windowParams.token = windowToken
            addViewToWindow()
        }
    }

    private var windowManager: WindowManager? = null

    private var attached = false
    private fun addViewToWindow() {
        try {
            // The flag is set before addView, so an add that throws is not tried again on this
            // instance.
            if (attached) return
            attached = true
            windowManager?.addView(overallWebView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private var overallWebView: DramaOverallWebView? = null

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            // The view is reused on later calls, so it keeps the context of the first activity
            // passed in.
            if (overallWebView == null) {
                overallWebView = DramaOverallWebView(activity)
            }
            // Any earlier pending attach is dropped, so only the latest show call's attach runs.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ attachToActivity() }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindActivity(activity: Activity) {

    }

    override fun hide() {

    }

    override fun release() {
    }

    override fun loadAd(
        activity: Activity,
        chapterInfo: String
    ) {

    }

    override fun setPlacement(s: String) {
    }

    override fun preload(activity: Activity) {
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun onResult(code: Int, what: Int, arg1: String) {

    }

    override fun canShow(activity: Activity): Boolean {
        return false
    }

    override fun setTag(tag: String) {

    }

    override fun reportEvent(activity: Activity, jsonObject: JSONObject?) {
    }
}
