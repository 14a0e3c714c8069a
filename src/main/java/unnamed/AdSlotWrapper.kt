/*
 * Wraps one AdManager for a single ad slot, identified by its DialogConfig title, and maps each
 * AdHandler2 lifecycle call onto a manager call. The manager receives a ContainerState (the
 * container, a banner view factory and the fullscreen flag) and an AdListenerBridge that forwards
 * ad events to the config's listener. loadAd and requestShow post their work through the singleton
 * ReadyGate under the title. That work checks the ad component's disabled flag and
 * AdDisplayLimiter before starting or stopping the manager. The bridge releases the title's
 * ReadyGate key once a load succeeds or fails, and keeps ReadyGate's reward state in step with
 * reward-video loads.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdSlotWrapper(dialogConfig: DialogConfig) : AdHandler2(dialogConfig) {
    /**
     * Built once per wrapper from the constructor's DialogConfig. The bridge gets this wrapper so
     * its callbacks can set or clear the reward state through the companion helpers.
     */
    private val adManager = AdManager(
        dialogConfig.context,
        ValueHolder(dialogConfig.title),
        ContainerState().apply {
            // A null container leaves ContainerState's own value in place rather than clearing it.
            dialogConfig.container?.let { container = it }
            // The view factory is installed only when a callback exists. It ignores adIndex and ad
            // and always builds a fresh BannerHolder banner.
            dialogConfig.callback?.let { callback ->
                listener = ViewFactory { adIndex, ctx, viewGroup, ad ->
                    return@ViewFactory createBannerView(callback, adIndex, ctx, viewGroup, ad)
                }
            }
            // If reading fullscreen or assigning ready throws, the error is swallowed and ready
            // keeps whatever ContainerState gave it.
            try {
                ready = dialogConfig.fullscreen
            } catch (_: Throwable) {
            }
        },
        AdListenerBridge(dialogConfig, this)
    )

    /**
     * Uses the dialogConfig passed here, not the constructor's, to build a fresh ContainerState. A
     * reload can therefore switch container, callback or fullscreen flag.
     */
    override fun reload(activity: Activity?, dialogConfig: DialogConfig) {
        // Log text; built but not written anywhere.
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        val logMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + config.title +
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        // Runs before the manager call, so a reward-video slot reports false to ReadyGate before
        // the new content is shown.
        resetRewardFlag()
        adManager.show(activity, ContainerState().apply {
            dialogConfig.container?.let { container = it }
            dialogConfig.callback?.let { callback ->
                listener = ViewFactory { adIndex, ctx, viewGroup, ad ->
                    return@ViewFactory createBannerViewFromLoader(
                        callback,
                        adIndex,
                        ctx,
                        viewGroup,
                        ad
                    )
                }
            }
            try {
                ready = dialogConfig.fullscreen
            } catch (_: Throwable) {
            }
        })
    }

    /**
     * Clears the reward state first, then asks the manager to load for the given activity.
     */
    override fun pause(activity: Activity?) {
        // Log text; built but not written anywhere.
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        val logMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + config.title +
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        resetRewardFlag()
        adManager.load(activity)
    }

    /**
     * A missing adLoader counts as not ready, so this returns false until the manager has created
     * one.
     */
    override fun isAdReady(): Boolean {
        return adManager.adLoader?.isReady() == true
    }

    /**
     * Delegates straight to AdManager.release(); no reward-state change happens here.
     */
    override fun show() {
        adManager.release()
    }

    /**
     * Deferred through ReadyGate under the title. The posted block runs loadAdChecked, which may
     * end in adManager.stop().
     */
    override fun requestShow() {
        ReadyGate.getInstance().postRunOrDefer(config.title) {
            loadAdChecked(this)
        }
    }

    override fun resume() {
        adManager.reset()
    }

    override fun stop() {
        adManager.dispose()
    }

    /**
     * Same order as pause: reward state cleared, then the manager is attached to the activity.
     */
    override fun detach(activity: Activity?) {
        // Log text; built but not written anywhere.
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        val logMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + config.title +
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        resetRewardFlag()
        adManager.attach(activity)
    }

    /**
     * Builds a new AdInfo2 on every call. Fields stay unset when adLoader or adInfo is null, so
     * sourceType is null until the manager has ad info.
     */
    override fun getAdInfo(): AdInfo2 {
        return AdInfo2().apply {
            adManager.adLoader?.let {
                unitId = it.adSource?.unitId
                appKey = it.appSid
                placementId = it.placementId
                adName = it.adName
            }
            adManager.adInfo?.let {
                requestId = it.requestId
                it.sourceType?.let { adSourceType ->
                    sourceType = when (adSourceType) {
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    }
                }
            }
        }
    }

    override fun refresh() {
        adManager.pause()
    }

    override fun loadAd() {
        ReadyGate.getInstance().postRunOrDefer(config.title) {
            preloadAd(this)
        }
    }

    /**
     * Translates AdEventListener3 callbacks into calls on dialogConfig.listener. Every forward is
     * skipped when that listener is null.
     */
    class AdListenerBridge(
        private val dialogConfig: DialogConfig,
        private val adSlot: AdSlotWrapper,
    ) : AdEventListener3 {
        override fun onAdShown(adEvent: AdEvent?) {
            dialogConfig.listener?.onAdShown()
        }

        /**
         * Clicks with a CodeLabel are dropped; only the argument-less onAdClicked reaches the
         * listener.
         */
        override fun onAdClicked2(adEvent: CodeLabel?) {
        }

        override fun onAdFailed2(adEvent: CodeLabel?) {
            // Log text; built but not written anywhere.
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + dialogConfig.title +
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()) +
                (if (adEvent == null) "" else StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + adEvent)
            dialogConfig.listener?.let {
                // With a null adEvent the listener gets a null message and code 0.
                val resultInfo = ResultInfo().apply {
                    message = adEvent?.label
                    code = adEvent?.code ?: 0
                }
                it.onAdFailed(resultInfo)
            }
        }

        override fun onLoadStart() {
            dialogConfig.listener?.onLoadStart()
        }

        /**
         * Load finish only clears the reward state; the listener is not told.
         */
        override fun onLoadFinish() {
            handleAdClosed(adSlot)
        }

        override fun onLoadError() {
            dialogConfig.listener?.onLoadError()
        }

        override fun onLoadReady() {
            // Log text; built but not written anywhere.
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + dialogConfig.title +
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            // The reward state is set before the listener hears onLoadReady. The per-title count
            // in ShowCountStore rises by one after it.
            markRewarded(adSlot)
            dialogConfig.listener?.onLoadReady()
            ShowCountStore.getInstance().incrementCount(dialogConfig.title)
        }

        override fun onLoadCancel() {
            dialogConfig.listener?.onLoadCancel()
        }

        override fun onAdClicked() {
            dialogConfig.listener?.onAdClicked()
        }

        /**
         * Clears the reward state before the listener's onAdClosed runs.
         */
        override fun onAdClosed() {
            handleAdClosed(adSlot)
            dialogConfig.listener?.onAdClosed()
        }

        override fun onAdFailed(msg: String?) {
            // Log text; built but not written anywhere.
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + dialogConfig.title +
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            // Releases the ReadyGate key for this title on failure, just as onAdLoaded does on
            // success, then passes msg on as a status.
            ReadyGate.getInstance().postReleaseKey(dialogConfig.title)
            dialogConfig.listener?.onStatus(msg)
        }

        override fun onAdLoaded() {
            // Log text; built but not written anywhere.
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + dialogConfig.title +
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            ReadyGate.getInstance().postReleaseKey(dialogConfig.title)
            dialogConfig.listener?.onAdLoaded()
        }

        override fun onSkippedVideo() {
            dialogConfig.listener?.onSkippedVideo()
        }
    }

    /**
     * Sends false to ReadyGate only when getAdInfo reports REWARD_VIDEO. A null or other source
     * type leaves ReadyGate untouched.
     */
    private fun resetRewardFlag() {
        getAdInfo().sourceType?.let {
            if (it == AInfoAdSourceType.REWARD_VIDEO) {
                ReadyGate.getInstance().notifyStateChanged(false)
            }
        }
    }

    /**
     * Counterpart of resetRewardFlag. It sends true under the same REWARD_VIDEO-only condition.
     */
    private fun setRewardFlag() {
        getAdInfo().sourceType?.let {
            if (it == AInfoAdSourceType.REWARD_VIDEO) {
                ReadyGate.getInstance().notifyStateChanged(true)
            }
        }
    }

    companion object {
        /**
         * Used by the constructor's ContainerState, while reload uses createBannerViewFromLoader.
         * Both build the same BannerHolder banner.
         */
        private fun createBannerView(
            callback: DialogCallback,
            adIndex: Int,
            ctx: Context,
            viewGroup: ViewGroup,
            ad: BaseAdView<*>
        ): NativeAdViewHolder {
            return BannerHolder(ctx, viewGroup, callback).banner
        }

        private fun createBannerViewFromLoader(
            callback: DialogCallback,
            adIndex: Int,
            ctx: Context,
            viewGroup: ViewGroup,
            ad: BaseAdView<*>
        ): NativeAdViewHolder {
            return BannerHolder(ctx, viewGroup, callback).banner
        }

        private fun markRewarded(adSlot: AdSlotWrapper) {
            adSlot.setRewardFlag()
        }

        private fun handleAdClosed(adSlot: AdSlotWrapper) {
            adSlot.resetRewardFlag()
        }

        /**
         * Posted by loadAd. A disabled slot gets a main-thread status and never starts. A slot
         * where shouldShow returns true gets a different status and returns early. Only when both
         * checks fail does adManager.start() run.
         */
        private fun preloadAd(adSlot: AdSlotWrapper) {
            // Log text; built but not written anywhere.
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + adSlot.config.title
            // The disabled check comes first, so a disabled slot never reaches AdDisplayLimiter.
            if (ComponentManager.getInstance().adComponent.isAdDisabled(adSlot.config.title)) {
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                val disabledMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + adSlot.config.title
                ThreadHelper.runOnMainThreadImmediately {
                    notifyAdStart(adSlot)
                }
            } else {
                // A true result here ends the request with notifyAdBlocked; false lets execution
                // fall through to start the manager.
                if (AdDisplayLimiter.getInstance().shouldShow(adSlot.config.title)) {
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                    val limitedMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + adSlot.config.title
                    ThreadHelper.runOnMainThreadImmediately {
                        notifyAdBlocked(adSlot)
                    }
                    return
                }
                adSlot.adManager.start()
            }
        }

        private fun notifyAdStart(adSlot: AdSlotWrapper) {
            adSlot.config.listener?.onStatus(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdBlocked(adSlot: AdSlotWrapper) {
            adSlot.config.listener?.onStatus(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Posted by requestShow. It has the same two checks as preloadAd but reports through
         * notifyAdFinish and notifyAdPending. It ends in adManager.stop() rather than start().
         */
        private fun loadAdChecked(adSlot: AdSlotWrapper) {
            // Log text; built but not written anywhere.
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val logMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + adSlot.config.title
            if (ComponentManager.getInstance().adComponent.isAdDisabled(adSlot.config.title)) {
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                val disabledMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + adSlot.config.title
                ThreadHelper.runOnMainThreadImmediately {
                    notifyAdFinish(adSlot)
                }
            } else {
                // As in preloadAd, true from shouldShow stops here after posting a status, so
                // adManager.stop() runs only when it returns false.
                if (AdDisplayLimiter.getInstance().shouldShow(adSlot.config.title)) {
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                    val limitedMessage = StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + adSlot.config.title
                    ThreadHelper.runOnMainThreadImmediately {
                        notifyAdPending(adSlot)
                    }
                    return
                }
                adSlot.adManager.stop()
            }
        }

        private fun notifyAdFinish(adSlot: AdSlotWrapper) {
            adSlot.config.listener?.onStatus(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdPending(adSlot: AdSlotWrapper) {
            adSlot.config.listener?.onStatus(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        }
    }
}
