/*
 * Wraps the KsAdSDK short-drama (tube) APIs for the app. It fetches drama lists by page or by id
 * and converts SDK records into TubeInfo and ContentItemData, and it opens list and playback
 * pages. All fetches share one KsTubePage that is built on first use. openTubePage builds and
 * keeps its own scene and KSTubeParam, which bindContentPage then reuses, so openTubePage has to
 * run before bindContentPage. Events from pages opened by bindContentPage or openContentPage are
 * read through the shared listener fields at the moment each event fires, so the latest bind or
 * open call, or clearListeners, decides who receives them.
 */
package com.hh.pangle.loader

import android.content.Context

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult

import unnamed.ContentItemData
import unnamed.DeviceInfoHelper
import unnamed.StringDecoder
import unnamed.TubeInfo

class DramaKSLoader {

    /**
     * 数据转换器
     */
    companion object {

        /**
         * Returns null when the item is null or has no tubeData; otherwise copies the item and its
         * tube fields into a new ContentItemData.
         */
        fun toDramaItem(item: KsContentPage.ContentItem?): ContentItemData? {
            return item?.tubeData?.let { data ->
                ContentItemData().apply {
                    id = item.id
                    position = item.position
                    videoDuration = item.videoDuration

                    tube = ContentItemData.TubeDetail().apply {
                        authorId = data.authorId
                        authorName = data.authorName
                        tubeId = data.tubeId
                        tubeName = data.tubeName
                        episodeNumber = data.episodeNumber
                        totalEpisodeCount = data.totalEpisodeCount
                        playCount = data.playCount
                        coverUrl = data.coverUrl
                        isFinished = data.isFinished
                        isLocked = data.isLocked
                        freeEpisodeCount = data.freeEpisodeCount
                        unlockEpisodeCount = data.unlockEpisodeCount
                    }

                    // Keeps the raw SDK item alongside the copied fields, so callers can still
                    // reach data that was not copied.
                    contentItem = item
                }
            }
        }

        /**
         * Returns null only for a null input, so mapNotNull over a tube list drops just the null
         * entries.
         */
        fun toChannelDrama(item: KSTubeChannelData?): TubeInfo? {
            return item?.let { data ->
                TubeInfo().apply {
                    this.authorId = data.authorId
                    this.authorName = data.authorName
                    this.tubeId = data.tubeId
                    this.tubeName = data.tubeName
                    this.totalEpisodeCount = data.totalEpisodeCount
                    this.playCount = data.playCount
                    this.coverUrl = data.coverUrl
                    this.isFinished = data.isFinished
                    this.freeEpisodeCount = data.freeEpisodeCount
                    this.unlockEpisodeCount = data.unlockEpisodeCount
                    // The raw channel record is stored here because loadTubeContentPage later
                    // needs it to open playback for this drama.
                    this.detailParam = data
                }
            }
        }

    }

    /**
     * Set only by openTubePage, on its first call, and reused by bindContentPage; until
     * openTubePage runs it stays null.
     */
    private var scene: KsScene? = null

    /**
     * Like scene, this is built once by openTubePage. The free and unlock counts from that first
     * call are kept, and later calls with other counts do not replace them.
     */
    private var tubeParam: KSTubeParam? = null

    /**
     * The three listener fields are shared by every page opened through bindContentPage or
     * openContentPage, and each new call overwrites them.
     */
    private var pageListener: GZKsContentPage.PageListener? = null

    private var videoListener: GZKsContentPage.VideoListener? = null

    private var interactListener: GZKsContentPage.InteractListener? = null

    /**
     * Cached page used for data requests and openContentPage; it is separate from the page objects
     * that openTubePage and bindContentPage load.
     */
    private var tubePage: KsTubePage? = null

    /**
     * 获取或创建 TubePage
     */
    private fun getOrLoadTubePage(context: Context, posId: Long): KsTubePage? {
        // Built only once, so the posId of the first call fixes the scene; later posIds are
        // ignored. This page uses 0 free and 0 unlock episodes, unlike openTubePage, which takes
        // its counts from the caller.
        if (tubePage == null) {
            val mScene = KsScene.Builder(posId)
                .build()
            // 创建 TubePage
            tubePage = KsAdSDK.getLoadManager()
                .loadTubePage(mScene, KSTubeParam.obtain()
                    .setFreeEpisodeCount(0)
                    .setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfoHelper.getDeviceIdentifier(context))
                    .setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true)
                )
        }

        // May be null if the SDK returns no page. Callers then skip the request through a safe
        // call, and their callback is not invoked.
        return tubePage
    }

    /**
     * 请求所有短剧（分页）
     */
    fun requestAllDramas(context: Context, posId: Long, callback: ((List<TubeInfo>) -> Unit)?) {
        // The page counter is captured by the nested function and goes up after each non-empty
        // page. Example with 65 dramas: pages 1 and 2 return 30 each, page 3 returns 5 and page 4
        // returns none, so the callback gets all 65.
        var page = 1

        // Stops only on an empty page. TubeListCallback turns an error into an empty list, so a
        // failure part way through ends the loop with the dramas gathered so far.
        fun requestAllKSDrama(dramas: MutableList<TubeInfo>, callBack: ((List<TubeInfo>) -> Unit)?) {
            // 请求当前页的短剧
            requestTubePage(context, posId, page, 30) { channeDramas ->
                if (channeDramas.isEmpty()) {
                    // 拼接的文本未被使用
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val summary = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramas
                    // 没有更多剧集，返回结果
                    callBack?.invoke(dramas)
                } else {
                    // 将新请求到的短剧加入结果列表
                    dramas.addAll(channeDramas)

                    // 请求下一页
                    page++
                    requestAllKSDrama(dramas, callBack)
                }
            }
        }

        // 开始第一页请求
        requestAllKSDrama(mutableListOf(), callback)
    }

    /**
     * Fetches one drama by id through the batch request and reports either the first match or
     * null.
     */
    fun requestKSDrama(
        context: Context,
        posId: Long,
        tubeId: Long,
        callback: ((TubeInfo?) -> Unit)?
    ) {
        requestDramasByIds(context, posId, listOf(tubeId)) { channeDramas ->
            if (channeDramas.isNotEmpty()) {
                // Only the first entry is used; any further entries in the result are dropped.
                callback?.invoke(channeDramas[0])
            } else {
                callback?.invoke(null)
            }
        }
    }

    /**
     * 通过剧集id批量创建剧集播放参数
     */
    fun requestDramasByIds(
        context: Context,
        posId: Long,
        tubeIds: List<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        // With TubeChannelCallback the callback runs only on success when the SDK result holds a
        // tube list.
        getOrLoadTubePage(context, posId)?.requestTube(tubeIds,
            TubeChannelCallback(callback)
        )
    }

    /**
     * 请求客户端短剧数据
     */
    fun requestTubePage(
        context: Context,
        posId: Long,
        pageIndex: Int,
        pageSize: Int,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        // pageIndex starts at 1 in requestAllDramas. TubeListCallback answers both success and
        // error, so the callback runs once for each request that is actually made.
        getOrLoadTubePage(context, posId)?.requestTube(
            pageIndex, pageSize,
            TubeListCallback(callback)
        )
    }

    /**
     * 绑定页面
     */
    fun bindContentPage(
        tube: TubeInfo?,
        pageCallback: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHandle {
        // 加载内容页面
        this.pageListener = pageCallback
        this.videoListener = videoCallback
        this.interactListener = interactCallback
        // Loads a fresh tube page from the scene and tubeParam set by openTubePage; if
        // openTubePage has not run yet, both are passed as null. tube.detailParam comes from
        // toChannelDrama.
        val contentPage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)?.loadTubeContentPage(
            tube?.detailParam
        )
        // These adapters read the listener fields when each event fires rather than capturing the
        // callbacks, so a later bind or open call, or clearListeners, changes where this page's
        // events go.
        contentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(detailData: KsContentPage.ContentItem?) {
                pageListener?.onPageEnter(toDramaItem(detailData))
            }

            override fun onPageLeave(detailData: KsContentPage.ContentItem?) {
                pageListener?.onPageLeave(toDramaItem(detailData))
            }

            override fun onPagePause(detailData: KsContentPage.ContentItem?) {
                pageListener?.onPagePause(toDramaItem(detailData))
            }

            override fun onPageResume(detailData: KsContentPage.ContentItem?) {
                pageListener?.onPageResume(toDramaItem(detailData))
            }
        })

        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayCompleted(toDramaItem(item))
            }

            // The what and extra error codes are passed through from the SDK unchanged.
            override fun onVideoPlayError(item: KsContentPage.ContentItem?, what: Int, extra: Int) {
                videoListener?.onVideoPlayError(toDramaItem(item), what, extra)
            }

            override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayPaused(toDramaItem(item))
            }

            override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayResume(toDramaItem(item))
            }

            override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayStart(toDramaItem(item))
            }
        })

        // contentPage may be null here if either load step returned null; the wrapper receives it
        // as it is.
        return ContentPageWrapper(contentPage)
    }

    /**
     * 打开短剧页面
     */
    fun openContentPage(
        context: Context,
        posId: Long,
        tube: TubeInfo?,
        pageCallback: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHandle {
        // 加载内容页面
        val mTubePage = getOrLoadTubePage(context, posId)
        // The listeners are stored before the page is loaded, so they are in place by the time the
        // adapters below are attached.
        this.pageListener = pageCallback
        this.videoListener = videoCallback
        this.interactListener = interactCallback

        // Uses the cached page from getOrLoadTubePage, so it works without openTubePage having
        // been called, unlike bindContentPage.
        val contentPage = mTubePage?.loadTubeContentPage(tube?.detailParam)

        contentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(detailData: KsContentPage.ContentItem?) {
                pageListener?.onPageEnter(toDramaItem(detailData))
            }

            override fun onPageLeave(detailData: KsContentPage.ContentItem?) {
                pageListener?.onPageLeave(toDramaItem(detailData))
            }

            override fun onPagePause(detailData: KsContentPage.ContentItem?) {
                pageListener?.onPagePause(toDramaItem(detailData))
            }

            override fun onPageResume(detailData: KsContentPage.ContentItem?) {
                pageListener?.onPageResume(toDramaItem(detailData))
            }
        })

        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayCompleted(toDramaItem(item))
            }

            override fun onVideoPlayError(item: KsContentPage.ContentItem?, what: Int, extra: Int) {
                videoListener?.onVideoPlayError(toDramaItem(item), what, extra)
            }

            override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayPaused(toDramaItem(item))
            }

            override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayResume(toDramaItem(item))
            }

            override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayStart(toDramaItem(item))
            }
        })

        // As in bindContentPage, the page handed to the wrapper may be null.
        return OpenContentPageWrapper(contentPage)
    }

    /**
     * 打开短剧列表页面
     */
    fun openTubePage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        interactCallback: GZKsContentPage.TubePageInteractListener): GZKsContentPage.PageHandle {
        // 加载内容页面
        if (tubeParam == null) {
            // Built only while tubeParam is still null, so only the first call's counts are used;
            // the user id comes from the device identifier.
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoHelper.getDeviceIdentifier(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        // The first posId passed here fixes the scene for this method and for bindContentPage.
        if (scene == null) {
            scene = KsScene.Builder(posId)
                .build()
        }
        // Loads a new tube page on every call, but always from the same scene and tubeParam.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // The loader itself is passed along, so the interaction listener has access to this
        // instance.
        tubePage?.setPageInteractListener(TubeInteractListener(interactCallback, this))

        return TubePageWrapper(tubePage)
    }

    /**
     * 清除监听器
     */
    fun clearListeners() {
        // This detaches every page opened by bindContentPage or openContentPage at once, because
        // they all read these fields.
        this.pageListener = null
        this.videoListener = null
        this.interactListener = null
    }

    /**
     * 恢复播放
     */
    fun resumePlayer(){
        // Acts on the SDK's current player rather than on a particular page opened here.
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * 暂停播放
     */
    fun pausePlayer(){
        KsAdSDK.pauseCurrentPlayer()
    }

    /**
     * Adapter used for lookups by id; it maps the result to TubeInfo and drops null entries.
     */
    class TubeChannelCallback(private val callback: ((List<TubeInfo>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            // 拼接的文本未被使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errorText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            // 拼接的文本未被使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            val channeDramas = tubeResult.tubeList
            // A null tube list does not invoke the callback; an empty list produces an empty
            // callback.
            if (channeDramas != null) {
                callback?.invoke(channeDramas.mapNotNull { toChannelDrama(it) })
            }
        }
    }
        /**
         * Tube加载监听器
         */
        class TubeListCallback(private val callback: ((List<TubeInfo>) -> Unit)?) : KSTubeLoadListener {
            /**
             * Reports an error as an empty list, which requestAllDramas treats as the last page.
             */
            override fun onError(code: Int, msg: String) {
                // 拼接的文本未被使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val errorText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // 错误情况下返回空列表
                callback?.invoke(emptyList())
            }

            override fun onSuccess(tubeResult: KSTubeResult) {
                // 拼接的文本未被使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
                val channeDramas = tubeResult.tubeList
                // A null tube list is also reported as an empty list, so each response reaches the
                // callback exactly once.
                if (channeDramas != null) {
                    callback?.invoke(channeDramas.mapNotNull { toChannelDrama(it) })
                } else {
                    callback?.invoke(emptyList())
                }
            }
        }

}
