/*
 * Shows an ad inside a translucent activity that ignores the back key. The companion launchers
 * store the caller's listener in one static field and pass the position id and a no-cancel flag as
 * intent extras. Once the container has been measured, initView shrinks it, builds an AdManager2,
 * attaches a listener and starts loading. That listener shows the ad when it is ready, forwards
 * each lifecycle event to the stored caller listener, and finishes the page on error, failure or
 * close. After a completed video, the page is left open for the close icon.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AdListenerAdapter
import unnamed.AdManager2
import unnamed.DialogConfig
import unnamed.ProhibitUtils
import unnamed.ResultInfo
import unnamed.StringDecryptor

class CPOnSPage : BaseTransparentActivity() {

    /**
     * aListenerAdapter is a single static slot, so each launch replaces the listener of the
     * previous caller.
     */
    companion object {
        private val POSITION_ID = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        private var aListenerAdapter: AdListenerAdapter? = null
        /**
         * Launches with the no-cancel flag false and no transition animation; the animation
         * override only applies when the context resolves to an Activity.
         */
        fun start(context: Context, positionId: String, listener: AdListenerAdapter? = null) {
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Same launch with the flag true, so onAdShown never makes baseContentMain clickable.
         */
        fun startCannotCancel(context: Context, positionId: String, listener: AdListenerAdapter?) {
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * show and showAd are aliases for the cancellable start, and openPage below is an alias
         * for startCannotCancel.
         */
        fun show(context: Context, positionId: String, listener: AdListenerAdapter?) = start(context, positionId, listener)

        fun showAd(context: Context, positionId: String, listener: AdListenerAdapter?) = start(context, positionId, listener)

        fun openPage(context: Context, positionId: String, listener: AdListenerAdapter? = null) =
            startCannotCancel(context, positionId, listener)

        /**
         * Builds a detached FrameLayout whose bounds are set directly rather than measured. Its
         * width is the full screen width or 77% of it, and its height is 77% of the screen height;
         * a 1080x2400 screen gives 831 by 1848 outside the test group. The manager created here is
         * not kept.
         */
        fun preload(context: Context, positionId: String) {
            val config = DialogConfig()
            config.context = context
            config.title = positionId
            val width = if (UserGroupTestManager.getInstance().matchTestGroup())
                ScreenUtils.getScreenWidth()
            else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            val rootView = FrameLayout(context)
            rootView.setLeft(0)
            rootView.setRight(width)
            rootView.setTop(0)
            rootView.setBottom((ScreenUtils.getScreenHeight() * 0.77).toInt())
            config.container = rootView
            AdManager2(config).showIfReady()
        }
    }

    /**
     * When the caller passes this subclass, initView gives it the AdManager2 instance it creates.
     */
    open class ControllerListener : AdListenerAdapter() {
        var controller: AdManager2? = null
    }

    /**
     * The lazy lookup is first used in initView, after the content view exists.
     */
    private val ivClose: View by lazy { findViewById<View>(R.id.iv_close) }

    /**
     * Set by onAdComplete and reset by the next onAdClosed, which then leaves the page open.
     */
    private var callOnVideoFinish = false
    private var dramaA: AdManager2? = null

    /**
     * Suppresses the exit animation to match the animation-free launch.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        //屏蔽后退键
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        ProhibitUtils.setupProhibit(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)
        ivClose.visibility = View.INVISIBLE
        val factor = 0.77
        // Posting defers the work until after layout; before that, the container's width and
        // height are still zero.
        container.post {
            val width = if (UserGroupTestManager.getInstance().matchTestGroup())
                container.width
            else container.width * factor
            val height =
                container.height * factor

            // For a 1080x1920 container, this gives 831x1478 (truncated from 831.6 and 1478.4), or
            // 1080x1478 when matchTestGroup is true.
            container.layoutParams.width = width.toInt()
            container.layoutParams.height = height.toInt()
            container.requestLayout()
            val positionId = intent.getStringExtra(POSITION_ID)
            // If the extra is missing, it defaults to false, which makes the page cancellable.
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val config = DialogConfig()
            config.context = this
            config.title = positionId
            config.container = container
            dramaA = AdManager2(config)
            dramaA?.setListener(object : AdListenerAdapter() {

                @SensorsDataInstrumented
                private fun onCloseClick(onSPage: CPOnSPage, view: View) {
                    onSPage.finish()
                    aListenerAdapter?.onAdClosed()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                @SensorsDataInstrumented
                private fun onContentClick(onSPage: CPOnSPage, view: View) {
                    onSPage.finish()
                    aListenerAdapter?.onAdClosed()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                override fun onAdReady() {
                    super.onAdReady()
                    // The ad is shown only after loading succeeds, not right after loadDefault is
                    // called.
                    dramaA?.show(this@CPOnSPage)
                }

                // The first close after a completed video only clears the flag, so the page stays
                // until the close icon is tapped; otherwise the page finishes and the caller is
                // told.
                override fun onAdClosed() {
                    super.onAdClosed()
                    // 视频播完后不自动关闭页面，由关闭按钮退出
                    if (!callOnVideoFinish) {
                        callOnVideoFinish = false
                        finish()
                        aListenerAdapter?.onAdClosed()
                    } else {
                        callOnVideoFinish = false
                    }
                }

                // Both errors and failures close the page before the caller is notified.
                override fun onAdError(s: String?) {
                    super.onAdError(s)
                    finish()
                    aListenerAdapter?.onAdError(s)
                }

                override fun onAdComplete() {
                    super.onAdComplete()
                    // Completion reveals the close icon, which onAdShown has already wired.
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onAdComplete()
                }

                override fun onAdShown() {
                    super.onAdShown()
                    ivClose.setOnClickListener { view ->
                        onCloseClick(this@CPOnSPage, view)
                    }
                    // Tapping baseContentMain closes the page only for cancellable launches.
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener { view ->
                            onContentClick(this@CPOnSPage, view)
                        }
                    }

                    aListenerAdapter?.onAdShown()
                }

                override fun onAdFailed(resultInfo: ResultInfo?) {
                    super.onAdFailed(resultInfo)
                    finish()
                    aListenerAdapter?.onAdFailed(resultInfo)
                }
            });
            // The controller is handed over before loading starts, so the caller holds it for
            // every callback.
            if (aListenerAdapter is ControllerListener) {
                (aListenerAdapter as ControllerListener).controller = dramaA
            }
            // Results of the load arrive only through the listener above.
            dramaA?.loadDefault()

        }
    }
}
