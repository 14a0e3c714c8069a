/*
 * Decides when to show an interstitial-style ad as the user switches between the two drama tabs,
 * and loads it through ACompareLoadCenter. All state lives in the companion: the configured
 * interval, the time of the last shown ad, the cached ad positions and the one-shot flags for
 * deferred loads. onTabSwitched checks the interval and the target fragment's load state, then
 * loadSwitchAd fetches positions and starts a price-compare load. When an ad is shown, onAdShown
 * records the time and preloads the next ad, so every later switch is measured from that moment.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListenerAdapter
import unnamed.AppConfig2
import unnamed.ResultInfo
import unnamed.StringDecoder

class TabSwitchUtil private constructor() {

    companion object {
        /**
         * The companion reads the single instance from InstanceHolder, so tabSwitchUtil, instance
         * and getInstance() all return the same object.
         */
        val tabSwitchUtil: TabSwitchUtil = InstanceHolder.getTabSwitchUtil()

        val instance: TabSwitchUtil
            @JvmName("instanceValue") get() = tabSwitchUtil

        fun getInstance(): TabSwitchUtil = tabSwitchUtil

        /**
         * Minimum gap between two shown switch ads, in milliseconds; it stays at this default
         * until a positive config value arrives.
         */
        private var adIntervalMillis: Long = 60_000 // 默认60秒(1分钟)
        /**
         * Starting at zero makes the first elapsed value equal the current epoch time, so the
         * first switch is never blocked by the interval.
         */
        private var lastShowTime: Long = 0
        /**
         * Read only in onAdClosed, where true skips reloading the request after the ad closes.
         */
        private var switchAdEnabled = true
        private var positionA = ""
        private var positionB = ""
        /**
         * Once set, these flags are never cleared, so each fragment gets at most one deferred load
         * callback for the life of the process.
         */
        private var fuliAdRequested = false
        private var mineAdRequested = false

        private fun initAdIntervalSec() {
            // The result arrives asynchronously, so checks made before the callback runs still use
            // the default interval; a null config or a value of zero or less leaves it unchanged.
            DataCenter.getInstance().getFastAdConfig { config ->
                config?.let {
                    if (it.interactionAdIntervalSec > 0) {
                        // The config is in seconds, so for example 30 becomes 30_000 ms.
                        adIntervalMillis = (it.interactionAdIntervalSec * 1000).toLong()
                        // 解码出的文本只拼接，结果不使用
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                    }
                }
            }
        }

        /**
         * Runs when the companion is first initialised, after the fields above already hold their
         * defaults.
         */
        init {
            initAdIntervalSec()
        }
    }

    object InstanceHolder {
        fun getTabSwitchUtil(): TabSwitchUtil {
            return tabSwitchUtil
        }
        private val tabSwitchUtil = TabSwitchUtil()
    }

    /**
     * Maps the operate mode and the withdraw-guide code to a yes/no answer. Mode 4 accepts any of
     * codes 5 to 12, mode 5 accepts only 2001 and mode 1 accepts only 1005. Every other mode
     * answers false without querying the guide.
     */
    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { code ->
            when (code) {
                4 -> {
                    DataCenter.getInstance().getWithdrawGuide { code ->
                        if (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode7(code) || UserUtil.isCode8(code)
                            || UserUtil.isCode9(code) || UserUtil.isCode11(code) || UserUtil.isCode12(code) || UserUtil.isCode10(code)
                        ) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }
                }
                5 -> {
                    DataCenter.getInstance().getWithdrawGuide { code ->
                        if (UserUtil.isCode2001(code)) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }
                }
                1 -> {
                    DataCenter.getInstance().getWithdrawGuide { code ->
                        if (UserUtil.isCode1005(code)) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }
                }
                else -> {
                    callback(false)
                }
            }
        }
    }

    /**
     * Positions are cached only when both values are non-empty, and the cached pair skips the
     * operate-mode lookup. Modes 1, 4 and 5 fill the pair the same way. Any other mode passes two
     * empty strings and leaves the cache untouched.
     */
    private fun fetchPositions(q: (String, String) -> Unit) {
        if (positionA.isNotEmpty() && positionB.isNotEmpty()) {
            q(positionA, positionB)
            return
        }
        OperateModeUtil.getInstance().getOperateMode { code ->
            when (code) {
                4 -> {
                    positionA = AppConfig2.getAdPositionId()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    q(positionA, positionB)
                }
                5 -> {
                    positionA = AppConfig2.getAdPositionId()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    q(positionA, positionB)
                }
                1 -> {
                    positionA = AppConfig2.getAdPositionId()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    q(positionA, positionB)
                }
                else -> {
                    q("", "")
                }
            }
        }
    }

    fun onTabSwitched(activity: Activity, tabName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tabMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName

        // 1、检查时间间隔，如果距离上次展示不足配置的最小间隔，则直接拦截
        val elapsed = System.currentTimeMillis() - lastShowTime
        // For example, with a 60_000 ms interval, a switch 45_000 ms after the last shown ad gives
        // 45000 < 60000, so nothing is loaded or registered.
        if (elapsed < adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        if (tabName == DramaFuliFragment::class.simpleName) {
            // 2、Fragment已加载完毕则直接加载广告
            if (DramaFuliFragment.getFragmentLoadFinish().get()) {
                loadSwitchAd(activity)
            } else {
                // 3、如果没加载完毕，则注册一个回调，等到Fragment加载完毕后再加载广告
                if (!fuliAdRequested) {
                    // The flag is set before registering, so repeated switches while the fragment
                    // is still loading do not stack several callbacks.
                    fuliAdRequested = true
                    DramaFuliFragment.whenFragmentLoaded {
                        loadSwitchAd(activity)
                    }
                }
            }
        } else if (tabName == DramaMineFragment::class.simpleName) {
            // 2、Fragment已加载完毕则直接加载广告
            if (DramaMineFragment.getLoadFinishFlag().get()) {
                loadSwitchAd(activity)
            } else {
                // 3、如果没加载完毕，则注册一个回调，等到Fragment加载完毕后再加载广告
                if (!mineAdRequested) {
                    mineAdRequested = true
                    DramaMineFragment.whenFragmentLoaded {
                        loadSwitchAd(activity)
                    }
                }
            }
        }
    }

    /**
     * Builds one LoadRequest with a rate for each position and hands it to loadPrices. The same
     * request object is reused if the ad closes and a reload is allowed.
     */
    private fun loadSwitchAd(activity: Activity) {
        fetchPositions { a, b ->
            val request = ACompareLoadCenter.LoadRequest()
            request.activity = activity
            val prices =  mutableMapOf<String, ACompareLoadCenter.LoadRequest.Rate>()
            prices[a] = ACompareLoadCenter.LoadRequest.Rate().apply {
                value = 1.0
                type = 1
            }
            // If a and b are the same string, this entry replaces the first one and the type = 1
            // rate is lost.
            prices[b] = ACompareLoadCenter.LoadRequest.Rate().apply {
                value = 1.0
            }
            request.prices = prices

            request.listener = object: AdListenerAdapter() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    val elapsed = System.currentTimeMillis() - lastShowTime
                    // lastShowTime was set in onAdShown, so an ad closed 10_000 ms after showing
                    // with a 60_000 ms interval returns here without reloading.
                    if (elapsed < adIntervalMillis) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsed +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }

                    // 开关开启时直接返回，否则把本次请求交给ACompareLoadCenter处理
                    if (switchAdEnabled) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }

                    // Reloads with the original request, including this listener, so a reloaded ad
                    // goes through the same show and close handling.
                    ACompareLoadCenter.getInstanceLazy().reloadRequest(request)
                }
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdFailed(reason: String?) {
                    super.onAdFailed(reason)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reason
                }

                override fun onAdShown() {
                    super.onAdShown()
                    // Recording the time here, not at load, starts the interval from when the user
                    // actually saw the ad.
                    lastShowTime = System.currentTimeMillis()

                    preLoadSwitchAd(activity)
                }

                override fun onAdError(resultInfo: ResultInfo?) {
                    super.onAdError(resultInfo)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resultInfo?.message
                }

            }

            ACompareLoadCenter.getInstanceLazy().loadPrices(request)

        }
    }

    /**
     * Only affects later onAdClosed calls; a request already in flight reads the current value
     * when it closes.
     */
    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }

    /**
     * Preloads both positions through separate paths: a through CPOnSPage and b through
     * ACompareLoadCenter.fetchSingle. When the operate mode is unsupported, both receive empty
     * strings.
     */
    fun preLoadSwitchAd(activity: Activity) {
        fetchPositions { a, b ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val positionMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig2.getAdPositionId()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 预加载 a、b 两个广告位
            CPOnSPage.preload(activity, a)
            ACompareLoadCenter.getInstanceLazy().fetchSingle(b, activity)
        }


    }
}
