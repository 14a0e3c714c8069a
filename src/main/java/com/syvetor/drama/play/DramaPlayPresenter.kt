/*
 * Coordinates the ad loaders and data-center requests behind a drama playback screen and sends
 * results back through the host callback. Four ad managers are built when the presenter is
 * constructed. Two selectors pick between pairs of them from a locally stored counter, so the
 * reward, unlock and unlock-success flows ask a selector for their loader rather than holding a
 * fixed one. Network work goes to DataCenter or WithdrawUtil, with callback objects that are
 * usually given this presenter, and several flows first ask OperateModeUtil for the operate mode
 * and branch on it. Shared state is the last preloaded keys, a lazily built unlockAdLoader, a
 * cached unlock-success flag and the compare-load request built in the second init block, while
 * destroy only detaches the host.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AdListenerAdapter
import unnamed.AdManager2
import unnamed.AppConfig2
import unnamed.DialogConfig
import unnamed.DramaItem
import unnamed.Lifecycle2
import unnamed.LocalPrefsStore
import unnamed.MovieTicketCallback
import unnamed.ResultData
import unnamed.ResultInfo
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * The host is nullable and reassignable. The init blocks read host?.getActivity() once, at
 * construction, to fill each DialogConfig context, so a presenter built without a host gets null
 * contexts in those configs.
 */
class DramaPlayPresenter(var host: MovieTicketCallback?) : Lifecycle2 {

    /**
     * The four tier and default loaders get no initializer here because the first init block
     * assigns all of them. unlockAdLoader, by contrast, stays null until loadUnlockAdWithTimeout
     * first needs it.
     */
    private var tier1AdLoader: AdManager2?
    private var tier2AdLoader: AdManager2?
    private var tier3AdLoader: AdManager2?
    private var defaultAdLoader: AdManager2?
    private var unlockAdLoader: AdManager2? = null

    /**
     * Null means the withdraw-guide check has not answered yet. After the first answer,
     * checkNeedShowUnlockSuccessAd fills this and reuses it for the presenter's lifetime.
     */
    private var needShowUnlockSuccessAd: Boolean? = null

    /**
     * Each loader gets its own DialogConfig carrying the host activity and a title from
     * StringDecoder. The adRequest.title read back from the selected loader is later used as a
     * preload and cache key.
     */
    init {
        val config1 = DialogConfig()
        config1.context = host?.getActivity()
        config1.title = StringDecoder.decode(ByteArray(0), ByteArray(0))
        defaultAdLoader = AdManager2(config1)

        val config = DialogConfig()
        config.context = host?.getActivity()
        config.title = StringDecoder.decode(ByteArray(0), ByteArray(0))
        tier3AdLoader = AdManager2(config)

        val config8 = DialogConfig()
        config8.context = host?.getActivity()
        config8.title = StringDecoder.decode(ByteArray(0), ByteArray(0))
        tier2AdLoader = AdManager2(config8)

        val config9 = DialogConfig()
        config9.context = host?.getActivity()
        config9.title = StringDecoder.decode(ByteArray(0), ByteArray(0))
        tier1AdLoader = AdManager2(config9)
    }

    /**
     * 本地记录值达到1时使用tier1广告位，否则使用tier2广告位
     */
    private fun selectTier1AdLoader(): AdManager2? {
        // The counter is read again on every call, so the choice can change between calls. For
        // example, a stored value of 0 picks tier2, while 1 or 7 picks tier1. A listener set on
        // one loader stays on that loader if a later call selects the other one.
        return if (LocalPrefsStore.getLastSeen(StringDecoder.decode(ByteArray(0), ByteArray(0))) >= 1L) {
            tier1AdLoader
        } else {
            tier2AdLoader
        }
    }

    /**
     * 获取解锁的广告位
     */
    private fun selectTier3AdLoader(): AdManager2? {
        // Uses the same kind of stored counter with a threshold of 3. A value of 2 picks
        // defaultAdLoader, and 3 or more picks tier3AdLoader.
        return if (LocalPrefsStore.getLastSeen(StringDecoder.decode(ByteArray(0), ByteArray(0))) >= 3L) {
            tier3AdLoader
        } else {
            defaultAdLoader
        }
    }

    /**
     * Fetches balance info, and the result handler does the rest. Note that the handler
     * constructor takes lowFinishCount before userItemIndex, which is the reverse of this method's
     * parameter order.
     */
    fun addMovieTicket(
        episode: DramaItem,
        userItemIndex: Int,
        lowFinishCount: Int
    ) {
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        DataCenter.getInstance().loadBalanceInfo(AddMovieTicketInfoLoaded(this, episode, lowFinishCount, userItemIndex))
    }

    fun addMovieTicketByOver(
        episode: DramaItem,
        watchTime: Long,
        userItemIndex: Int,
        trackParams: String,
        eventTimerInfo: String,
        clickItemIndex: Int
    ) {
        // Passes the fixed value 3 along with the watch data. Success goes to a request handler
        // built from the episode, this presenter and userItemIndex, and failures go to the shared
        // AddMovieTicketByOverIgnoreError object.
        DataCenter.getInstance().loadAd(
            episode,
            watchTime,
            userItemIndex,
            3,
            trackParams,
            eventTimerInfo,
            clickItemIndex,
            AddMovieTicketByOverRequest(episode, this, userItemIndex),
            AddMovieTicketByOverIgnoreError
        )
    }

    fun addMovieTicket5(
        episode: DramaItem,
        watchTime: Int,
        userItemIndex: Int,
        eventTimerInfo: String,
        clickItemIndex: Int,
        callback: (Boolean) -> Unit
    ) {
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        val eventText = StringDecoder.decode(ByteArray(0), ByteArray(0)) + eventTimerInfo + ""
        val resultData = ResultData()
        resultData.token = episode.heatNum.toString()
        resultData.code = userItemIndex
        // level is the episode count, or 0 when the episodes list is null. For example, a
        // 30-episode drama sends 30 and a drama with no list sends 0. token carries heatNum as
        // text, and code and count carry the two indexes.
        resultData.level = if (episode.episodes?.size != null) episode.episodes!!.size else 0
        resultData.message = eventTimerInfo
        resultData.count = clickItemIndex
        DataCenter.getInstance().loadPlayInfo(
            episode, resultData,
            AddMovieTicket5SuccessHandler(episode, userItemIndex, callback, this, watchTime),
            AddMovieTicket5ErrorHandler(episode, userItemIndex, callback, this, watchTime)
        )
    }

    /**
     * viewProgressCount defaults to null and is passed unchanged to the coupon callback along with
     * the balance result.
     */
    fun receiveAward(
        episode: DramaItem,
        userItemIndex: Int,
        viewProgressCount: Double? = null
    ) {
        DataCenter.getInstance().loadBalanceInfo(ReceiveAwardCouponCallback(episode, viewProgressCount, this, userItemIndex))
    }

    /**
     * Packs ResultData exactly as addMovieTicket5 does. The only difference is that success and
     * error go to the AddMovieTicket handler classes instead of the AddMovieTicket5 ones.
     */
    fun addMovieTicket(
        episode: DramaItem,
        watchTime: Int,
        userItemIndex: Int,
        eventTimerInfo: String,
        clickItemIndex: Int,
        callback: (Boolean) -> Unit
    ) {
        StringDecoder.decode(ByteArray(0), ByteArray(0))
        val eventText = StringDecoder.decode(ByteArray(0), ByteArray(0)) + eventTimerInfo + ""
        val resultData = ResultData()
        resultData.token = episode.heatNum.toString()
        resultData.code = userItemIndex
        resultData.level = if (episode.episodes?.size != null) episode.episodes!!.size else 0
        resultData.message = eventTimerInfo
        resultData.count = clickItemIndex
        DataCenter.getInstance().loadPlayInfo(
            episode, resultData,
            AddMovieTicketSuccessHandler(episode, userItemIndex, callback, this, watchTime),
            AddMovieTicketErrorHandler(episode, userItemIndex, callback, this, watchTime)
        )
    }

    fun queryUnlockSuccessAd(callback: (AdManager2) -> Unit) {
        val loader: AdManager2? = selectTier1AdLoader()
        // Only completion is observed, and the callback receives the loader itself so the caller
        // can show it. If the selector returns null, nothing is loaded and the callback never
        // runs.
        loader?.setListener(object : AdListenerAdapter() {
            override fun onAdComplete() {
                super.onAdComplete()
                callback(loader)
            }
        })
        loader?.loadDefault()
    }

    fun queryRedEnvelopeAward(callback: (AdManager2) -> Unit) {
        val loader: AdManager2? = selectTier3AdLoader()
        loader?.setListener(object : AdListenerAdapter() {
            override fun onAdComplete() {
                super.onAdComplete()
                callback(loader)
            }

            // When this ad is shown, the presenter starts preloading the unlock slot so the next
            // unlock request can find it ready.
            override fun onAdShown() {
                super.onAdShown()
                preloadUnlockAdByKey()
            }
        })
        loader?.loadDefault()
    }

    fun queryEarnProgressRedEnvelope() {
        // Operate modes 4 and 5 skip the earn-progress query entirely; every other mode runs it.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode != 4 && operateMode != 5) {
                DataCenter.getInstance().queryEarnProgress(QueryEarnProgressRedEnvelopeCallback(this))
            }
        }
    }

    fun watchRedEnvelopeAd(
        page: Int,
        pageSize: Int,
        onSuccess: () -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val loader: AdManager2? = selectTier1AdLoader()
        loader?.setListener(object : AdListenerAdapter() {
            // onSuccess runs before the ad is shown on the host activity with a tip text. If the
            // host has been detached, showWithTipText receives a null activity.
            override fun onAdComplete() {
                super.onAdComplete()
                onSuccess()
                loader.showWithTipText(
                    host?.getActivity(),
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                )
            }

            override fun onAdShown() {
                super.onAdShown()
                preloadUnlockAdByCurrentKey()
            }

            // The failure callback runs only while a host is still attached. It is given null
            // because no model exists on the error path.
            override fun onAdError(stat: String?) {
                super.onAdError(stat)
                if (host != null) {
                    onFailure(null)
                }
            }

            // On close, the drama list is requested for the given page and size with the fixed
            // value 1, and the returned model is handed to onFailure.
            override fun onAdClosed() {
                super.onAdClosed()
                DataCenter.getInstance().requestDramaList(page, pageSize, 1) { model ->
                    onFailure(model)
                }
            }
        })
        loader?.loadDefault()
    }

    fun checkShowUnLockSuccessAd() {
        // Uses the cached flag where one exists. When the flag is true, the compare-load request
        // built in the second init block is refreshed with the center.
        checkNeedShowUnlockSuccessAd { needShowUnlockSuccessAd ->
            if (needShowUnlockSuccessAd) {
                ACompareLoadCenter.getInstanceLazy().refreshRequest(compareLoadCenter)
            }
        }
    }

    fun watchUnlockMovieSkitAd(
        episode: DramaItem,
        userItemIndex: Int,
        episodeItem: DramaItem.EpisodeItem,
        onSuccess: (Boolean) -> Unit,
    ) {
        val loader: AdManager2? = selectTier3AdLoader()
        // The callback object receives the loader it is attached to, together with the episode,
        // the episode item and the index, so it can act on the same loader that loads the ad.
        loader?.setListener(WatchUnlockMovieSkitAdCallback(onSuccess, this, userItemIndex, episodeItem, loader, episode))
        loader?.loadDefault()
    }

    internal fun checkReachWithdrawThreshold(total: Double) {
        // Both threshold checks hand the total to WithdrawUtil, and each uses a shared callback
        // object rather than one built per call.
        WithdrawUtil.isReachWithdrawThreshold(total, WithdrawReachCallback)
    }

    internal fun checkReachAllWithdrawThreshold(total: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(total, CheckWithdrawThresholdAction)
    }

    /**
     * Exposes the shared CancelToastAction object as a plain function value.
     */
    internal val cancelToastAction: () -> Unit = CancelToastAction

    //查询两个广告位已缓存的值，无缓存时触发预加载
    fun queryWithdrawThresholds(
        activity: Activity,
        callback: (Double, Double) -> Unit
    ) {
        // Debug builds report zero for both amounts, without reading any cache or starting any
        // preload.
        if (DramaDebug.isDebug()) {
            callback.invoke(0.0, 0.0)
            return
        } else {
            var title1Money = 0.0
            var title3Money = 0.0
            val list1 = ComponentManager.getInstance().getSyhService()
                .getValidCache(AppConfig2.getKey(), 5)
            // The first cached entry's amount is used when the cache for the AppConfig2 key
            // (queried with 5) has entries. Otherwise the amount stays 0.0 and an
            // operate-mode-driven preload starts.
            if (list1.isNotEmpty()) {
                title1Money = list1[0].amount
            } else {
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                val cacheKey = AppConfig2.getKey() + StringDecoder.decode(ByteArray(0), ByteArray(0))
                preloadUnLockShowKPA(activity)
            }
            // The second amount is looked up under the current tier3-or-default loader's title,
            // queried with 6. If that title is null, the amount stays 0.0 and no preload starts.
            val tier3Loader = selectTier3AdLoader()
            val title3 = tier3Loader?.adRequest?.title

            title3?.let {
                val list3 = ComponentManager.getInstance().getSyhService()
                    .getValidCache(title3, 6)
                if (list3.isNotEmpty()) {
                    title3Money = list3[0].amount
                } else {
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    val cacheKey = title3 + StringDecoder.decode(ByteArray(0), ByteArray(0))
                    preloadUnlockAdByKey()
                }
            }
            // The callback runs synchronously with whatever was cached at this moment, and
            // preloads do not update it. For example, a hit of 1.5 on the first cache and a miss
            // on the second gives (1.5, 0.0).
            callback.invoke(title1Money, title3Money)
            return
        }

    }

    fun preloadUnLockShowKPA(activity: Activity) {
        // Only modes 4 and 5 fetch the withdraw guide, each with its own show handler; other modes
        // do nothing.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> DataCenter.getInstance().getWithdrawGuide(RestrictedGroupShowHandler(this, activity))
                5 -> DataCenter.getInstance().getWithdrawGuide(Code2001ShowHandler(activity))
                else -> {}
            }
        }
    }

    /**
     * 按当前tier1广告位id预加载，同一id不重复加载
     */
    fun preloadUnlockAdByCurrentKey() {
        val loader: AdManager2? = selectTier1AdLoader()
        val requestKey1 = loader?.adRequest?.title
        // The key is recorded only after showIfReady is called, so a repeat call with the same
        // title returns early. Only one key is remembered, so titles A, B, A trigger three
        // preloads.
        if (requestKey1 != null) {
            if (lastPreloadedKey == requestKey1) {
                return
            }
            val config = DialogConfig()
            config.context = host?.getActivity()
            config.title = requestKey1
            AdManager2(config).showIfReady()
            lastPreloadedKey = requestKey1
        }
    }

    var lastPreloadedKey: String = ""

    /**
     * 按当前解锁广告位id预加载，同一id不重复加载，并预加载解锁成功广告
     */
    fun preloadUnlockAdByKey() {
        //动态拉取真实的广告key做预加载
        val loader = selectTier3AdLoader()
        val requestKey = loader?.adRequest?.title
        if (requestKey != null) {
            // A repeated key returns before the unlock-success preload as well. A null title skips
            // the dedupe but still lets the unlock-success preload run.
            if (lastUnlockAdKey == requestKey) {
                return
            }
            val config = DialogConfig()
            config.context = host?.getActivity()
            config.title = requestKey
            AdManager2(config).showIfReady()
            lastUnlockAdKey = requestKey
        }
        host?.getActivity()?.let {
            preLoadUnlockSuccessAd(it)
        }
        return
    }

    var lastUnlockAdKey: String = ""

    /**
     * 预加载暂停广告
     */
    fun preloadAOnPause(activity: Activity) {
        // The pause handler gets both the activity and this presenter, and it decides what to
        // preload from the operate mode.
        OperateModeUtil.getInstance().getOperateMode(PauseStatusHandler(activity, this))
    }

    //有缓存时直接展示暂停广告，否则先预加载
    internal fun showCachedAOnPause(activity: Activity) {
        // Debug builds never show or preload the pause ad.
        if (DramaDebug.isDebug()) {
            return
        }
        val service: ISyhService = ComponentManager.getInstance().getSyhService()
        // A cache hit under the default key (queried with 5) shows the pause ad through the host.
        // A miss only starts a preload, so the ad is not shown on this call.
        if (service.getValidCache(AppConfig2.getDefaultKey(), 5).isNotEmpty()) {
            host?.showAOnPause(AppConfig2.getDefaultKey())
        } else {
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            StringDecoder.decode(ByteArray(0), ByteArray(0))
            preloadAOnPause(activity)
        }
    }

    fun showUnLockShowKPA(context: Activity, controllerListener: CPOnSPage.ControllerListener) {
        DataCenter.getInstance().getFastAdConfig { response ->
            response?.run {
                // A null response loads nothing, so the listener is never called. A positive
                // timeout in seconds is converted to milliseconds (8 becomes 8000), and 0 or a
                // negative value falls back to 5000.
                if (interactionAdTimeoutSec > 0) {
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                    val timeoutText =
                        StringDecoder.decode(ByteArray(0), ByteArray(0)) + interactionAdTimeoutSec + ""
                    loadUnlockAdWithTimeout(
                        context, controllerListener, (interactionAdTimeoutSec * 1000).toLong()
                    )
                } else {
                    //默认等待时间5s
                    loadUnlockAdWithTimeout(
                        context,
                        controllerListener,
                        5000L
                    )
                }
            }
        }
    }

    private fun loadUnlockAdWithTimeout(
        context: Activity,
        controllerListener: CPOnSPage.ControllerListener,
        timeout: Long
    ) {
        // The loader is built once and then reused, so the first caller's activity and container
        // size stay in its config. Width is the full screen width in the matched test group,
        // otherwise 77% of it: 1080 becomes 831 after truncation. Height is 77%: 2400 becomes
        // 1848.
        if (unlockAdLoader == null) {
            val config = DialogConfig()
            config.context = context
            config.title = AppConfig2.getKey()
            val clickItemIndex: Int = if (UserGroupTestManager.getInstance().matchTestGroup()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            val clickItemIndex1 = FrameLayout(context)
            clickItemIndex1.setLeft(0)
            clickItemIndex1.setRight(clickItemIndex)
            clickItemIndex1.setTop(0)
            clickItemIndex1.setBottom((ScreenUtils.getScreenHeight() * 0.77).toInt())
            config.container = clickItemIndex1
            unlockAdLoader = AdManager2(config)
        }
        // The listener is set again on every call, so events are forwarded to the
        // controllerListener from the latest call.
        unlockAdLoader?.setListener(object : AdListenerAdapter() {
            override fun onAdComplete() {
                super.onAdComplete()
                controllerListener.onAdComplete()
            }

            override fun onAdShown() {
                super.onAdShown()
                controllerListener.onAdShown()
                // Showing the unlock ad also starts the unlock-success preload for the same
                // activity.
                preLoadUnlockSuccessAd(context)
            }

            override fun onAdError(stat: String?) {
                super.onAdError(stat)
                controllerListener.onAdError(stat)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                controllerListener.onAdClosed()
            }
        })
        unlockAdLoader?.loadWithTimeout(timeout)
    }

    fun requestUserMovieTicket(
        episode: DramaItem.EpisodeItem,
        userProfile: UserProfile?,
    ) {
        // The operate-mode result goes to a callback that holds the episode item, this presenter
        // and the possibly null profile.
        OperateModeUtil.getInstance().getOperateMode(MovieTicketCodeCallback(episode, this, userProfile))
    }

    fun showAOnPause(activity: Activity) {
        // Modes 1, 4 and 5 each fetch the withdraw guide with their own pause-ad callback; any
        // other mode does nothing.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                1 -> DataCenter.getInstance().getWithdrawGuide(PauseAdCode1005Callback(this, activity))
                4 -> DataCenter.getInstance().getWithdrawGuide(PauseAdRestrictedCallback(this, activity))
                5 -> DataCenter.getInstance().getWithdrawGuide(PauseAdCode2001Callback(this, activity))
                else -> {}
            }
        }
    }

    //是否属于这些用户分组之一
    internal fun isSupportedUserCode(code: Int): Boolean {
        // Returns true when any one of the eight UserUtil group checks matches the code.
        return UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode7(code)
                || UserUtil.isCode8(code) || UserUtil.isCode9(code) || UserUtil.isCode11(code)
                || UserUtil.isCode12(code) || UserUtil.isCode10(code)
    }

    fun getView(): MovieTicketCallback? = host

    /**
     * Returns an empty string when there is no selected loader or its request has no title.
     */
    fun getUnlockAdKey(): String = selectTier3AdLoader()?.adRequest?.title ?: ""

    fun getLoadedAdValue(): String? {
        val loader = selectTier1AdLoader()
        // The eCPM is reported only when the tier1-or-tier2 loader is ready; otherwise the result
        // is null.
        if (loader != null && loader.isReady) {
            return loader.adInfo.ecpm.toString()
        }
        return null
    }

    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * Only the host is cleared. Loaders and listeners stay as they are, and later host?. calls
     * simply do nothing.
     */
    override fun destroy() {
        host = null
    }

    /**
     * This property is assigned in the second init block, which runs after the first one in
     * declaration order.
     */
    private var compareLoadCenter: ACompareLoadCenter.LoadRequest

    /**
     * The LinkedHashMap keeps insertion order. The AppConfig2 key goes in first with value 1.0 and
     * type 1. A second decoded key with value 1.0 and no type set is added only when the
     * withdraw-guide version, read once here, matches none of codes 9 to 12.
     */
    init {
        compareLoadCenter = ACompareLoadCenter.LoadRequest()
        compareLoadCenter.activity = host?.getActivity()
        val rateHashMap: MutableMap<String, ACompareLoadCenter.LoadRequest.Rate> = LinkedHashMap()
        val compareRate1 = ACompareLoadCenter.LoadRequest.Rate()
        val k1 = AppConfig2.getKey()
        compareRate1.value = 1.0
        compareRate1.type = 1
        rateHashMap[k1] = compareRate1
        val code = DataCenter.getInstance().getWithdrawGuideVersion()
        if (!UserUtil.isCode9(code)
            && !UserUtil.isCode10(code)
            && !UserUtil.isCode11(code)
            && !UserUtil.isCode12(code)
        ) {
            val k2 = StringDecoder.decode(ByteArray(0), ByteArray(0))
            val compareRate2 = ACompareLoadCenter.LoadRequest.Rate()
            compareRate2.value = 1.0
            rateHashMap[k2] = compareRate2
        }

        compareLoadCenter.prices = rateHashMap
        compareLoadCenter.listener = object : AdListenerAdapter() {
            // When the compared ad is shown, the unlock-success preload starts if the host still
            // has an activity.
            override fun onAdShown() {
                super.onAdShown()
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                val pricesText =
                    StringDecoder.decode(ByteArray(0), ByteArray(0)) + compareLoadCenter.prices?.toString()
                host?.getActivity()?.let { preLoadUnlockSuccessAd(it) }
            }

            // On completion, the request is removed from the load center, so it stays registered
            // until an ad completes.
            override fun onAdComplete() {
                super.onAdComplete()
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                ACompareLoadCenter.getInstanceLazy().removeRequest(compareLoadCenter)
            }

            override fun onAdFailure(i: ResultInfo?) {
                super.onAdFailure(i)
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                val failureText = StringDecoder.decode(ByteArray(0), ByteArray(0)) + i?.message
            }

            override fun onAdError(s: String?) {
                super.onAdError(s)
                StringDecoder.decode(ByteArray(0), ByteArray(0))
                val errorText = StringDecoder.decode(ByteArray(0), ByteArray(0)) + s
            }
        }
    }

    private fun preLoadUnlockSuccessAd(activity: Activity) {
        // Preloading happens only if the cached or newly fetched check allows it, which
        // UnlockSuccessCallback decides from the boolean.
        checkNeedShowUnlockSuccessAd(UnlockSuccessCallback(activity))
    }

    //结果只查询一次，之后使用缓存值
    private fun checkNeedShowUnlockSuccessAd(it: (Boolean) -> Unit) {
        // The first call asks for the withdraw guide and caches whether the code is 1005. Calls
        // made before that answer arrives each send their own request.
        if (needShowUnlockSuccessAd == null) {
            DataCenter.getInstance().getWithdrawGuide { _code: Int ->
                needShowUnlockSuccessAd = UserUtil.isCode1005(_code)
                it(needShowUnlockSuccessAd!!)
            }
        } else {
            it(needShowUnlockSuccessAd!!)
        }
    }

    fun showAOnPauseWithDefaultDelay(
        context: Activity,
        controllerListener: CPOnSPage.ControllerListener
    ) {
        // Skips the fast-config lookup and uses the fixed 5000 ms timeout on the same shared
        // unlock loader.
        loadUnlockAdWithTimeout(
            context, controllerListener, 5000L
        )
    }
}
