/*
 * Fetches dramas from the SDK factory and builds detail widgets for them. Paged loading recurses
 * through requestAllDramaPage into requestAllDrama until a page comes back empty. The by-ID
 * requests retry failures on a main-looper Handler and keep a separate counter for each request
 * kind. fromDPDrama turns each DPDrama into a DramaInfo that keeps the SDK object, and
 * createDramaDetailWidget later casts that object back to build the widget.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.StringDecoder

/**
 * Manages loading of drama (short video) content from the CSJ SDK.
 * Provides methods to fetch drama lists and create drama detail widgets.
 */
class DramaLoader {

    /**
     * Counts failures for requestDramaById and is shared by every call on this instance;
     * retryRequestDramaById raises it, and it goes back to 0 on success or when retries run out.
     */
    private var dramaIdRetryCount = 0
    /**
     * Main-looper Handler created on first use; it holds at most one pending single-ID retry,
     * because every request and every scheduling clears it first.
     */
    private val dramaIdRetryHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * A separate counter for requestDramaByIds, so batch and single-ID retries do not use up each
     * other's budget.
     */
    private var dramaIdsRetryCount = 0
    private val dramaIdsRetryHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Fetches all dramas from page 1. Recursively paginates until no more data.
     */
    fun requestAllDramaFromStart(callback: (List<DramaInfo>) -> Unit) {
        // A new list collects every page of a run, and the limit of Integer.MAX_VALUE asks for the
        // largest page the SDK will return.
        requestAllDramaPage(page = 1, allDramas = mutableListOf(), callback = callback)
    }

    /**
     * Fetches a single drama by ID with automatic retry on failure.
     * Retries up to 3 times with 200ms delay between attempts.
     */
    fun requestDramaById(requestId: Long, callback: (DramaInfo?) -> Unit) {
        // Clearing the handler first drops any retry still pending from an earlier call, so the
        // new request replaces it, but the retry counter is not reset here.
        dramaIdRetryHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(listOf(requestId), object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                // message text is built but not used further
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                // Success resets the shared counter, so the next call starts with a full retry
                // budget.
                dramaIdRetryCount = 0
                dramaIdRetryHandler.removeCallbacksAndMessages(null)
                // Only the first returned drama is used, and an empty or null list gives
                // callback(null) through fromDPDrama.
                val item = dataList?.firstOrNull()
                callback(fromDPDrama(item))
            }

            override fun onError(code: Int, msg: String?) {
                // message text is built but not used further
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                val maxRetryCount = 3
                // Trace: the first failure sees count 0 and schedules a retry in 200 ms, and
                // retryRequestDramaById issues it and raises the count to 1. This repeats until a
                // failure sees 3 and delivers null, which makes one first attempt plus three
                // retries when the answer arrives after retryRequestDramaById returns.
                if (dramaIdRetryCount < maxRetryCount) {
                    dramaIdRetryHandler.removeCallbacksAndMessages(null)
                    dramaIdRetryHandler.postDelayed({
                        retryRequestDramaById(requestId, callback)
                    }, 200L)
                } else {
                    dramaIdRetryHandler.removeCallbacksAndMessages(null)
                    // Giving up resets the counter, so a later call still gets its retries.
                    dramaIdRetryCount = 0
                    callback(null)
                }
            }
        })
    }

    /**
     * Fetches a batch of dramas by their IDs with automatic retry on failure.
     * Retries up to 3 times with 200ms delay between attempts.
     */
    fun requestDramaByIds(ids: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        // Uses the same cancel-then-request pattern as requestDramaById, with the batch handler
        // and counter.
        dramaIdsRetryHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(ids, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                // message text is built but not used further
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                dramaIdsRetryCount = 0
                dramaIdsRetryHandler.removeCallbacksAndMessages(null)
                // Dramas that fromDPDrama cannot convert are skipped, so the result may be shorter
                // than ids, and a null list gives an empty result.
                val dramaList = mutableListOf<DramaInfo>()
                dataList?.forEach { drama ->
                    fromDPDrama(drama)?.let { dramaList.add(it) }
                }
                callback(dramaList)
            }

            override fun onError(code: Int, msg: String?) {
                // message text is built but not used further
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                val maxRetryCount = 3
                // Allows up to three retries 200 ms apart, counted as in requestDramaById, and
                // every retry reuses the same ids and callback.
                if (dramaIdsRetryCount < maxRetryCount) {
                    dramaIdsRetryHandler.removeCallbacksAndMessages(null)
                    dramaIdsRetryHandler.postDelayed({
                        retryRequestDramaByIds(ids, callback)
                    }, 200L)
                } else {
                    dramaIdsRetryCount = 0
                    dramaIdsRetryHandler.removeCallbacksAndMessages(null)
                    // After the last failure the caller gets an empty list, the same as a
                    // successful request that found nothing.
                    callback(mutableListOf())
                }
            }
        })
    }

    /**
     * Creates a DramaDetailDpWidget wrapped in DramaWidgetWrapper for playing drama content.
     */
    fun createDramaDetailWidget(
        drama: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        leftTopTips: View.OnClickListener?,
        listener: DramaDetailListener
    ): DramaDetailDpWidget {
        // The cast throws unless csjDrama holds the DPDrama that fromDPDrama stored there.
        val sdkDrama = drama.csjDrama as DPDrama
        // The starting index is DramaInfo.current, which fromDPDrama fills from the SDK index, so
        // changing current beforehand selects another starting episode.
        val builder = DPSdk.factory().createDramaDetail(
            DPWidgetDramaDetailParams.obtain()
                .id(sdkDrama.id)
                .index(drama.current)
                .detailConfig(
                    DPDramaDetailConfig.obtain(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ).apply {
                        this.bottomOffset(bottomOffset)
                        infiniteScrollEnabled(false) // 列表到最后一个短剧之后是否继续连播
                        this.scriptTipsTopMargin(scriptTipsTopMargin) // 短剧剧名提示文本控件位置
                        // The top-left tips are hidden only when no click listener is given;
                        // otherwise the listener is passed along for them.
                        hideLeftTopTips(
                            leftTopTips == null,
                            leftTopTips
                        )
                        hideMore(true)
                        // Each widget gets its own adapter, which sends SDK events to the caller's
                        // DramaDetailListener.
                        this.listener(DramaListenerAdapter(listener))
                    }
                )
        )
        // The SDK widget is returned behind DramaWidgetWrapper, so callers see the
        // DramaDetailDpWidget interface.
        return DramaWidgetWrapper(builder)
    }

    private fun requestAllDramaPage(
        page: Int,
        allDramas: MutableList<DramaInfo>,
        callback: (List<DramaInfo>) -> Unit
    ) {
        // Trace: if pages 1 and 2 return dramas and page 3 returns none, the callback gets pages 1
        // and 2 in order. An error page also arrives as empty and ends the run with whatever was
        // already gathered.
        requestAllDrama(
            page = page,
            limit = Integer.MAX_VALUE,
        ) { list ->
            if (list.isEmpty()) {
                // message text is built but not used further
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                callback(allDramas)
            } else {
                allDramas.addAll(list)
                // The next page is requested only from inside this callback, so pages load one at
                // a time and in order.
                requestAllDramaPage(page + 1, allDramas, callback)
            }
        }
    }

    /**
     * Fetches a single page, and DramaListCallback maps the results to DramaInfo and turns errors
     * into an empty list.
     */
    fun requestAllDrama(
        page: Int,
        limit: Int,
        callback: (List<DramaInfo>) -> Unit
    ) {
        DPSdk.factory().requestAllDrama(
            /* page = */ page,
            /* limit = */ limit,
            true,
            /* callback = */ DramaListCallback(callback)
        )
    }

    private fun retryRequestDramaById(requestId: Long, callback: (DramaInfo?) -> Unit) {
        // This re-enters requestDramaById, which clears the handler but keeps the count, and the
        // increment that follows then counts this retry.
        requestDramaById(requestId, callback)
        dramaIdRetryCount++
    }

    private fun retryRequestDramaByIds(ids: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        requestDramaByIds(ids, callback)
        dramaIdsRetryCount++
    }

    companion object {
        /**
         * A null drama gives null; otherwise the fields are copied from the SDK drama, and
         * csjDrama keeps the SDK object itself for createDramaDetailWidget.
         */
        fun fromDPDrama(drama: DPDrama?): DramaInfo? {
            return drama?.let {
                DramaInfo().apply {
                    id = it.id
                    title = it.title
                    coverImage = it.coverImage
                    status = it.status
                    total = it.total
                    // current takes the SDK index, which createDramaDetailWidget passes back as
                    // the starting index.
                    current = it.index
                    type = it.type
                    description = it.desc
                    scriptName = it.scriptName
                    scriptAuthor = it.scriptAuthor
                    csjDrama = it
                }
            }
        }
    }

}
