/*
 * Implements the third-party content service interfaces as a routed provider covering news tab
 * widgets, draw widgets, drama lookups and Ks content pages. Nearly every call is forwarded
 * unchanged to the PangleContentADHelper singleton. The two news builders first turn ChannelParams
 * into a ContentConfig through createContentConfig, then send a report carrying that config before
 * building. initContentSdk sets up the helper and AdSdk only when AccountManager reports it is
 * ready to show. switchProvider asks ComponentManager to move from the current provider to
 * PROVIDER_ID.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AccountManager
import unnamed.AdSdk
import unnamed.AppUtils2
import unnamed.ChannelParams
import unnamed.ConfigHolder2
import unnamed.DownloadConstants
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.DrawPageController
import unnamed.FeatureFlags2
import unnamed.RecyclerSpaceHelper
import unnamed.ReportHelper
import unnamed.StringDecoder
import unnamed.TubeInfo

/**
 * The route annotation registers the class under this path, so callers obtain it by route lookup
 * rather than by constructing it.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService,
    IThirdGGSdkService.DramaService {

    companion object {
        /**
         * Target identifier handed to ComponentManager.switchProvider when this provider is
         * selected.
         */
        private const val PROVIDER_ID = 1000006
    }

    override fun init(p0: Context?) {}

    override fun buildNewsTabsWidget(
        p0: Context?,
        p1: ChannelParams?,
        p2: Function1<in Fragment, Unit>?
    ) {
        // Context and fragment callback are required; if either is null the call returns before
        // any report is sent or params are changed, while a null ChannelParams is allowed.
        p0 ?: return
        p2 ?: return

        // Mutates the caller's ChannelParams by replacing its channel ids with an empty list, so
        // the config built next carries that empty list; with null params this is skipped and the
        // config's channelIds is null.
        p1?.also {
            it.channelIds = arrayListOf()
        }
        val contentConfig = createContentConfig(p1)
        // The report goes out before the helper builds the widget, so it is sent even if the build
        // step later throws.
        ReportHelper.newBuilder(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
            .withContent(contentConfig)
            .send()


        PangleContentADHelper.getInstance().buildNewsTabsWidget(p0, contentConfig, p2)
    }

    /**
     * Tag and name are decoded from byte arrays on every call; nothing is cached between calls.
     */
    override fun getProviderTag(): String {
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun getProviderName(): String {
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun initContentSdk(p0: Context?) {
        // Both content and ad initialisation are skipped when the account manager is not ready or
        // when the context is null.
        if (AccountManager.getInstance().isReadyToShow()) {
            p0?.also {
                PangleContentADHelper.getInstance().initPangleContent(it)

                // The ad SDK config is enabled according to FeatureFlags2.getSound(), and AdSdk
                // receives the application object rather than the passed context.
                val config = ConfigHolder2.builder()
                    .setEnabled(FeatureFlags2.getSound())
                    .build()
                AdSdk.init(AppUtils2.getApplication(), config)
            }
        }
    }

    override fun buildNewsOneTabWidget(
        p0: Context?,
        p1: String?,
        p2: ChannelParams?,
        p3: Function1<in Fragment, Unit>?
    ) {

        // Context, tab id and callback must all be non-null or the call returns silently.
        p0 ?: return
        p1 ?: return
        p3 ?: return

        // Channel ids become a one-element list holding the tab id, so a single id p1 yields a
        // list containing only p1; with null params the config gets null channel ids, yet p1 is
        // still passed to the helper.
        p2?.also {
            it.channelIds = arrayListOf(p1)
        }

        val contentConfig = createContentConfig(p2)
        ReportHelper.newBuilder(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
            .withContent(contentConfig)
            .send()

        PangleContentADHelper.getInstance().buildNewsOneTabWidget(p0, p1, contentConfig, p3)
    }

    override fun refreshKs() {
        PangleContentADHelper.getInstance().refreshKs()
    }

    override fun releaseKsCache() {
        PangleContentADHelper.getInstance().releaseKsCache()
    }

    override fun onDestroyKs() {
        PangleContentADHelper.getInstance().onDestroyKs()
    }

    override fun preloadKsDrama(p0: Context?, p1: Long) {

    }

    override fun requestDramaPage(
        p0: Context,
        p1: Int,
        p2: Int,
        p3: Function1<in List<DramaInfo>, Unit>
    ) {
        PangleContentADHelper.getInstance().requestDramaPage(p0, p1, p2, p3)
    }

    override fun requestDramaById(
        p0: Context,
        p1: Long,
        p2: Function1<in DramaInfo, Unit>
    ) {
        PangleContentADHelper.getInstance().requestDramaById(p0, p1, p2)
    }

    override fun requestDramasByIds(
        p0: Context,
        p1: List<Long>,
        p2: Function1<in List<DramaInfo>, Unit>
    ) {
        PangleContentADHelper.getInstance().requestDramasByIds(p0,p1, p2)
    }

    override fun createDramaDetail(
        context: Context,
        dramaInfo: DramaInfo,
        adPosition: Int,
        adSwitch: Int,
        listener: View.OnClickListener?,
        listener2: DramaDetailListener,
        callBack: Function1<in DramaDetailDpWidget, Unit>
    ) {
        PangleContentADHelper.getInstance()
            .createDramaDetail(context, dramaInfo, adPosition, adSwitch, listener, listener2,
                callBack)
    }

    /**
     * Passes the current provider as source and PROVIDER_ID as target, so calling it while this
     * provider is already current passes the same id twice.
     */
    override fun switchProvider() {
        ComponentManager.getInstance()
            .switchProvider(ComponentManager.getInstance().getCurrentProvider(), PROVIDER_ID)
    }

    override fun requestKsDramaById(
        p0: Context,
        p1: Long,
        p2: Function1<in List<TubeInfo>, Unit>?
    ) {
        PangleContentADHelper.getInstance().requestKsDramaById(p0, p1, p2)
    }

    override fun requestKsDramaIds(
        p0: Context,
        p1: Long,
        p2: List<Long>,
        p3: Function1<in List<TubeInfo>, Unit>?
    ) {
        PangleContentADHelper.getInstance().requestKsDramaIds(p0, p1, p2, p3)
    }

    override fun requestAllDramas(
        p0: Context,
        p1: Function1<in List<DramaInfo>, Unit>
    ) {
        PangleContentADHelper.getInstance()
            .requestAllDramas(p0, p1)
    }

    /**
     * Personal recommendation state is read and written through DPUpdate directly, bypassing the
     * helper.
     */
    override fun getPersonRec() = DPUpdate.getPersonRec()

    override fun setPersonalRec(p0: Boolean) {
        DPUpdate.setPersonalRec(p0)
    }

    override fun getSdkType(): Int {
        return 3010003
    }

    override fun createKsContentPage(
        p0: Context?,
        p1: Long,
        p2: Int,
        p3: Int,
        p4: GZKsContentPage.PageListener
    ): GZKsContentPage.PageHandle {
        return PangleContentADHelper.getInstance().createKsContentPage(p0, p1, p2, p3, p4)
    }

    override fun queryKsDramaRange(
        context: Context,
        arg1: Long,
        arg2: Long,
        successCallback: Function1<in TubeInfo?, Unit>?
    ) {
     return PangleContentADHelper.getInstance().queryKsDramaRange(context,arg1,arg2,successCallback)
    }

    override fun requestKsDramaList(
        p0: Context,
        p1: Long,
        p2: Int,
        p3: Int,
        p4: Function1<in List<TubeInfo>, Unit>
    ) {
        return PangleContentADHelper.getInstance().requestKsDramaList(p0,p1,p2,p3,p4)
    }

    override fun createKsFeedPage(
        p0: TubeInfo?,
        p1: GZKsContentPage.FeedListener?,
        p2: GZKsContentPage.PlayListener?,
        p3: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHandle {
        return PangleContentADHelper.getInstance().createKsFeedPage(p0, p1, p2, p3)
    }

    override fun applyFragmentConfig(
        fragment: Fragment,
        isNightMode: Boolean,
        configColor: Int
    ) {
        // A RecyclerSpaceHelper is created for the fragment and released in the same expression,
        // so no reference to it is kept.
        RecyclerSpaceHelper.create(fragment, isNightMode, configColor).release()
    }

    override fun buildDrawWidget(
        p0: Context?,
        p1: Boolean,
        p2: Int,
        p3: DrawPageController,
        p4: Function2<in Fragment, in DrawPageController.PageNavigation, Unit>?
    ) {
        // A null context or page callback returns before the helper is reached; the controller p3
        // cannot be null by its type.
        if(p0==null || p4==null)return
        PangleContentADHelper.getInstance()
            .buildDrawWidget(p0, p1, p2, p3, p4)
    }


    /**
     * Copies position id, position name, channel ids and session id from the params, each becoming
     * null when params is null, while prdId always comes from DownloadConstants whatever the
     * params hold.
     */
    private fun createContentConfig(p1: ChannelParams?): ContentConfig {
        val contentConfig = ContentConfig()

        contentConfig.contentPosId = p1?.contentPosId

        contentConfig.contentPosName = p1?.contentPosName
        contentConfig.prdId = DownloadConstants.PRD_ID
        contentConfig.channelIds = p1?.channelIds
        contentConfig.sessionId = p1?.sessionId
        return contentConfig
    }


}
