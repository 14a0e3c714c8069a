/*
 * Builds news-feed fragments through the DPSdk factory and wraps its callbacks so that content
 * events are reported with a ContentConfig. Each create method builds DPWidgetNewsParams, wraps an
 * inner news listener in ContentNewsListener, picks an ad listener, takes the resulting fragment
 * and sends one report for it. ContentNewsListener and ContentAdListener keep the same config
 * object the caller passed in. They forward most callbacks to their inner listener and add reports
 * on item click, first refresh finish and ad show. The other nested classes add nothing or only
 * call super, and serve as inner or outer listeners.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsTabProvider {

    /**
     * Creates the createNewsTabs fragment. Ads go through PassThroughAdListener, so this path
     * sends no ad-show report, and DefaultNewsListener is the inner news delegate.
     */
    fun createNewsTabs2(config: ContentConfig): Fragment {
        return DPSdk.factory()
            .createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(ContentNewsListener(config, DefaultNewsListener()))
                .adListener(PassThroughAdListener())
        ).fragment.apply {
            // Runs once per call, when the fragment is built rather than when it is shown, and
            // sends a report tagged with config.
            ReportHelper.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(config)
                .send()
        }
    }

    /**
     * Creates a one-channel fragment for the given category with the refresh animation on. Unlike
     * createNewsTabs2, ads are wrapped in ContentAdListener, so each ad show also sends a report.
     */
    fun createSingleTab(channel: String, config: ContentConfig): Fragment {
        return DPSdk.factory()
            .createNewsOneTab(
            DPWidgetNewsParams.obtain()
                .channelCategory(channel)
                .showRefreshAnim(true)
                .listener(ContentNewsListener(config, SingleTabNewsListener()))
                .adListener(ContentAdListener(config, DefaultAdListener()))
        ).fragment.apply {
            ReportHelper.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(config)
                .send()
        }
    }

    /**
     * Decorates another IDPAdListener: each callback that forwards runs the base implementation
     * first, then the wrapped listener, and some callbacks add work on top.
     */
    class ContentAdListener(
        var config: ContentConfig,
        var listener: IDPAdListener
    ) : IDPAdListener() {

        override fun onDPAdClicked(params: Map<String, Any>?) {
            super.onDPAdClicked(params)
            listener.onDPAdClicked(params)
        }

        override fun onDPAdFillFail(map: Map<String, Any>?) {
            super.onDPAdFillFail(map)
            listener.onDPAdFillFail(map)
            map?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdPlayComplete(params: Map<String, Any>?) {
            super.onDPAdPlayComplete(params)
            listener.onDPAdPlayComplete(params)
        }

        override fun onDPAdPlayContinue(params: Map<String, Any>?) {
            super.onDPAdPlayContinue(params)
            listener.onDPAdPlayContinue(params)
        }

        override fun onDPAdPlayPause(params: Map<String, Any>?) {
            super.onDPAdPlayPause(params)
            listener.onDPAdPlayPause(params)
        }

        override fun onDPAdPlayStart(params: Map<String, Any>?) {
            super.onDPAdPlayStart(params)
            listener.onDPAdPlayStart(params)
        }

        override fun onDPAdRequest(map: Map<String, Any>?) {
            super.onDPAdRequest(map)
            map?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
            super.onDPAdRequestFail(code, msg, map)
            listener.onDPAdRequestFail(code, msg, map)
            map?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }
        }

        override fun onDPAdRequestSuccess(map: Map<String, Any>?) {
            super.onDPAdRequestSuccess(map)
            listener.onDPAdRequestSuccess(map)
            map?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdShow(params: Map<String, Any>?) {
            super.onDPAdShow(params)
            listener.onDPAdShow(params)

            // Writes the sourceId read from params into config itself rather than into a copy, so
            // the value stays on the shared config for every later report that uses it. If the key
            // is missing or not a String, sourceId keeps its old value.
            ReportHelper.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(
                    config.apply {
                        (params?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? String)?.let {
                            this.sourceId = it
                        }
                    }
                )
                .send()
        }
    }

    /**
     * Decorates another IDPNewsListener with reporting. Each create call makes a new instance, so
     * its state belongs to one fragment.
     */
    class ContentNewsListener(
        var config: ContentConfig,
        var listener: IDPNewsListener
    ) : IDPNewsListener() {

        /**
         * Stays true until the first onDPRefreshFinish, so later refreshes skip the report.
         */
        private var firstLoad = true

        /**
         * Handles sharing here instead of delegating, by passing two values from params to
         * AppUtils2.shareText. A missing or non-String value throws on the cast and the catch
         * swallows it. True is returned on every path, including null params.
         */
        override fun onDPNewsClickShare(params: Map<String, Any>?): Boolean {
            try {
                params?.apply {
                    val shareContent = this[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    val shareUrl = this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String
                    AppUtils2.shareText(shareUrl, shareContent as String)
                }
            } catch (ex: Exception) {
            }
            return true
        }

        override fun onDPNewsDetailEnter(params: Map<String, Any>?) {
            listener.onDPNewsDetailEnter(params)
        }

        override fun onDPNewsDetailExit(params: Map<String, Any>?) {
            listener.onDPNewsDetailExit(params)
        }

        override fun onDPNewsDetailExitOnce(params: Map<String, Any>?) {
            listener.onDPNewsDetailExitOnce(params)
        }

        override fun onDPNewsDetailLoad() {
            listener.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(params: Map<String, Any>?, data: IDPNativeData?) {
            listener.onDPNewsFavor(params, data)
        }

        /**
         * Returns the inner listener's result unchanged, so the inner listener alone decides the
         * filtering.
         */
        override fun onDPNewsFilter(params: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return listener.onDPNewsFilter(params)
        }

        /**
         * Sends the report, then hands config to DetailPageDurationTracker, then delegates. The
         * tracker therefore already holds this tab's config when the inner listener runs.
         */
        override fun onDPNewsItemClick(params: Map<String, Any>?) {
            ReportHelper.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(config)
                .send()
            DetailPageDurationTracker.setContentConfig(config)
            listener.onDPNewsItemClick(params)
        }

        override fun onDPNewsLike(params: Map<String, Any>?, data: IDPNativeData?) {
            listener.onDPNewsLike(params, data)
        }

        override fun onDPNewsOtherA(params: Map<String, Any>?) {
            listener.onDPNewsOtherA(params)
        }

        override fun onDPNewsOtherB(params: Map<String, Any>?) {
            listener.onDPNewsOtherB(params)
        }

        override fun onDPNewsOtherC(params: Map<String, Any>?) {
            listener.onDPNewsOtherC(params)
        }

        override fun onDPNewsOtherD(params: Map<String, Any>?) {
            listener.onDPNewsOtherD(params)
        }

        override fun onDPNewsOtherE(params: Map<String, Any>?) {
            listener.onDPNewsOtherE(params)
        }

        override fun onDPNewsScrollTop(params: Map<String, Any>?) {
            listener.onDPNewsScrollTop(params)
        }

        override fun onDPNewsVideoDetailOrientation(params: Map<String, Any>?) {
            listener.onDPNewsVideoDetailOrientation(params)
        }

        /**
         * Example: refreshes 1, 2 and 3 call the inner listener three times but send the report
         * only on refresh 1.
         */
        override fun onDPRefreshFinish() {
            if (firstLoad) {
                firstLoad = false
                ReportHelper.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
            }
            listener.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            listener.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(params: Map<String, Any>?) {
            listener.onDPRelatedNewsClick(params)
        }

        override fun onDPStickView(context: Context, parent: ViewGroup?): View? {
            return listener.onDPStickView(context, parent)
        }

        override fun onDPVideoContinue(params: Map<String, Any>?) {
            listener.onDPVideoContinue(params)
        }

        override fun onDPVideoOver(params: Map<String, Any>?) {
            listener.onDPVideoOver(params)
        }

        override fun onDPVideoPause(params: Map<String, Any>?) {
            listener.onDPVideoPause(params)
        }

        override fun onDPVideoPlay(params: Map<String, Any>?) {
            listener.onDPVideoPlay(params)
        }
    }

    /**
     * Empty subclasses that add nothing to the SDK base classes; they fill the inner-delegate slot
     * of the wrappers above.
     */
    class DefaultNewsListener : IDPNewsListener()
    class DefaultAdListener : IDPAdListener()
    class SingleTabNewsListener : IDPNewsListener()

    /**
     * Every override only calls super, so behavior matches the bare IDPAdListener base class.
     */
    class PassThroughAdListener : IDPAdListener() {
        override fun onDPAdClicked(params: Map<String, Any>?) {
            super.onDPAdClicked(params)
        }

        override fun onDPAdFillFail(params: Map<String, Any>?) {
            super.onDPAdFillFail(params)
        }

        override fun onDPAdPlayComplete(params: Map<String, Any>?) {
            super.onDPAdPlayComplete(params)
        }

        override fun onDPAdPlayContinue(params: Map<String, Any>?) {
            super.onDPAdPlayContinue(params)
        }

        override fun onDPAdPlayPause(params: Map<String, Any>?) {
            super.onDPAdPlayPause(params)
        }

        override fun onDPAdPlayStart(params: Map<String, Any>?) {
            super.onDPAdPlayStart(params)
        }

        override fun onDPAdRequest(params: Map<String, Any>?) {
            super.onDPAdRequest(params)
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, params: Map<String, Any>?) {
            super.onDPAdRequestFail(code, msg, params)
        }

        override fun onDPAdRequestSuccess(params: Map<String, Any>?) {
            super.onDPAdRequestSuccess(params)
        }

        override fun onDPAdShow(params: Map<String, Any>?) {
            super.onDPAdShow(params)
        }
    }

}
