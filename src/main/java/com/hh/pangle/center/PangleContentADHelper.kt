/*
 * Routes the app's content requests to two loaders. The drama loader serves drama lists, single
 * dramas and drama detail widgets, and the KS loader serves KS drama lists, KS pages and the KS
 * player. News tabs and Draw feeds are built on the spot by a fresh provider or factory object on
 * each call. Results go to a callback rather than being returned, except for the KS page handles.
 * There is one process-wide helper, and each loader is made on first use and then shared by every
 * caller, so player and listener state set through one caller is seen by all.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.DrawFeedFactory
import unnamed.DrawPageController
import unnamed.NewsTabProvider
import unnamed.TubeInfo

/**
 * 穿山甲内容（资讯、Draw 视频、短剧）与快手短剧的统一入口
 */
class PangleContentADHelper private constructor() {

    /**
     * Built lazily on the first getInstance() call. Kotlin's default lazy is synchronized, so
     * concurrent first callers still get the same object.
     */
    companion object {
        private val helper by lazy { PangleContentADHelper() }

        @JvmStatic
        fun getInstance(): PangleContentADHelper = helper
    }

    private val dramaLoader by lazy { DramaLoader() }
    private val ksLoader by lazy { DramaKSLoader() }
    /**
     * Holds the application context, never the passed-in Activity, so keeping it in this
     * long-lived singleton does not keep a screen alive.
     */
    private var appContext: Context? = null

    fun initPangleContent(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * A new NewsTabProvider is made per call, and the fragment reaches the callback on the calling
     * thread before this method returns.
     */
    fun buildNewsTabsWidget(context: Context, config: ContentConfig, callback: (Fragment) -> Unit) {
        callback(NewsTabProvider().createNewsTabs2(config))
    }

    fun buildNewsOneTabWidget(context: Context, channel: String, config: ContentConfig, callback: (Fragment) -> Unit) {
        callback(NewsTabProvider().createSingleTab(channel, config))
    }

    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean,
        progressBarStyle: Int,
        controller: DrawPageController,
        callback: (Fragment, DrawPageController.PageNavigation) -> Unit
    ) {
        val holder = DrawFeedFactory().createDrawHolder(enableRefresh, progressBarStyle, controller)
        // The callback runs only when the holder has a fragment; with none, the caller hears
        // nothing. The holder itself is passed on as the page navigation.
        holder.fragment?.let { callback(it, holder) }
    }

    fun requestDramaPage(context: Context, page: Int, limit: Int, callback: (List<DramaInfo>) -> Unit) {
        dramaLoader.requestAllDrama(page, limit, callback)
    }

    fun requestDramaById(context: Context, id: Long, callback: (DramaInfo) -> Unit) {
        // A null drama from the loader is dropped, so for an unknown id the callback is never
        // called.
        dramaLoader.requestDramaById(id) { it?.let(callback) }
    }

    fun requestDramasByIds(context: Context, ids: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        dramaLoader.requestDramaByIds(ids, callback)
    }

    fun requestAllDramas(context: Context, callback: (List<DramaInfo>) -> Unit) {
        dramaLoader.requestAllDramaFromStart(callback)
    }

    fun createDramaDetail(
        context: Context,
        dramaInfo: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        leftTopTips: View.OnClickListener?,
        listener: DramaDetailListener,
        callback: (DramaDetailDpWidget) -> Unit
    ) {
        callback(dramaLoader.createDramaDetailWidget(dramaInfo, bottomOffset, scriptTipsTopMargin, leftTopTips, listener))
    }

    fun requestKsDramaById(context: Context, posId: Long, callback: ((List<TubeInfo>) -> Unit)?) {
        ksLoader.requestAllDramas(context, posId, callback)
    }

    fun requestKsDramaIds(context: Context, posId: Long, ids: List<Long>, callback: ((List<TubeInfo>) -> Unit)?) {
        ksLoader.requestDramasByIds(context, posId, ids, callback)
    }

    fun queryKsDramaRange(context: Context, posId: Long, tubeId: Long, callback: ((TubeInfo?) -> Unit)?) {
        ksLoader.requestKSDrama(context, posId, tubeId, callback)
    }

    fun requestKsDramaList(context: Context, posId: Long, page: Int, size: Int, callback: (List<TubeInfo>) -> Unit) {
        ksLoader.requestTubePage(context, posId, page, size, callback)
    }

    fun createKsContentPage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        listener: GZKsContentPage.PageListener
    ): GZKsContentPage.PageHandle {
        // A listener that is not a TubePageInteractListener is replaced by an empty one. The page
        // always gets an interaction listener, but in that case the caller's listener receives no
        // interaction events.
        return ksLoader.openTubePage(context, posId, freeEpisodeCount, unlockEpisodeCount,
            listener as? GZKsContentPage.TubePageInteractListener ?: object : GZKsContentPage.TubePageInteractListener {})
    }

    fun createKsFeedPage(
        tube: TubeInfo?,
        feedListener: GZKsContentPage.FeedListener?,
        playListener: GZKsContentPage.PlayListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHandle {
        // Each listener is narrowed with a safe cast, and one that is not of the loader's type
        // arrives there as null.
        return ksLoader.bindContentPage(tube, feedListener as? GZKsContentPage.PageListener,
            playListener as? GZKsContentPage.VideoListener, interactListener)
    }

    fun refreshKs() {
        ksLoader.resumePlayer()
    }

    fun releaseKsCache() {
        ksLoader.clearListeners()
    }

    /**
     * Unlike releaseKsCache(), this also pauses the player, and it clears the listeners only after
     * the pause.
     */
    fun onDestroyKs() {
        ksLoader.pausePlayer()
        ksLoader.clearListeners()
    }
}
