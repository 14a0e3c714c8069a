/*
 * Runs the main screen's startup flow, picking one path per operate mode from OperateModeUtil (1
 * to 5): an inner-screen ad raced against a timer, a compare-page price load, new-user tips, a
 * red-pocket dialog, or a withdraw guide. The ad callbacks and the timer tick meet under `lock`,
 * and timeoutFlag and adLoaded record which one arrived first, so the award request starts from
 * only one of them. The compare page launch is gated under `syncLock` by tabReady, innerAdReady
 * and flowFinished, so it fires whether the tab request or the ad load finishes last. The view
 * lives in newUserDialog and is dropped on destroy.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdListenerAdapter
import unnamed.AdManager2
import unnamed.DialogConfig
import unnamed.DramaMainView
import unnamed.Lifecycle2
import unnamed.NewUserTipSwitch
import unnamed.ResultInfo
import unnamed.StringDecryptor
import unnamed.ThreadHelper

/**
 * Lifecycle hooks: pause and resume do nothing, and destroy only releases the view.
 */
class DramaMainPresenter : Lifecycle2 {

    /**
     * The JvmName on both accessors keeps the property's generated JVM getter and setter from
     * clashing with the explicit getNewUserDialog and setNewUserDialog below. Every call on it
     * uses ?., so callbacks that arrive after destroy do nothing.
     */
    var newUserDialog: DramaMainView? = null
        @JvmName("newUserDialogValue") get
        @JvmName("newUserDialogValue") set

    fun getNewUserDialog(): DramaMainView? = newUserDialog

    fun setNewUserDialog(dialog: DramaMainView?) {
        newUserDialog = dialog
    }

    /**
     * Set to true when the inner-screen timer fires. The ad callbacks read it under `lock` and
     * ignore their result once it is true.
     */
    private val timeoutFlag: AtomicBoolean = AtomicBoolean(false)

    /**
     * Marks that the inner ad reported a result, success or failure, so that a timer tick arriving
     * later skips timeoutCallback.
     */
    private val adLoaded: AtomicBoolean = AtomicBoolean(false)

    private val lock: Any = Any()

    /**
     * Start of the inner-ad wait, set by mode 1. The setter's JvmName avoids a clash with
     * setStartTime below.
     */
    var startTime = 0L
        @JvmName("startTimeValue") set

    /**
     * The shortest time, counted from startTime, before a failed inner ad is reported to
     * adLoadListener.
     */
    var timeoutMillis = 3000L

    /**
     * The running inner-ad timer. It is disposed by cancelTimeout and again each time the timer
     * restarts.
     */
    private var disposable: Disposable? = null

    private val tabReady = AtomicBoolean()

    /**
     * Built once by loadCompareConfig and never cleared, so every later load or launch reuses the
     * first activity and key.
     */
    private var compareConfig: ACompareLoadCenter.LoadRequest? = null

    private val innerAdReady = AtomicBoolean()
    private val flowFinished = AtomicBoolean()

    /**
     * Guards the three compare flags, which are written both from the compare listener and from
     * checkNewUserRedPocket.
     */
    private var syncLock: Any = Any()

    init {
        timeoutFlag.set(false)
        adLoaded.set(false)
        startTime = 0L
        tabReady.set(false)
        innerAdReady.set(false)
        flowFinished.set(false)
    }

    /**
     * Runs after each tab request. It does nothing until loadCompareConfig has built the request.
     */
    fun checkNewUserRedPocket() {
        if (compareConfig != null) {
            synchronized(syncLock) {
                // Both flags become true only after the compare ad loads. onAdFailed leaves
                // innerAdReady false, so a failed load never launches from here.
                if (tabReady.get() && innerAdReady.get()) {
                    if (newUserDialog?.newUserRedPocketDialogIsDismiss() == false) {
                        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + compareConfig?.prices?.toString()
                        // The !! holds because compareConfig was checked above and is only ever
                        // assigned a non-null request.
                        ACompareLoadCenter.getInstance().launchPage(compareConfig!!)
                    }
                }
                // Set even when no launch happens, so a compare ad that loads later launches the
                // page from onAdLoaded.
                flowFinished.set(true)
            }
        }
    }

    /**
     * Builds the request only on the first call, with a single price entry for key (value 1.0,
     * type 1), and then starts loadPrices on every call. With checkDialogDismiss true the flow
     * counts as finished up front, so a successful load alone launches the page.
     */
    private fun loadCompareConfig(activity: Activity, key: String, checkDialogDismiss: Boolean = false) {
        if (compareConfig == null) {
            val request = ACompareLoadCenter.LoadRequest()
            request.activity = activity
            request.prices = mutableMapOf(key to ACompareLoadCenter.LoadRequest.Rate().apply {
                this.value = 1.0
                this.type = 1
            })

            compareConfig = request

            request.listener = object : AdListenerAdapter() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    synchronized(syncLock) {
                        // Launches here only when checkNewUserRedPocket has already run and the
                        // red-pocket dialog is still showing. Otherwise the flags set below let
                        // the next checkNewUserRedPocket launch it.
                        if (flowFinished.get() && newUserDialog?.newUserRedPocketDialogIsDismiss() == false) {
                            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + compareConfig?.prices?.toString()
                            ACompareLoadCenter.getInstance().launchPage(compareConfig!!)
                        }
                        tabReady.set(true)
                        innerAdReady.set(true)
                    }
                }

                override fun onAdError(info: ResultInfo?) {
                    super.onAdError(info)
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + info?.message
                }

                // tabReady true with innerAdReady false means no path launches the page for this
                // request.
                override fun onAdFailed(errorMsg: String?) {
                    super.onAdFailed(errorMsg)
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + errorMsg
                    synchronized(syncLock) {
                        this@DramaMainPresenter.tabReady.set(true)
                        this@DramaMainPresenter.innerAdReady.set(false)
                    }
                }

                // Restarts the red-pocket dialog's countdown when the compare page closes.
                // onAdPaused pauses it only while the dialog is still showing.
                override fun onAdDismissed() {
                    super.onAdDismissed()
                    newUserDialog?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onAdPaused() {
                    super.onAdPaused()
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    if (newUserDialog?.newUserRedPocketDialogIsDismiss() == false) {
                        newUserDialog?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }
            }
        }

        if (checkDialogDismiss) {
            flowFinished.set(true)
        }

        // Runs for a reused request too, so calling this again starts a fresh price load on the
        // same request object.
        ACompareLoadCenter.getInstance().loadPrices(compareConfig!!, 8000L)
    }

    /**
     * Creates a new AdManager2 on each call, titled with pageId. Loading is started through the
     * fast ad config, with NewUserInnerScreenAdCallback wrapping the manager.
     */
    private fun loadAndShowNewUserInnerScreenAd(activity: Activity, pageId: String,
                                                adLoadListener: ((adLoaded: Boolean) -> Unit)?,
                                                adDismissListener: (() -> Unit)?
    ) {
        val manager = AdManager2(DialogConfig().apply {
            context = activity
            title = pageId
        })
        manager.setListener(object : AdListenerAdapter() {
            override fun onAdFailed(errorMsg: String?) {
                super.onAdFailed(errorMsg)
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + errorMsg
                // Acts only if the timer has not fired. It stops the timer and holds back the
                // false result until timeoutMillis has passed since startTime.
                synchronized(lock) {
                    if (!timeoutFlag.get()) {
                        cancelTimeout()
                        val currentTimeMillis = System.currentTimeMillis()
                        val timeout = timeoutMillis - (System.currentTimeMillis() - startTime)
                        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(startTime) +
                            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(currentTimeMillis) +
                            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + timeout +
                            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                        // Example: with timeoutMillis 3000, a failure 1200 after startTime gives
                        // timeout 1800, so false is posted 1800 later. A failure after 3500 gives
                        // -500, and false is reported at once.
                        if (timeout > 0) {
                            ThreadHelper.postDelayed({
                                adLoadListener?.invoke(false)
                            }, timeout)
                        } else {
                            adLoadListener?.invoke(false)
                        }
                    }

                    adLoaded.set(true)
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                synchronized(lock) {
                    if (!timeoutFlag.get()) {
                        cancelTimeout()
                        // The ad is shown only after the fast ad config arrives, and the listener
                        // receives true right after show is called.
                        DataCenter.instance.getFastAdConfig {
                            manager.show(activity)
                            adLoadListener?.invoke(true)
                        }
                    }
                    adLoaded.set(true)
                }
            }

            // Reports false at once, without checking timeoutFlag or setting adLoaded.
            override fun onAdError(info: ResultInfo?) {
                super.onAdError(info)
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + info?.message
                adLoadListener?.invoke(false)
            }

            override fun onAdDismissed() {
                super.onAdDismissed()
                adDismissListener?.invoke()
            }
        })
        DataCenter.instance.getFastAdConfig(NewUserInnerScreenAdCallback(manager))
    }

    /**
     * Resets timeoutFlag and drops any earlier timer. The length comes from firstAdTimeoutSec, cut
     * to whole seconds by toLong (2.9 gives 2). A null or zero value starts no timer, so only the
     * ad callbacks end the wait.
     */
    private fun startNewUserInnerScreenAdTimber(
        timeoutCallback: (() -> Unit)?
    ) {
        timeoutFlag.set(false)
        disposable?.dispose()
        DataCenter.instance.getFastAdConfig { config ->
            val firstAdTimeoutSec = config?.firstAdTimeoutSec ?: 0.0
            if (firstAdTimeoutSec > 0) {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + firstAdTimeoutSec + ""
                disposable = Observable.timer(firstAdTimeoutSec.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        synchronized(lock) {
                            if (!adLoaded.get()) {
                                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                                timeoutCallback?.invoke()
                            }
                            // Set even when the ad already loaded, which makes any late ad
                            // callback skip its branch.
                            timeoutFlag.set(true)
                        }
                    }
            }
        }
    }

    private fun checkNewUserTip(checkNewUserTipListener: (Boolean) -> Unit) {
        // A null isShow counts as false.
        DataCenter.instance.isLotteryAndLevelWithdrawVersion { isShow, _ ->
            checkNewUserTipListener(isShow == true)
        }
    }

    /**
     * Requests app info. Both result handlers get onlyTabLoad and this presenter.
     */
    fun receiveAward(onlyTabLoad: Boolean = false) {
        DataCenter.instance.requestAppInfo(ReceiveAwardCallback(onlyTabLoad, this), ReceiveAwardFailureCallback(onlyTabLoad, this))
    }

    fun cancelTimeout() {
        disposable?.dispose()
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Fetches the source type and then the operate mode. RequestTabCallback runs before
     * checkNewUserRedPocket, so the red-pocket check always follows tab handling.
     */
    fun requestTab() {
        DataCenter.instance.getDramaSourceType { sourceType ->
            OperateModeUtil.instance.getOperateMode { homeStyle ->
                RequestTabCallback(this, sourceType).invoke(homeStyle)
                checkNewUserRedPocket()
            }
        }
    }

    fun checkNewUserTip() {
        checkNewUserTip {
            newUserDialog?.showNewUserTip(it)
        }
    }

    override fun destroy() {
        newUserDialog = null
    }

    /**
     * The float window is shown only in operate mode 4.
     */
    fun needShowFloatWindow(isShow: ((Boolean) -> Unit)) {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            isShow(operateMode == 4)
        }
    }

    fun showRedPocketDialog(onlyTabLoad: Boolean) {
        newUserDialog?.showNewUserRedPocketDialog(onlyTabLoad)
    }

    /**
     * Dispatches on the operate mode. Any value outside 1 to 5 does nothing.
     */
    fun startMainFlow(activity: Activity) {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            when (operateMode) {
                1 -> {
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    DataCenter.instance.getNewUserConfig { config ->
                        startTime = System.currentTimeMillis()
                        startNewUserInnerScreenAdTimber { receiveAward() }
                        // The award request starts on timer expiry, on load failure or on
                        // dismissal. A successful load waits for dismissal.
                        loadAndShowNewUserInnerScreenAd(activity, config.inner, { if (!it) receiveAward() }, { receiveAward() })
                        // Uses the config's tab3 key. The compare page then waits on requestTab
                        // and this load, through the flags.
                        loadCompareConfig(activity, config.tab3)
                    }
                }

                2 -> {
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    // While the switch is off, the new-user status is fetched before the tip
                    // check.
                    if (!NewUserTipSwitch.isOn()) {
                        DataCenter.instance.requestNewUserStatus {
                            checkNewUserTip()
                        }
                    } else {
                        checkNewUserTip()
                    }
                }

                3 -> {
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }

                4 -> {
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    // Shows the red-pocket dialog when needed. Otherwise the drama preload runs,
                    // which itself checks for mode 4 again.
                    UserUtil.needShowNewUserRedPocket { needShow, _ ->
                        if (needShow == true) {
                            showRedPocketDialog(false)
                        } else {
                            checkPreLoadDramaA(activity)
                        }
                    }
                }

                5 -> {
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    DataCenter.instance.getWithdrawGuide(MainFlowCodeHandler(this, activity))
                }
            }
        }
    }

    fun checkShowFloatWindow() {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            if (operateMode == 4) {
                // Only mode 4 asks whether the new-user guide is needed.
                UserUtil.needShowNewUserGuide(FloatWindowCheckCallback(this))
            }
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            if (operateMode == 4) {
                // Runs only in mode 4 and passes that mode on.
                PreLoadDramaACallback(activity).invoke(operateMode)
            }
        }
    }

    // The names that the main flow callbacks use.
    fun setStartTime(time: Long) {
        startTime = time
    }

    /**
     * Both aliases write the same startTime that onAdFailed reads.
     */
    fun setAdLoadStartTime(time: Long) = setStartTime(time)

    fun setRequestStartTime(time: Long) = setStartTime(time)

    fun loadAndShowInnerScreenAd(activity: Activity, pageId: String, adLoadListener: ((Boolean) -> Unit)?, adDismissListener: (() -> Unit)?) =
        loadAndShowNewUserInnerScreenAd(activity, pageId, adLoadListener, adDismissListener)

    fun requestNewUserReward(activity: Activity, pageId: String, adLoadListener: ((Boolean) -> Unit)?, adDismissListener: (() -> Unit)?) =
        loadAndShowNewUserInnerScreenAd(activity, pageId, adLoadListener, adDismissListener)

    /**
     * Either alias restarts the timer and resets timeoutFlag.
     */
    fun startAdTimer(timeoutCallback: (() -> Unit)?) = startNewUserInnerScreenAdTimber(timeoutCallback)

    fun setTimeoutAction(timeoutCallback: (() -> Unit)?) = startNewUserInnerScreenAdTimber(timeoutCallback)

    fun loadCompareConfigFor(activity: Activity, key: String, checkDialogDismiss: Boolean = false) =
        loadCompareConfig(activity, key, checkDialogDismiss)

    /**
     * Never pre-marks the flow as finished, unlike loadCompareConfigFor with true.
     */
    fun showNewUserAd(activity: Activity, key: String) = loadCompareConfig(activity, key)

    /**
     * Launches straight away with none of the flag or dialog checks. It does nothing before the
     * request has been built.
     */
    fun watchNewUserAd() {
        compareConfig?.let { ACompareLoadCenter.getInstance().launchPage(it) }
    }

    /**
     * Hands the callback to getOperateMode directly, without the mode-4 filter used by
     * checkPreLoadDramaA.
     */
    fun checkPreLoadDrama(activity: Activity) = OperateModeUtil.instance.getOperateMode(PreLoadDramaACallback(activity))
}
