/*
 * Loads several ad units for one request at once, waits until each unit has reported, then picks
 * the unit whose price, scaled by that unit's rate, is highest, and later shows it. A caller
 * builds a LoadRequest with an activity, a map of unit key to Rate and a listener, then calls
 * loadPrices. After the listener's onAdLoaded, it calls launchPage with the same request object.
 * Per-request state lives in a concurrent map from request to a list of LoadSlot, each holding an
 * AdManager2 and its LOADING, SUCCESS or FAILURE state. Load callbacks update these slots through
 * handleLoadResult, and removeRequest drops them.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdInfo2
import unnamed.AdListenerAdapter
import unnamed.AdManager2
import unnamed.BigDecimalUtils
import unnamed.DialogConfig
import unnamed.ResultInfo
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * Single shared instance; the private constructor leaves the companion's lazy value as the only
 * way to obtain one.
 */
class ACompareLoadCenter private constructor() {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create one
         * instance; instance, getInstance and getInstanceLazy all return this same value.
         */
        private val instanceLazy = lazy { ACompareLoadCenter() }
        private val lazyInstance: ACompareLoadCenter
            get() = instanceLazy.value

        val instance: ACompareLoadCenter
            @JvmName("instance") get() = lazyInstance

        @JvmStatic
        fun getInstance(): ACompareLoadCenter = instanceLazy.value

        @JvmStatic
        fun getInstanceLazy(): ACompareLoadCenter = instanceLazy.value
    }

    /**
     * Keyed by the LoadRequest object itself. LoadRequest does not override equals or hashCode, so
     * lookups match by identity, and the same instance must be passed to loadPrices, launchPage
     * and removeRequest. Each list keeps slots in the order the prices map was iterated.
     */
    private val slotsByRequest = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<LoadSlot>>()

    /**
     * Input to one comparison round: where ads are shown, which units to load with what
     * multiplier, and where results go.
     */
    class LoadRequest {
        var activity: Activity? = null

        /**
         * 应价 map <广告 key, 归一化比例>
         */
        var prices: Map<String, Rate>? = null
        // Read when each event fires. It receives forwarded show and reward events plus one
        // combined result: onAdLoaded when a best slot exists, onAdFailed when none does or prices
        // is empty, and onAdShowFailed when launchPage cannot show.
        var listener: AdListenerAdapter? = null

        // Per-unit setting: type selects the show path in launchPage, and value scales the unit's
        // price in pickBestSlot.
        class Rate {
            /**
             * -1 by default, which is not DEFAULT, so launchPage shows such a slot through its
             * AdManager2 instead of CPOnSPage.
             */
            var type: Int = -1
            /**
             * Multiplier applied to the unit's returned price in pickBestSlot; 1.0 leaves the
             * price unchanged.
             */
            var value: Double = 1.0

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        type + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + ")"
            }

            companion object Type {
                /**
                 * 通过 CPOnSPage 页面展示的应价单元
                 */
                const val DEFAULT = 1
            }
        }
    }

    class LoadSlot {
        /**
         * 0 only until loadPrices sets LOADING right after creating the slot; handleLoadResult
         * then moves it to SUCCESS or FAILURE.
         */
        var state = 0

        /**
         * 应价库对象
         */
        var task: AdManager2? = null

        /**
         * 应价库单元 key
         */
        var key: String? = null

        /**
         * The same Rate object as in the request's prices map, so both the price multiplier and
         * the launch path come from it.
         */
        var rate: LoadRequest.Rate? = null
    }

    /**
     * 加载 prices 中的每个广告单元
     */
    fun loadPrices(mLoadRequest: LoadRequest, timeout: Long? = null) {
        // Clears slots from any earlier round of this request, so results are judged only against
        // the units started now.
        slotsByRequest.remove(mLoadRequest)
        // An empty map finishes at once with onAdFailed; a null map falls to the next line and
        // returns with no callback at all.
        if (mLoadRequest.prices?.isEmpty() == true) {
            ThreadHelper.runOnMainThreadImmediately {
                notifyEmpty(mLoadRequest)
            }
            return
        }
        val prices = mLoadRequest.prices ?: return
        for ((key, rate) in prices) {
            val rateValue = rate.value
            // Each unit gets its own config and AdManager2, with the unit key passed as the config
            // title.
            val managerConfig = DialogConfig().also {
                it.context = mLoadRequest.activity
                it.title = key
            }

            val task: AdManager2 = AdManager2(managerConfig).apply {
                // onAdLoaded and onAdFailed are not forwarded. They feed handleLoadResult, which
                // reports one combined result once no slot is still loading. The other callbacks
                // go straight to the request's listener.
                setListener(object : AdListenerAdapter() {
                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        mLoadRequest.listener?.apply {
                            onRewardFinish()
                        }
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        mLoadRequest.listener?.apply {
                            onSkippedVideo()
                        }
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rateValue + ""

                        handleLoadResult(key, mLoadRequest, this@apply)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        mLoadRequest.listener?.apply {
                            onAdClicked()
                        }
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rateValue + ""

                        handleLoadResult(key, mLoadRequest, this@apply)
                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        mLoadRequest.listener?.apply {
                            onStimulateSuccess()
                        }
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        mLoadRequest.listener?.apply {
                            onVideoFinish()
                        }
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        mLoadRequest.listener?.apply {
                            onAdShowed()
                        }
                    }

                    override fun onAdExposed() {
                        super.onAdExposed()
                        mLoadRequest.listener?.apply {
                            onAdExposed()
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        mLoadRequest.listener?.apply {
                            onAdClosed()
                        }
                    }

                    override fun onAdShowFailed(errorInfo: ResultInfo?) {
                        super.onAdShowFailed(errorInfo)
                        mLoadRequest.listener?.apply {
                            onAdShowFailed(errorInfo)
                        }
                    }
                })
            }

            // The first unit of a round creates the list, because the request was removed above.
            // Later units append to it, and the put below stores it again each time.
            var slots = if (slotsByRequest.containsKey(mLoadRequest)) {
                slotsByRequest[mLoadRequest]
            } else {
                CopyOnWriteArrayList()
            }

            slots?.apply {
                val slot = LoadSlot().apply {
                    state = State.LOADING
                    this.task = task
                    this.key = key
                    this.rate = rate
                }
                add(slot)
                slotsByRequest[mLoadRequest] = this
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""

            // The slot is registered before loading starts, so a result arriving at once still
            // finds it. A positive timeout uses loadWithTimeout; null, zero or negative uses
            // loadDefault.
            if (timeout != null && timeout > 0) {
                task.loadWithTimeout(timeout)
                continue
            }
            task.loadDefault()
        }
    }

    /**
     * Called from both the loaded and the failed callback of one unit. It marks that unit's slot
     * and, once no slot is LOADING, picks a winner and notifies the listener on the main thread.
     */
    private fun handleLoadResult(key: String?, mLoadRequest: LoadRequest, task: AdManager2) {
        var success = false
        // If removeRequest ran, the request has no entry, and a late callback changes nothing and
        // notifies no one.
        if (slotsByRequest.containsKey(mLoadRequest)) {
            val slots = slotsByRequest[mLoadRequest]

            val adInfo = task.adInfo
            // Success is decided by a non-empty sourceId on the manager's adInfo, not by which
            // callback fired, so an onAdFailed call with a sourceId still counts as SUCCESS.
            if (!TextUtils.isEmpty(adInfo.sourceId)) {
                val slotInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price
                success = true
            } else {
                val slotInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            }

            // Walks every slot: the one whose task equals this manager takes the result, and any
            // other slot still LOADING means the round is not finished. Example with units A and
            // B: A loads first while B is LOADING, so nothing is sent; when B fails, no slot is
            // LOADING and the round finishes.
            val isLoadFinished = if (slots != null) {
                var temp = true
                for (slot in slots) {
                    if (task == slot.task) {
                        if (success) {
                            slot.state = State.SUCCESS
                        } else {
                            slot.state = State.FAILURE
                        }
                    } else {
                        if (slot.state == State.LOADING) {
                            temp = false
                        }
                    }
                }
                temp
            } else {
                false
            }

            if (isLoadFinished) {
                val apis = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mLoadRequest.prices
                // A winner exists only when at least one slot is SUCCESS with a sourceId. In the
                // example A wins and the listener gets onAdLoaded, while two failures would give
                // onAdFailed.
                if (pickBestSlot(mLoadRequest) != null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + apis + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ThreadHelper.runOnMainThreadImmediately {
                        notifySuccess(mLoadRequest)
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + apis + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ThreadHelper.runOnMainThreadImmediately {
                        notifyFailure(mLoadRequest)
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mLoadRequest.prices + ""
            }
        }
    }

    /**
     * Shows the best loaded unit of a finished round. It reads the slots stored by loadPrices, so
     * it should follow the listener's onAdLoaded.
     */
    fun launchPage(mLoadRequest: LoadRequest) {

        val pick = pickBestSlot(mLoadRequest, true)
        var isLunched = false
        pick?.apply {
            val task = this.task
            val rate = this.rate
            rate?.apply {
                // DEFAULT units open CPOnSPage on the current top activity with only the unit key
                // and listener, not this slot's AdManager2; that path needs a top activity and a
                // non-null key.
                if (this.type == LoadRequest.Rate.Type.DEFAULT) {
                    ActivityUtils.getTopActivity()?.apply {
                        key?.let {
                            CPOnSPage.start(ActivityUtils.getTopActivity(), it, mLoadRequest.listener)
                            isLunched=true
                            return@apply
                        }
                    }
                } else {
                    // Any other type shows the slot's own loaded manager in the request's
                    // activity.
                    task?.apply {
                        this.show(mLoadRequest.activity)
                        isLunched = true
                        return@apply
                    }
                }
            }
        }
        // Reached when there is no winning slot, its rate is null, or the chosen path lacked a top
        // activity, key or task; the listener then gets onAdShowFailed with code -1.
        if (!isLunched) {
            ThreadHelper.runOnMainThreadImmediately {
                notifyError(mLoadRequest)
            }
        }
    }

    /**
     * Both start a new round for the same request with no timeout, so every unit uses loadDefault
     * and the old slots are discarded.
     */
    fun refreshRequest(request: LoadRequest) = loadPrices(request)

    fun reloadRequest(request: LoadRequest) = loadPrices(request)

    /**
     * Shows one unit outside any request: the manager is not stored in slotsByRequest and has no
     * listener set here, so no result comes back through this class.
     */
    fun fetchSingle(key: String, activity: Activity) {
        val config = DialogConfig().also {
            it.context = activity
            it.title = key
        }
        AdManager2(config).showIfReady()
    }

    /**
     * Returns the SUCCESS slot with the highest price times rate; isLaunch does not change which
     * slot is chosen.
     */
    private fun pickBestSlot(mLoadRequest: LoadRequest, isLaunch: Boolean = false): LoadSlot? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (isLaunch) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mLoadRequest.prices + ""
        var pickSlot: LoadSlot? = null
        // A missing or empty slot list gives null.
        val slots = if (slotsByRequest.containsKey(mLoadRequest)) slotsByRequest[mLoadRequest] else null
        if (!slots.isNullOrEmpty()) {
            for (slot in slots) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val task = slot.task
                // Only SUCCESS slots whose manager has a non-empty sourceId are considered; the
                // first such slot becomes the pick before any comparison.
                if (slot.state == State.SUCCESS) {
                    val adInfo: AdInfo2? = task?.adInfo
                    if (adInfo != null && !TextUtils.isEmpty(adInfo.sourceId)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.rate?.value + "」"
                        if (pickSlot == null) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.rate?.value + "」"
                            pickSlot = slot
                        } else {
                            val previousPrice = pickSlot.task?.adInfo?.price
                            val currentPrice = adInfo.price

                            // If either price is null, the current pick stays. A missing rate
                            // counts as 1.0.
                            if (previousPrice != null && currentPrice != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val previousRepresentPrice =
                                    BigDecimalUtils.multiplyDoubles(previousPrice, pickSlot.rate?.value ?: 1.0)

                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pickSlot.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pickSlot.task?.adInfo?.price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pickSlot.rate?.value + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + previousRepresentPrice + "」"

                                val currentRepresentPrice =
                                    BigDecimalUtils.multiplyDoubles(currentPrice, slot.rate?.value ?: 1.0)

                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.rate?.value + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentRepresentPrice + "」"

                                // Only a strictly greater score replaces the pick, so ties keep
                                // the earlier slot. Example: A priced 100 with rate 1.0 scores
                                // 100, B priced 80 with rate 1.5 scores 120, so B is picked.
                                if (currentRepresentPrice > previousRepresentPrice) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.rate?.value + "」"
                                    pickSlot = slot
                                } else {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pickSlot.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + previousPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pickSlot.rate?.value + "」"
                                }
                            }
                        }
                    }
                }
            }
        }

        if (pickSlot == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pickSlot.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pickSlot.task?.adInfo?.price + "」"
        }
        if (isLaunch) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return pickSlot
    }

    /**
     * After this, callbacks from the request's managers find no entry and are ignored, and
     * launchPage for it reports onAdShowFailed.
     */
    fun removeRequest(loadRequest: LoadRequest) {
        slotsByRequest.remove(loadRequest)
    }

    /**
     * Slot states; a round is finished when no slot is LOADING.
     */
    object State {
        const val LOADING = 1
        const val SUCCESS = 2
        const val FAILURE = 3
    }

    /**
     * Here onAdLoaded means a winner is ready for launchPage, not that a single unit loaded.
     */
    private fun notifySuccess(loadRequest: LoadRequest) {
        loadRequest.listener?.onAdLoaded()
    }

    private fun notifyError(loadRequest: LoadRequest) {
        loadRequest.listener?.onAdShowFailed(ResultInfo(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    /**
     * Sent when a finished round has no winner.
     */
    private fun notifyFailure(loadRequest: LoadRequest) {
        loadRequest.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    }

    /**
     * Sent when the request's prices map is empty, through the same onAdFailed as a round with no
     * winner.
     */
    private fun notifyEmpty(loadRequest: LoadRequest) {
        loadRequest.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
