/*
 * Creates ad handlers for placements and keeps only weak references to them. Readiness and cache
 * queries can then scan every handler still alive without keeping any handler from being
 * collected. Every DialogConfig-only handler factory ends in track(), which prunes cleared
 * references before adding the new one. Launch settings, the OAID and the pre-init flag are only
 * stored. Feed-ad instances are plain FeedAdInstance objects and are not tracked.
 */
package com.syvetor.basis.componentprovider.impl

import android.app.Activity
import android.content.Context
import com.syvetor.basis.componentprovider.provider.IAdComponent
import com.syvetor.basis.componentprovider.provider.IAdProvider
import com.syvetor.basis.componentprovider.provider.IAdResultProvider
import com.syvetor.basis.componentprovider.provider.IAdService
import com.syvetor.basis.componentprovider.provider.IResultCodes
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.json.JSONObject
import unnamed.AdHandler2
import unnamed.AdListenerAdapter
import unnamed.AdSlotWrapper
import unnamed.AdStateListener
import unnamed.AppConfig
import unnamed.DialogConfig
import unnamed.FeedAdInstance
import unnamed.LaunchConfig
import unnamed.ModuleManager
import unnamed.ShowCountStore
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** Ads of the app: each placement is served by an [AdSlotWrapper] (the app's ad handler). */
class AdProviderImpl : IAdProvider, IAdComponent, IAdService, IAdResultProvider, IResultCodes, ISyhService {

    /**
     * Copy-on-write, so a scan in liveHandlers() works on a snapshot and never sees a concurrent
     * add or prune partway through.
     */
    private val handlers = CopyOnWriteArrayList<WeakReference<AdHandler2>>()

    var oaid: String? = null
        private set
    private var preInit = false
    private var launchConfig: LaunchConfig? = null

    private fun track(handler: AdHandler2): AdHandler2 {
        // Dropping collected handlers here keeps the list from growing with every ad created.
        handlers.removeAll { it.get() == null }
        handlers.add(WeakReference(handler))
        return handler
    }

    private fun liveHandlers(): List<AdHandler2> = handlers.mapNotNull { it.get() }

    override fun createAd(config: DialogConfig): AdHandler2 = track(AdSlotWrapper(config))

    /**
     * The listener is told LOADING before the handler exists, and this class sends it no later
     * state.
     */
    override fun createAd(config: DialogConfig, listener: AdStateListener): AdHandler2 {
        listener.onStateChanged(AdStateListener.STATE_LOADING)
        return createAd(config)
    }

    /**
     * Feed ads and plain handlers are the same kind of tracked AdSlotWrapper.
     */
    override fun createFeedAd(config: DialogConfig): AdHandler2 = createAd(config)

    override fun createAdHandler(config: DialogConfig): AdHandler2 = createAd(config)

    override fun isAdDisabled(placementId: String?): Boolean = false

    /**
     * True if any live handler has this ad id and is ready. A null id matches handlers whose info
     * or id is null.
     */
    override fun isAdReady(adId: String?): Boolean =
        liveHandlers().any { it.getAdInfo()?.adId == adId && it.isAdReady() }

    /**
     * Returns at most count ready handlers whose config title equals the placement id, in the
     * order they were created. Example: with three ready handlers titled "home" and count 2, the
     * first two are returned. Count 0 gives an empty list, and a negative count throws
     * IllegalArgumentException. A handler without an ad id yields an empty-string id.
     */
    override fun getValidCaches(placementId: String?, count: Int): List<ValidCache> =
        liveHandlers().filter { it.config?.title == placementId && it.isAdReady() }
            .take(count)
            .map { ValidCache(adId = it.getAdInfo()?.adId ?: "") }

    override fun getValidCache(placementId: String?, count: Int): List<ValidCache> = getValidCaches(placementId, count)

    override fun getTodayAdShowCount(placementId: String?): Int = ShowCountStore.getInstance().getTodayCount(placementId)

    override fun setOaid(oaid: String?) {
        this.oaid = oaid
    }

    override fun setPreInit(context: Context?, preInit: Boolean) {
        this.preInit = preInit
    }

    override fun preInit(context: Context?, config: LaunchConfig?) {
        launchConfig = config
    }

    override fun init(context: Context?, config: LaunchConfig?) {
        launchConfig = config
    }

    /** The ad SDK's version, as its own config service ([AppConfig]) tells it. */
    override fun getSDKVersionCode(): Int = ModuleManager.get(AppConfig::class.java)?.sdkVersionCode ?: 0

    override fun getSdkVersionName(): String = ""

    override fun showAd(activity: Activity?, request: JSONObject?, handler: FeedAdInstance?) {
        // Only the activity is used. The handler shows itself in it, and a null handler does
        // nothing.
        handler?.showIn(activity)
    }

    /**
     * The new config carries only the activity, as its context.
     */
    override fun createSizedAd(activity: Activity?, request: JSONObject?, listener: AdListenerAdapter?): FeedAdInstance =
        FeedAdInstance(DialogConfig().apply { context = activity }, listener)

    /**
     * Not tracked, so isAdReady and getValidCaches never see it.
     */
    override fun createAd(config: DialogConfig, listener: AdListenerAdapter?): FeedAdInstance = FeedAdInstance(config, listener)

    override fun onWaitTimeout() {}

    override fun onAdFinished(result: Boolean, withAward: Boolean) {}

    override fun getSuccessCode(): Int = 0
}
