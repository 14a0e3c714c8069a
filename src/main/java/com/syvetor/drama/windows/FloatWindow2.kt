/*
 * Keeps one DramaOverallWebView and moves it into the content view of whichever Activity is being
 * shown, fading it in, then talks to the page by loading URLs built from JSON for results, events
 * and placement flags. show asks DataCenter for a status and, if containsWithdrawTag accepts it,
 * creates or reloads the view on the UI thread, schedules the move with scheduleActivityUpdate and
 * registers the lifecycle callbacks once. The move finishes 10 ms later in applyActivityState,
 * which records the current page, clears switchPending and runs the actions loadAd queued in the
 * meantime. hide destroys the view and resets the state so the next show starts over.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import unnamed.AdController
import unnamed.AppUtils2
import unnamed.BooleanCallback
import unnamed.StatusHolder
import unnamed.ThreadHelper
import unnamed.ViewUtils
import unnamed.WebViewUtils
import unnamed.StringDecoder
import unnamed.FloatWindowLifecycleCallbacks

class FloatWindow2 : AdController {
    /**
     * Set only by preload from the class's simple name; while it is null, every applyActivityState
     * call counts as a new class and triggers loadAd.
     */
    private var activityClassName: String? = null // 当前所在的 Activity 类名
    /**
     * Set by show when it registers the lifecycle callbacks and reset by hide when it unregisters
     * them, so registration happens at most once per show/hide cycle.
     */
    private var lifecycleRegistered = false
    private var webView: DramaOverallWebView? = null
    private val floatWindowActivityLifecycle by lazy { FloatWindowLifecycleCallbacks(this) }// Activity 生命周期回调实例
    /**
     * Holds the localClassName of each Activity that applyActivityState has handled;
     * canShow(activity) checks it and hide leaves it as it is.
     */
    private val visitedActivities = mutableSetOf<String>()
    /**
     * An empty value means no Activity has been applied yet (or hide ran), and loadAd queues its
     * work while it is empty.
     */
    private var currentPageName = "" // 当前页面名称
    /**
     * True from the compareAndSet in scheduleActivityUpdate until applyActivityState or the early
     * return clears it.
     */
    private val switchPending = AtomicBoolean(false) // 标记是否正在切换Activity
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()  // 存储待执行的回调
    /**
     * Starts true and hide sets it back to true; the first true page callback applies its
     * placement after 200 ms and sets this to false, and later ones apply at once.
     */
    private var canShow =  true
    private val showHandler: Handler by lazy { Handler(Looper.getMainLooper()) }  //主线程Handler

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 跟新当前显示的 Activity
     */
    private fun scheduleActivityUpdate(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        // Lets only one switch be in flight: a second call during the 10 ms delay returns here and
        // that Activity is not applied.
        if (!switchPending.compareAndSet(false, true)) return

        webView?.let { view ->
            activity.findViewById<View>(android.R.id.content)?.let { contentView ->
                if (contentView is ViewGroup && view.parent == contentView) {
                    switchPending.set(false)
                    return
                }
            }
            // Detaches the view from the previous Activity and pauses it; applyActivityState
            // resumes it after re-adding it.
            ViewUtils.removeFromParent(view)
            view.innerWebView?.onPause()
        }
        // 清除所有未执行的延迟任务
        showHandler.removeCallbacksAndMessages(null)

        // 延迟10毫秒后再更新当前Activity
        showHandler.postDelayed({
            applyActivityState(activity, this@FloatWindow2)
        }, 10)
    }

    /**
     * Called only from scheduleActivityUpdate, with window set to this instance. If hide nulled
     * webView during the delay, nothing is added, but the page name, the visited set and the queue
     * are still updated.
     */
    private fun applyActivityState(activity: Activity, window: FloatWindow2) {
        // 确保contentView不为空
        val contentView = activity.findViewById<View>(android.R.id.content)
        if (contentView is ViewGroup) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            webView?.let { webView ->
                webView.isBackPressEnabled(false)
                // 添加WebView到ContentView
                this.webView?.let { contentView.addView(it) }
                this.webView?.innerWebView?.onResume()
                // 取消当前动画并淡入
                this.webView?.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Alpha is set to 0 before the animation to 1, so each attach fades in from fully
                // transparent.
                this.webView?.alpha = 0f
                this.webView?.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                this.webView?.animate()?.alpha(1f)?.start()
            }
        }

        // 更新当前页面名称
        val className = activity.localClassName
        currentPageName = className
        // Example: preload saw MainActivity and the view now lands in DramaPlayActivity, so loadAd
        // runs here; switchPending is still true at this point, so the work is queued and run by
        // runPendingActions below.
        if (activityClassName != activity.javaClass.kotlin.simpleName) {
            window.loadAd(activity, activity.javaClass.simpleName)
        }

        // 标记访问过的Activity
        visitedActivities.add(className)

        // 重置状态并执行待处理任务
        switchPending.set(false)
        // Runs after currentPageName is set and the flag is cleared, so the queued
        // notifyPageLoaded calls pass their isCurrentActivity check for this Activity.
        runPendingActions()
    }


    /**
     * 拼接 JSON 日志消息
     */
    private fun logJson(message: String, obj: JSONObject = JSONObject()) {
        message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(obj.toJSONString())
    }

    private fun isCurrentActivity(activity: Activity): Boolean {
        // Compares localClassName, not the simple name used by preload and applyActivityState.
        return this.currentPageName == activity.localClassName
    }

    private fun notifyPageLoaded(activity: Activity, pageName: String) {
        // 页面已加载，直接触发加载逻辑
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.innerWebView
        // A queued call for an Activity that is no longer current does nothing and is dropped.
        if (isCurrentActivity(activity) && webView != null) {
            webView?.let {
                it.setCallback(object : BooleanCallback<Boolean> {
                    private fun applyPlacement(
                        window: FloatWindow2,
                        placement: String
                    ) {
                        window.setPlacement(placement)
                        window.canShow = false
                    }

                    override fun onResult(value: Boolean?) {
                        val placement = pageName
                        // A false or null result sets no placement.
                        if (value != null && value) {
                            if (canShow) {
                                ThreadHelper.postDelayed({
                                    applyPlacement(
                                        this@FloatWindow2,
                                        placement
                                    )
                                }, 200L)
                            } else {
                                this@FloatWindow2.setPlacement(placement)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 执行待处理的回调
     */
    private fun runPendingActions() {
        if (pendingActions.isEmpty()) return
        // CopyOnWriteArrayList iterates over a snapshot, so an action added while the loop runs is
        // skipped in this pass and then removed by clear().
        for (pendingAction in pendingActions) {
            pendingAction.invoke()
        }
        pendingActions.clear()

    }

    private fun recordMessage(message: String) {
    }

    override fun bindActivity(activity: Activity) {
        // Passing null data makes reportEvent load its fixed URL, and only if the Activity is
        // current and the inner web view exists.
        reportEvent(activity, null)
    }

    override fun hide() {
        webView?.let { ViewUtils.removeFromParent(it) }
        // The inner web view is destroyed and the reference dropped, so the next show builds a new
        // DramaOverallWebView.
        webView?.innerWebView?.destroy()
        webView = null
        currentPageName = ""
        canShow = true
        lifecycleRegistered = false
        AppUtils2.getApplication()?.unregisterActivityLifecycleCallbacks(floatWindowActivityLifecycle)
    }

    override fun release() {
        // Does nothing when there is no inner web view; otherwise loads a fixed URL and passes the
        // same URL to SensorsDataAutoTrackHelper.
        webView?.innerWebView?.let { webView ->
            try {
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun loadAd(activity: Activity, pageName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + switchPending.get() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        // 如果当前Activity已加载，直接触发加载
        if (currentPageName.isEmpty() || switchPending.get()) {
            pendingActions.add { notifyPageLoaded(activity, pageName) }
        } else {
            notifyPageLoaded(activity, pageName)
        }
    }

    override fun canShow(activity: Activity): Boolean {
        // True only for Activities whose localClassName applyActivityState has recorded.
        return activity.localClassName in visitedActivities
    }

    override fun isReady(): Boolean {
        // Returns true only when isBackPressEnabled is true, an inner web view exists and the cast
        // and evaluateScript do not throw; a ClassCastException is caught and gives false.
        webView?.takeIf { it.isBackPressEnabled }?.innerWebView?.let { webView ->
            return try {
                val script = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                (webView as BaseWebView).evaluateScript(script)
                true
            } catch (e: Exception) {
                false
            }
        }
        return false
    }

    override fun preload(activity: Activity) {
        // Stores only the class's simple name; applyActivityState compares it to decide whether to
        // call loadAd.
        activityClassName = activity::class.simpleName
    }

    override fun onResult(i1: Int, i2: Int, data: String) {
        // Puts i2, data and i1 under three keys of a JSON object, embeds its text in a URL and
        // loads it into the page.
        if (webView?.innerWebView == null) return
        try {
            val obj = JSONObject()
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i2)
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i1)
            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            webView?.innerWebView?.let { webView ->
                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                recordMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun setTag(tag: String) {
        if (tag == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val playPageName: String? = DramaPlayActivity::class.simpleName
            // currentPageName holds localClassName, which can carry a package prefix, so contains
            // matches the simple name inside it; the status is posted only while the play page is
            // current.
            if (playPageName != null && currentPageName.contains(playPageName)) {
                EventBus.getDefault().post(StatusHolder(0))

            }
        } else if (tag == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val playPageName: String? = DramaPlayActivity::class.simpleName
            if (playPageName != null && currentPageName.contains(playPageName)) {
                EventBus.getDefault().post(StatusHolder(1))

            }
        }
    }

    override fun reportEvent(activity: Activity, data: org.json.JSONObject?) {
        if (!isCurrentActivity(activity)) return
        if (webView?.innerWebView == null) return
        try {
            // Null data loads a fixed URL; otherwise the JSON text of data is placed between two
            // fixed strings.
            val url = if (data == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            webView?.innerWebView?.let { webView ->
                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                logJson(url)
            }

        } catch (_: JSONException) {
        }
    }

    override fun setPlacement(flag: String) {
        if (webView?.innerWebView == null) return
        try {
            val obj = JSONObject()
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
            // The flag is sent inside a JSON object whose text is placed between a fixed prefix
            // and a closing parenthesis.
            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj + ")"
            webView?.innerWebView?.let { webView ->
                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun show(activity: Activity) {
        // The status arrives in a callback, so the check on activity.isDestroyed on the UI thread
        // keeps a closed Activity from getting the view.
        DataCenter.getInstance().getLotteryAndLevelWithdrawStatus {
            val dataCenter = DataCenter.getInstance()
            val isTag: Boolean = dataCenter.containsWithdrawTag(it)
            if (isTag) {
                // 在主线程中更新UI和监听器
                ComponentManager.getInstance().getMainService().runOnUiThread {
                    if (activity.isDestroyed) return@runOnUiThread
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        // An existing view is reused and reloaded as needed instead of being
                        // rebuilt, so a page that is already open keeps its state across Activity
                        // switches.
                        webView?.reloadIfNeeded()
                    }
                    // 标记Activity正在切换
                    scheduleActivityUpdate(activity)

                    // 注册生命周期监听（仅注册一次）
                    if (!lifecycleRegistered) {
                        lifecycleRegistered = true
                        AppUtils2.getApplication()?.registerActivityLifecycleCallbacks(floatWindowActivityLifecycle)
                    }
                }
            }


        }
    }
}
