/*
 * Maps the app's drama, news and draw-video provider interfaces onto the content SDK service that
 * ComponentManager holds. Each call fetches that service again through the sdk getter and casts it
 * to the nested SDK interface it needs. The one service object must therefore implement
 * DramaService, DramaKSService, NewsService and DrawService, or the calling method throws
 * ClassCastException. Callbacks pass through unchanged and fire whenever the SDK answers. Pause
 * alone goes to a local DramaKSLoader instead of the SDK.
 */
package com.syvetor.basis.componentprovider.impl

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.hh.pangle.loader.DramaKSLoader
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.provider.*
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ChannelParams
import unnamed.ContentItemData
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.DrawPageController
import unnamed.NewsRequest
import unnamed.TubeInfo

/** Dramas, news and draw videos of the content SDKs, served by the app's [IThirdGGSdkService]. */
class ContentProviderImpl : IDramaProvider, IDramaComponent, IDramaService,
    IDramaKSService, IKsDramaProvider, IContentProvider, IDpProvider, IAdComponentService {

    /**
     * A getter, not a stored value: each access asks ComponentManager again, so no service is kept
     * between calls.
     */
    private val sdk: IThirdGGSdkService get() = ComponentManager.getInstance().getThirdGGSdkService()
    private val dramas get() = sdk as IThirdGGSdkService.DramaService
    private val ksDramas get() = sdk as IThirdGGSdkService.DramaKSService
    private val news get() = sdk as IThirdGGSdkService.NewsService
    private val draws get() = sdk as IThirdGGSdkService.DrawService

    /** Pausing the Kuaishou player holds no state of a loader. */
    private val ksPlayer by lazy { DramaKSLoader() }

    override fun requestDramaItems(context: Context, callback: Function1<in List<DramaInfo>, Unit>) =
        dramas.requestAllDramas(context, callback)

    /**
     * Same request as requestDramaItems, so both fetch the full drama list.
     */
    override fun loadDramaList(context: Context, callback: Function1<in List<DramaInfo>, Unit>) =
        dramas.requestAllDramas(context, callback)

    /**
     * Constant false, so callers never get the main tab mask from this provider.
     */
    override fun isMainTabMaskEnabled(): Boolean = false

    override fun requestDramaDetail(context: Context, ids: List<Long>, callback: Function1<in List<DramaInfo>, Unit>) =
        dramas.requestDramasByIds(context, ids, callback)

    override fun createDramaDetailWidget(
        context: Context, dramaInfo: DramaInfo, adPosition: Int, adSwitch: Int, listener: View.OnClickListener?,
        detailListener: DramaDetailListener?, callback: Function1<in DramaDetailDpWidget, Unit>
    ) {
        // With a null detailListener, the elvis return leaves before the SDK call, so no widget is
        // built and callback is never invoked.
        dramas.createDramaDetail(context, dramaInfo, adPosition, adSwitch, listener, detailListener ?: return, callback)
    }

    /** The Kuaishou list page; its interact listener tells no clicks, so [onDramaClick] is not called by it. */
    override fun createContentPage(
        context: Context?, posId: Long, unlockEpisodes: Int, type: Int, onDramaClick: Function1<in TubeInfo, Unit>?
    ): GZKsContentPage.PageHandle = ksDramas.createKsContentPage(context, posId, type, unlockEpisodes, object : GZKsContentPage.PageListener {
        // The list page's enter, leave, resume and pause events are all dropped.
        override fun onPageEnter(item: ContentItemData?) {}
        override fun onPageLeave(item: ContentItemData?) {}
        override fun onPageResume(item: ContentItemData?) {}
        override fun onPagePause(item: ContentItemData?) {}
    })

    /**
     * Kotlin interface delegation adapts the caller's listeners. The anonymous FeedListener
     * forwards every PageListener method to pageListener, and the PlayListener forwards every
     * VideoListener method to videoListener. A null listener stays null.
     */
    override fun loadContentPage(
        tubeInfo: TubeInfo?, pageListener: GZKsContentPage.PageListener?, videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage = ksDramas.createKsFeedPage(
        tubeInfo,
        pageListener?.let { object : GZKsContentPage.FeedListener, GZKsContentPage.PageListener by it {} },
        videoListener?.let { object : GZKsContentPage.PlayListener, GZKsContentPage.VideoListener by it {} },
        interactListener
    )

    override fun release() = ksDramas.releaseKsCache()

    override fun resume() = ksDramas.refreshKs()

    /**
     * Goes to the lazily made loader, built on the first pause, not to the SDK service that
     * release and resume use.
     */
    override fun pause() = ksPlayer.pausePlayer()

    /** No news channel list is served here. */
    override fun loadNewsChannels(context: Context?, request: NewsRequest?, callback: Function1<in List<*>, Unit>?) {
        // Answers at once on the calling thread with an empty list; a null callback is skipped.
        callback?.invoke(emptyList<Any>())
    }

    /** No Baidu news page is served here. */
    override fun loadNewsFragment(
        context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, type: Int,
        callback: Function2<in Fragment, in Runnable, Unit>?
    ) {}

    /**
     * This is the IDpProvider overload; unlike the empty IContentProvider one above, it hands the
     * request to the SDK's one-tab news widget.
     */
    override fun loadNewsFragment(context: Context?, channel: String?, params: ChannelParams?, callback: Function1<in Fragment, Unit>?) =
        news.buildNewsOneTabWidget(context, channel, params, callback)

    override fun setupDpFragment(fragment: Fragment?, needRefresh: Boolean, type: Int) {
        // A null fragment is ignored; otherwise the SDK applies its config to it.
        fragment?.let { sdk.applyFragmentConfig(it, needRefresh, type) }
    }

    override fun loadDrawWidget(
        context: Context?, hideClose: Boolean, type: Int, controller: DrawPageController,
        callback: Function2<in Fragment, in DrawPageController.PageNavigation, Unit>?
    ) = draws.buildDrawWidget(context, hideClose, type, controller, callback)
}
