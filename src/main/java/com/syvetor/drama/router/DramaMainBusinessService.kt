package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ActivityWindowHelper
import unnamed.AnalyticsTracker2
import unnamed.AppSettings
import unnamed.AppUtils2
import unnamed.BusinessListener
import unnamed.CardModel
import unnamed.ChannelPrefs
import unnamed.DateUtil
import unnamed.DownloadConstants
import unnamed.LocalPrefsStore
import unnamed.ModuleInfo
import unnamed.NavCallback
import unnamed.NotifyBuilder
import unnamed.ParamsHolder
import unnamed.PermissionCallback
import unnamed.ProcessGuard
import unnamed.RouteHelper
import unnamed.RouteInfo
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * Routed through ARouter as the main-business service, this class answers the shell's lifecycle,
 * routing, config and UI hooks for the drama app. The main stateful flow is the inner-buy jump. It
 * is tried on each foreground and blocked while an exit interception is pending.
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    companion object {
        private val configKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Created once by interceptExit and cleared by resetState. Until then getPendingCallback hands
     * the same instance out, and invoking it releases the jump lock and retries the inner-buy
     * jump.
     */
    private var pendingCallback: NavCallback? = null
    /**
     * Set true in onAppForeground and false in onAppBackground. The delayed background task reads
     * it so it acts only if the app has stayed in the background.
     */
    private var exited = false
    /**
     * While true, jumpToDramaInnerBuyActivity returns at once. interceptExit sets it and only
     * resetState clears it.
     */
    private var jumpPending = false
    /**
     * Captured by handleIntent from the launching activity's intent and posted later by
     * dispatchPendingRoute. A missing extra or a null activity leaves it null.
     */
    private var pendingRoute: String? = null
    /**
     * Once-per-intent guard for dispatchPendingRoute. handleIntent resets it so the next intent
     * can be dispatched.
     */
    private var notified = false

    // Main-thread handler for the delayed notification check
    private val openNotificationNotifyMaxHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun showExitDialog(fragmentActivity: Activity?, runnable: Runnable?, runnable1: Runnable?) {
    }

    override fun init(context: Context?) {
    }

    override fun onAppExit() {
    }

    /**
     * Passing null clears every callback posted through this service's own handler. If the app
     * returns within the 5 s window set in onAppBackground, the delayed notification check never
     * runs.
     */
    override fun onAppForeground() {
        exited = true
        handlerOf().removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
    }

    /**
     * Going to the background arms a 5000 ms check, but only when notifications are flagged.
     * Example: if the app returns at 3 s, onAppForeground cancels it; if not, at 5 s exited is
     * still false and the refresh subscription runs.
     */
    override fun onAppBackground() {
        super.onAppBackground()
        exited = false
        if (AppSettings.getInstance().isNotified()) {
            // Clears an earlier pending check first, so rapid background switches leave at most
            // one timer queued.
            handlerOf().removeCallbacksAndMessages(null)
            handlerOf().postDelayed({
                showNotificationIfHidden(this@DramaMainBusinessService)
            }, 5000L)
        }
        // The background timestamp is stored in local prefs so later code can measure elapsed
        // time.
        val lastTime = System.currentTimeMillis()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtil.formatMillisAsTime(lastTime)
        LocalPrefsStore.setLastTime(lastTime)
    }

    /**
     * The sound notification is shown only after the ready flag is set.
     */
    override fun onMainCreated(activity: Activity?) {
        if (AppSettings.getInstance().isReadyToShow()) {
            DramaNotificationManagement.getInstance().showSoundNotification()
        }
        // The record is read before updateCountRecord runs, so the count reflects earlier starts.
        // A first launch, with no record or a zero count, leaves newUserFlag as it was.
        val countRecord = LocalPrefsStore.loadCountRecord()
        countRecord?.let {
            if (it.totalAppStartCount > 0) {
                UserUtil.newUserFlag = false
            }
        }
        LocalPrefsStore.updateCountRecord()
    }

    /**
     * A null config or a missing sub-object returns without touching the test manager. When the
     * enabled key is absent, optBoolean's default makes it true.
     */
    override fun handleInnerBuyConfig(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        val innerBuyObj = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        UserGroupTestManager.instance.setEnabled(innerBuyObj.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        // Before the ready flag is set, one fixed route is opened whatever the flag says. After
        // it, the flag just stored chooses between two routes.
        if (!AppSettings.getInstance().isReadyToShow()) {
            RouteHelper.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (UserGroupTestManager.instance.isEnabled()) {
            RouteHelper.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            RouteHelper.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * The extra is read from the activity's own intent, not the intent argument. Resetting
     * notified lets the following dispatchPendingRoute post this new value.
     */
    override fun handleIntent(fragmentActivity: Activity?, intent: Intent?) {
        notified = false
        pendingRoute = fragmentActivity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Returns true or null, never false; null leaves the decision to the caller. Codes other than
     * 274 and 275, or unmatched keys, fall through to null.
     */
    override fun isGroupMatched(): Boolean? {
        when (DownloadConstants.code) {
            274 -> {
                if (DownloadConstants.key == StringDecoder.decode(byteArrayOf(), byteArrayOf()) &&
                    ProcessGuard.isGroupAProcess(AppUtils2.getApplication())
                ) {
                    return true
                }
            }
            // For code 275, the first key accepts a group A or group B process. The two keys on
            // the next branch require group A only.
            275 -> {
                when (DownloadConstants.key) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (ProcessGuard.isGroupAProcess(AppUtils2.getApplication()) || ProcessGuard.isGroupBProcess(AppUtils2.getApplication())) {
                            return true
                        }
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (ProcessGuard.isGroupAProcess(AppUtils2.getApplication())) {
                            return true
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Two modes keyed on the ready flag. When ready, the route's url is used and a null routeInfo
     * produces no callback. Otherwise its link is used. The callback fires at most once, and not
     * at all when navigation yields something other than a LayoutBaseFragment.
     */
    override fun requestFragment(currentActivity: Activity?, routeInfo: RouteInfo?, callback: IMainBusinessService.Callback?) {
        if (AppSettings.getInstance().isReadyToShow()) {
            if (routeInfo != null) {
                routeInfo.url?.let { url ->
                    if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val routerUrl = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                            .navigation() as? LayoutBaseFragment
                        // If the url-carrying fragment cannot be built, control falls through to
                        // the default fragment below.
                        if (routerUrl != null) {
                            callback?.onResult(routerUrl)
                            return
                        }
                    }
                }
                val fragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation() as? LayoutBaseFragment
                fragment?.let { callback?.onResult(it) }
            }
            return
        }
        // Links matching either marker are passed as an extra to one fixed fragment path. Any
        // other link is parsed as a Uri and routed directly.
        routeInfo?.link?.let { link ->
            when {
                link.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || link.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                    val routerUrl = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routeInfo.link)
                        .navigation() as? LayoutBaseFragment
                    routerUrl?.let { callback?.onResult(it) }
                }
                else -> {
                    val routerUrl = ARouter.getInstance().build(Uri.parse(routeInfo.link)).navigation() as? LayoutBaseFragment
                    routerUrl?.let { callback?.onResult(it) }
                }
            }
        }
    }

    /**
     * Splash style hides the status bar and paints the navigation bar white. The default style
     * below shows the status bar again and makes it transparent.
     */
    override fun applySplashBarStyle(activity: Activity) {
        ActivityWindowHelper.show(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    /**
     * The url is ignored: every route is intercepted until the ready flag is set.
     */
    override fun shouldInterceptRoute(routeUrl: String?): Boolean {
        return !AppSettings.getInstance().isReadyToShow()
    }

    override fun getPendingCallback(): NavCallback? {
        return pendingCallback
    }

    override fun onMainDestroy(fragmentActivity: Activity?) {
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.buildDebugModel()
    }

    override fun resetTracker() {
        AnalyticsTracker2.resetState()
    }

    override fun applyDefaultBarStyle(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * The named builder is built before NotifyBuilder.init runs, and this call order is kept.
     */
    override fun initNotifyBuilder() {
        val application = AppUtils2.getApplication()
        NotifyBuilder.Builder(application).setName(StringDecoder.decode(byteArrayOf(), byteArrayOf())).build()
        NotifyBuilder.init()
    }

    override fun onSplashCreate(activity: Activity?, bundle: Bundle?) {
    }

    /**
     * The notified flag is set synchronously, so repeat calls before the posted task runs are
     * dropped. The task reads pendingRoute when it runs, not when it is posted.
     */
    override fun dispatchPendingRoute(fragmentActivity: Activity?) {
        if (notified) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            postPendingRoute(this@DramaMainBusinessService)
        }
        notified = true
    }

    /**
     * The tag is non-empty only for one download key; every other key yields an empty string.
     */
    override fun getExtraTag(): String {
        return if (DownloadConstants.key == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ""
        }
    }

    override fun getSwitchModel(): CardModel? {
        return null
    }

    override fun setBusinessListener(listener: BusinessListener?) {
    }

    /**
     * Always claims the exit. It navigates to the main route after 100 ms and locks the inner-buy
     * jump until the pending callback runs resetState. Repeat calls reuse the existing callback.
     */
    override fun interceptExit(): Boolean {
        if (pendingCallback == null) {
            pendingCallback = NavCallback { resetState(this@DramaMainBusinessService) }
        }
        ThreadHelper.postDelayed({
            navigateToMain()
        }, 100L)
        jumpPending = true
        return true
    }

    /**
     * Each list falls back to an empty string when its key is missing. A null config or a missing
     * sub-object keeps all the previous values.
     */
    override fun handleTestGroupConfig(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        val testGroupObj = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        UserGroupTestManager.instance.userIdList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.instance.osList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.instance.channelList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.instance.brandList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.instance.accountList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.instance.regionList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.instance.countryList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.instance.versionList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.instance.appVersionList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.instance.modelList = testGroupObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    override fun shouldShowSplashAd(): Boolean {
        return false
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
    }

    override fun setDebugMode(z: Boolean) {
    }

    /**
     * Five candidates are checked in turn and the first match returns true. The decoded value is
     * on the left, so a null channel simply fails each comparison.
     */
    override fun isTargetChannel(): Boolean {
        val currentChannel = ChannelPrefs.getChannel(AppUtils2.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == currentChannel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == currentChannel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == currentChannel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == currentChannel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == currentChannel) {
            return true
        }
        return false
    }

    override fun isPrivacyMode(): Boolean {
        return false
    }

    /**
     * The runnable runs synchronously on the caller's thread with no check first.
     */
    override fun checkBeforeRun(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun getModuleInfo(): ModuleInfo? {
        return null
    }

    override fun shouldShowGuide(): Boolean {
        return false
    }

    override fun isNewUserGuideEnabled(): Boolean {
        return false
    }

    override fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment? {
        return null
    }

    override fun handleExtraConfig(jsonObject: JSONObject?) {
    }

    override fun getAuditFlag(): Boolean? {
        return null
    }

    /**
     * Both conditions must hold. The process check runs first and short-circuits the key
     * comparison.
     */
    override fun isGroupDUser(): Boolean {
        return ProcessGuard.isGroupDProcess(AppUtils2.getApplication()) &&
            DownloadConstants.key.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun isDramaApp(): Boolean {
        return true
    }

    override fun onFragmentResult(i: Int, i2: Int, intent: Intent?) {
    }

    /**
     * Gates run in order: jump lock, notified flag, member check, test-group match, current
     * membership, elapsed interval. Any failed gate ends the attempt silently. The two membership
     * checks run in callbacks, so the jump may happen after this method returns.
     */
    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (jumpPending) {
            return
        }
        if (AppSettings.getInstance().isNotified()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A false result ends the attempt; only true goes on to the test-group check.
            DataCenter.instance.checkMemberUser { result ->
                if (!result) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return@checkMemberUser
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (UserGroupTestManager.instance.matchTestGroup()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // A user who is a member right now is never sent to the purchase screen.
                    DataCenter.instance.checkMemberStatusNow { isMemberNow ->
                        if (isMemberNow) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return@checkMemberStatusNow
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val lastTime = LocalPrefsStore.getSessionTime()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtil.formatMillisAsTime(lastTime)
                        val jumpTime = UserGroupTestManager.instance.getTestGroupId()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jumpTime
                        // Example: a test group id of 30 gives 30 * 60 * 1000 = 1,800,000 ms. A
                        // session 20 minutes old (1,200,000 ms) returns early; at 31 minutes the
                        // jump goes ahead.
                        val nowTime = System.currentTimeMillis()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtil.formatMillisAsTime(nowTime)
                        // jumpTime is an interval in minutes
                        if (nowTime - lastTime < jumpTime * 60 * 1000) {
                            return@checkMemberStatusNow
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // The work is queued on the main service's task runner, then hopped onto
                        // the main thread for the stack check and navigation.
                        ComponentManager.instance.mainService.postTask {
                            ThreadHelper.runOnMainThreadImmediately {
                                // Skips the jump if the inner-buy activity is already in the
                                // stack, so it is never opened twice.
                                val cat = ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)
                                if (cat) {
                                    return@runOnMainThreadImmediately
                                }

                                // With two or more activities, the one before the last in the list
                                // is used; with one, that one. An empty list gives null, which is
                                // passed straight to navigation.
                                val topActivity = ActivityUtils.getActivityList()
                                    .let { list ->
                                        if (list.isNotEmpty()) {
                                            if (list.size > 1) {
                                                list[list.size - 2]
                                            } else {
                                                list[0]
                                            }
                                        } else {
                                            null
                                        }
                                    }

                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ARouter.getInstance()
                                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .navigation(topActivity)
                            }
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * onRequest fires before the permission screen opens. Only onAllowed reports back, so a
     * rejection leaves the callback with no further call.
     */
    override fun checkPermission(fragmentActivity: PermissionCallback?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppUtils2.getApplication())) {
            fragmentActivity?.onRequest()
            DramaCheckPermissionActivity.requestPermission(object : DramaCheckPermissionActivity.PermissionCallback {
                override fun onAllowed() = onPermissionGranted(fragmentActivity)

                override fun onRejected() {}
            })
        } else {
            // No request is needed, so onGranted is reported at once.
            fragmentActivity?.onGranted()
        }
    }

    private fun onPermissionGranted(fragmentActivity: PermissionCallback?) {
        fragmentActivity?.onGranted()
    }

    /**
     * The lock is cleared before the retry, so the jump this triggers is not stopped by the
     * jumpPending check.
     */
    private fun resetState(service: DramaMainBusinessService) {
        service.jumpPending = false
        service.pendingCallback = null
        service.jumpToDramaInnerBuyActivity()
    }

    private fun showNotificationIfHidden(service: DramaMainBusinessService) {
        // exited is still false only while the app stays in the background, so a return to the
        // foreground cancels the subscription.
        if (!service.exited) {
            DramaNotificationManagement.getInstance().subscribeToDataRefresh()
        }
    }

    /**
     * Posted as a sticky event, so subscribers registered after this point still get the route. A
     * null route posts nothing.
     */
    private fun postPendingRoute(service: DramaMainBusinessService) {
        service.pendingRoute?.let { route ->
            EventBus.getDefault().postSticky(ParamsHolder(route))
        }
    }

    /**
     * Zero enter and exit animations make the switch to the main route show no transition.
     */
    private fun navigateToMain() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withTransition(0, 0)
            .navigation()
    }

    /**
     * Shared by the background timer and the foreground cancel, so both act on the same handler.
     */
    private fun handlerOf() = openNotificationNotifyMaxHandler
}
