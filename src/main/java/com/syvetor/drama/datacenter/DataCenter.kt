/*
 * Keeps one lazily created DataCenter that caches the user index response, drama lists and balance
 * data in memory, copies parts of them into JsonStore through saveCache, and answers
 * callback-style queries. Many getters first use an in-memory field, sometimes a parsed JsonStore
 * entry, and otherwise call requestIndexNeedConfig, whose response handleResponse copies into the
 * fields before the callback reads them again. Drama lists come from zipping the drama provider's
 * list with that config request, and buildSceneInfo turns the infos into DramaItems. AtomicBoolean
 * flags paired with CopyOnWriteArrayList queues merge concurrent callers into one request. Reward,
 * ticket and statistics responses write balance and progress back into memory and JsonStore.
 */
package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppUtils2 as AppUtils
import unnamed.AppUtils2
import unnamed.BigDecimalUtils
import unnamed.AppConfig2
import unnamed.CenterData
import unnamed.ContentItemData
import unnamed.DateUtil
import unnamed.DebugUtils
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaItem.EpisodeItem
import unnamed.JsonStore
import unnamed.LocalPrefsStore
import unnamed.MovieTicketBalanceBean
import unnamed.PagedResult
import unnamed.RedpackConfig
import unnamed.ResultData
import unnamed.ServerTimeClock2
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.TaskLists
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserInfo3
import unnamed.UserInfo4
import unnamed.UserInfo4.BalanceInfo
import unnamed.UserInfo4.UserStatisticalData
import unnamed.UserInfo4.ViewDramaDetail
import unnamed.UserInfo4.WithdrawInfo
import unnamed.UserProfile

/**
 * All cached state lives in plain instance fields with no locking; only the loading flags and the
 * callback queues use concurrent types, so field reads and writes from the io scheduler,
 * TaskExecutor and posted tasks are not ordered against each other.
 */
class DataCenter {

    /**
     * Holds the singleton accessors, response handlers that take the center as an explicit
     * parameter, small callback adapters and constants; the handlers touch the center's private
     * fields directly, which Kotlin allows from the companion.
     */
    companion object {
        /**
         * The default lazy delegate is synchronized, so only one DataCenter is built, on first
         * access, and its init block that removes a JsonStore entry runs only that one time.
         */
        val dataCenterHolder: DataCenter by lazy { DataCenter() }

        /**
         * instance, getInstance() and get() all hand back the same object held by
         * dataCenterHolder; the JvmName keeps the property getter from clashing with the
         * getInstance() function on the JVM.
         */
        val instance: DataCenter
            @JvmName("instanceValue") get() = dataCenterHolder

        @JvmStatic
        fun getInstance(): DataCenter = dataCenterHolder

        fun get(): DataCenter = instance

        // Bodies of the lambdas above, under the names they are called by.
        private fun deliverList(list: List<DramaItem>, callback: (List<DramaItem>) -> Unit) {
            callback.invoke(list)
        }

        private fun onThrowableError(callback: (List<DramaItem>) -> Unit) {
            // A failed drama-list load reaches the caller as an empty list, so callers cannot tell
            // an error from a list that has no entries.
            callback.invoke(ArrayList())
        }

        /**
         * Errors from the drama-list zip in loadDramaList end up here; the Throwable is not passed
         * on.
         */
        private fun onZipError(callback: (List<DramaItem>) -> Unit, error: Throwable) = postThrowableError(callback, error)

        private fun onVolleyError(callback: ((String) -> Unit)?) = invokeWithMessage(callback)

        private fun onRequestError(callback: (List<DramaInfo>) -> Unit) {
            callback.invoke(ArrayList())
        }

        /**
         * Cached provider infos go through filterDramaInfos, which is copyList, so the caller gets
         * a new list holding the same DramaInfo objects.
         */
        private fun deliverCachedCsjItems(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) =
            invokeWithFiltered(callback, center, list)

        /**
         * Runs as a posted task for callers that arrive while a provider request is in flight; the
         * callback is then answered together with the request that is already running.
         */
        private fun addCsjCallback(center: DataCenter, callback: (List<DramaInfo>) -> Unit) {
            center.csjCallbacks.add(callback)
        }

        private fun deliverMappedList(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) =
            center.deliverCopiedList(callback, center, list)

        private fun deliverTicketBalance(onSuccess: ((MovieTicketBalanceBean) -> Unit)?, bean: MovieTicketBalanceBean) {
            onSuccess?.invoke(bean)
        }

        private fun deliverTicketFailure(onFail: ((String) -> Unit)?) = callbackDefaultText(onFail)

        /**
         * Used on the error path of getDramaIndex: every queued index callback receives 1 and the
         * busy flag is released.
         */
        private fun drainIntCallbacks(center: DataCenter) = center.clearInt(center)

        private fun invokeWithEmpty(callback: (List<DramaInfo>) -> Unit) = deliverEmptyList(callback)

        private fun notifyEmpty(m: ((Any?) -> Unit)?) {
            m?.invoke(null)
        }

        private fun notifyNull(m: (Any?) -> Unit) = invokeWithNull(m)

        /**
         * notifyEmpty2 and notifyReady both deliver CODE_FAIL, which is 2, to an Int callback;
         * they are the failure paths of the award handlers.
         */
        private fun notifyEmpty2(m: ((Int) -> Unit)?) = notifyInt(m, CODE_FAIL)

        private fun notifyReady(m: ((Int) -> Unit)?) = notifyInt(m, CODE_FAIL)

        private fun notifyEmpty3(m: ((String) -> Unit)?) = invokeWithFixedText(m)

        private fun notifyMessage(m: ((String) -> Unit)?) = invokeWithFixedText(m)

        private fun invokeCallback2(m: ((Int) -> Unit)?, value: Int) = notifyInt(m, value)

        private fun notifyFailure(callback: (Boolean) -> Unit) {
            callback.invoke(false)
        }

        /**
         * Overload for the drama-detail zip in loadDramaDetails; like onZipError it turns the
         * Throwable into an empty list.
         */
        private fun notifyFailure(callback: (List<DramaItem>) -> Unit, error: Throwable) = postThrowableError(callback, error)

        @JvmName("onLoadAdError")
        private fun onRequestError(center: DataCenter, redirect: ((String) -> Unit)?, error: VolleyError) = postVolleyError(redirect, error)

        private fun notifyParseFailure(callback: (RedpackConfig?) -> Unit) {
            callback.invoke(null)
        }

        private fun onVolleyFailure(onFailure: ((String) -> Unit)?, error: VolleyError) = postVolleyError(onFailure, error)

        private fun onIndexError(callback: (String) -> Unit, error: VolleyError) = postVolleyError(callback, error)

        /**
         * The VolleyError is dropped; a failed index-config request is reported to the waiting
         * callback only as false.
         */
        private fun onNeedConfigError(callback: (Boolean) -> Unit, error: VolleyError) {
            ThreadHelper.runOnMainThreadImmediately { notifyFailure(callback) }
        }

        /**
         * Passes the elapsedRealtime captured before the request was sent, which handleResponse
         * compares with expiryTime and saveCache compares with lastSaveTime.
         */
        private fun onNeedConfigLoaded(requestTime: Long, center: DataCenter, callback: (Boolean) -> Unit, isOpen: Boolean, json: JSONObject?) =
            center.handleResponse(requestTime, center, callback, isOpen, json)

        private fun postBalanceInfo(callback: (UserInfo4.BalanceInfo) -> Unit, info: UserInfo4.BalanceInfo) = deliverBalanceInfo(callback, info)

        /**
         * Runs as a posted task from getDramaIndex when another index request was already busy.
         */
        private fun runPendingCallbacks(callback: ((Int) -> Unit)?, center: DataCenter) = enqueueOrRequestIndex(callback, center)

        private fun handleRequestError(center: DataCenter, error: VolleyError) = onCallbackRequestError(center, error)

        /**
         * receiveAward2 wraps the String failure callback into an Int callback that ignores the
         * code and delivers the fixed text from callbackDefaultText instead.
         */
        private fun receiveAward2(center: DataCenter, onSuccess: ((UserInfo3) -> Unit)?, onFailure: ((String) -> Unit)?, json: JSONObject?) =
            onReceiveAward2Result(center, onSuccess, { callbackDefaultText(onFailure) }, json)

        /**
         * Reads listMode, which handleResponse fills from lotteryAndLevelWithdrawVersion.
         */
        private fun getLotteryVersion(center: DataCenter): Int = center.listMode

        private fun getServerConfig(center: DataCenter): UserInfo4.UserStatisticalData? = center.configCache

        private fun formatBalanceValue(center: DataCenter, info: UserInfo4.BalanceInfo, value: String): String = formatAmount(center, info, value)

        /**
         * 30 * 1000 = 30,000 ms, the default drama cache window used by requestDramaListHistory,
         * fetchList and loadListWithDefaults.
         */
        const val CACHE_DURATION_MS = 30 * 1000L

        const val STATE_READY = 1

        /**
         * 30 * 60 * 1000 = 1,800,000 ms, passed as the window by searchDrama,
         * requestUserMovieTicket and requestUserStatisticalData.
         */
        private const val CACHE_TTL_MS = 30 * 60 * 1000L

        const val LONG_MIN = Long.MIN_VALUE

        /**
         * Delivered to Int callbacks when an award response has no data; callers compare against
         * this value.
         */
        const val CODE_FAIL = 2

        /**
         * 10 * 60 * 1000 = 600,000 ms.
         */
        private const val CACHE_REFRESH_MS = 10 * 60 * 1000L

        const val LONG_MAX = Long.MAX_VALUE

        private val DECODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Zip result handler for loadDramaList: a null list becomes an empty list; otherwise a
         * cached list younger than interval is served again, and only a miss replaces the cache
         * with the fresh list.
         */
        private fun onDramaListZipped(callback: (List<DramaItem>) -> Unit, center: DataCenter, interval: Long, list: List<DramaItem>?) {
            if (list == null) {
                callback.invoke(ArrayList())
            } else {
                val cached = center.dramaItems
                // isWithinWindow needs dramaListTime above 0, so the first load (dramaListTime
                // starts at -1) always misses; with interval = 30,000 and a list stored 10 s ago
                // this branch answers from dramaItems.
                if (cached != null && center.isWithinWindow(interval, center.dramaListTime)) {
                    // 收集配置中需要排除的剧 id
                    val excludedIds = ArrayList<String>()
                    // Exclusions are read again from the current balanceInfo on every cache hit,
                    // so ids excluded by a config that arrived after the list was cached are still
                    // removed.
                    center.balanceInfo?.dramaTypeConfigs?.forEachIndexed { _, group ->
                        if (group != null) {
                            excludedIds.addAll(group.excludeIds)
                        }
                    }
                    val result = ArrayList<DramaItem>()
                    for (item in cached) {
                        if (!excludedIds.contains(item.gzdpDrama.id.toString())) {
                            // Each returned entry passes through DramaItem.copyOf, so edits made
                            // by the caller are not applied to the entries kept in dramaItems.
                            result.add(DramaItem.copyOf(item))
                        }
                    }
                    callback.invoke(result)
                    return
                }
                // The timestamp is set before the list is stored; the fresh list was already
                // filtered against exclusions in buildSceneInfo, which is why this path does not
                // filter again.
                center.dramaListTime = SystemClock.elapsedRealtime()
                val copies = ArrayList<DramaItem>()
                for (item in list) {
                    copies.add(DramaItem.copyOf(item))
                }
                // The cache keeps the list that came out of the zipper while the caller gets the
                // copyOf versions built just above.
                center.dramaItems = list
                callback.invoke(copies)
            }
        }

        /**
         * The Throwable is not passed on; the callback receives an empty list through a posted
         * task.
         */
        private fun postThrowableError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ThreadHelper.runOnMainThreadImmediately { onThrowableError(callback) }
        }

        private fun invokeWithMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithDrama(callback: (DramaItem) -> Unit, item: DramaItem) {
            callback.invoke(item)
        }

        /**
         * Any Volley failure becomes a posted call with the fixed text from invokeWithMessage; the
         * error details are not forwarded.
         */
        private fun postVolleyError(callback: ((String) -> Unit)?, error: VolleyError) {
            ThreadHelper.runOnMainThreadImmediately { onVolleyError(callback) }
        }

        private fun invokeWithNotice(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun postRequestError(callback: (List<DramaInfo>) -> Unit, error: VolleyError) {
            ThreadHelper.runOnMainThreadImmediately { onRequestError(callback) }
        }

        private fun invokeWithFiltered(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            callback.invoke(center.filterDramaInfos(list))
        }

        private fun postList(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            ThreadHelper.runOnMainThreadImmediately { deliverList(list, callback) }
        }

        private val DECODED_TAG: String = unnamed.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        /**
         * Same as loadList but with the window defaulting to CACHE_DURATION_MS (30,000 ms); both
         * end in getFilteredList.
         */
        fun loadListWithDefaults(
            center: DataCenter,
            param1: Long = CACHE_DURATION_MS,
            param2: List<String>,
            param3: Int,
            param4: String,
            param5: List<UserInfo4.ConfigInfo.DramaType.SpecialIdxConfig>,
            param6: List<unnamed.DramaItem>
        ): List<unnamed.DramaItem> = center.getFilteredList(
            param1, param2, param3, param4, param5,
            param6
        )

        // Applies a page-load response; for code 2 the callback depends on whether the statistics changed.
        private fun handleLoadResult(
            center: DataCenter,
            code: Int,
            item: unnamed.DramaItem,
            m: ((String) -> Unit)?,
            m3: ((Int) -> Unit)?,
            root: JSONObject?
        ) {
            // Handler for the loadAd report: the nested response object drives page state, drama
            // source type, statistics and view history, and its absence counts as a failure.
            val arr = root?.optJSONObject(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (arr != null) {
                // addedCount defaults to 0 when the field is missing and is the value handed to
                // the Int callback.
                val addedCount = arr.optInt(
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    0
                )
                // The two ints go to pageNumber and loadingState through savePageState, each
                // defaulting to 0 when missing.
                center.savePageState(
                    arr.optInt(
                        unnamed.StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        0
                    ),
                    arr.optInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                )
                // -1 is the "not present" default, and setCachedCount ignores -1, so a response
                // without the field keeps the current drama source type.
                center.setCachedCount(
                    arr.optInt(
                        unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        -1
                    )
                )
                // Statistics parsing and the callbacks share one try; any exception here is
                // swallowed, so view details and applyEntries below still run.
                try {
                    val config = JSON.parseObject(
                        arr.optString(
                            unnamed.StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        ), UserInfo4.UserStatisticalData::class.java
                    )
                    // For code 2 the result depends on whether the statistics changed: an
                    // unchanged dataTime delivers the fixed text to m, a new dataTime delivers
                    // addedCount. When configCache is null, no callback runs for code 2.
                    if (code == 2) {
                        val cached = center.configCache
                        if (cached != null) {
                            if (cached.dataTime == config.dataTime) {
                                unnamed.ThreadHelper.runOnMainThreadImmediately { notifyMessage(m) }
                            } else {
                                unnamed.ThreadHelper.runOnMainThreadImmediately {
                                    notifyInt(
                                        m3,
                                        addedCount
                                    )
                                }
                            }
                        }
                    } else {
                        // Any code other than 2 reports addedCount directly without comparing
                        // statistics.
                        unnamed.ThreadHelper.runOnMainThreadImmediately {
                            invokeCallback2(
                                m3,
                                addedCount
                            )
                        }
                    }
                    // The new statistics are stored only after the comparison above, so the
                    // dataTime check at that point used the previously cached value.
                    center.updateStatisticalData(config, arr.optJSONObject(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } catch (ignored: Exception) {
                }
                // View history is replaced in memory and in JsonStore before applyEntries, so the
                // item is refreshed from the new history.
                center.cacheViewDetails(
                    JSON.parseArray(
                        arr.optString(
                            unnamed.StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        ), UserInfo4.ViewDramaDetail::class.java
                    ), arr.optJSONArray(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                // true also copies lastViewNo into gzdpDrama.current.
                center.applyEntries(item, true)
            } else {
                // Without the nested object the failure text is posted and the page count is
                // stepped back by one but kept at or above 0: 3 becomes 2, and 0 stays 0.
                unnamed.ThreadHelper.runOnMainThreadImmediately { notifyEmpty3(m) }
                val prevPage = center.pageNumber
                center.savePageState(if (prevPage - 1 >= 0) prevPage - 1 else 0, center.loadingState)
            }
        }

        /**
         * Returns filter, which holds the FastAdConfig taken from the last index response.
         */
        fun getActivityConfig(center: DataCenter): UserInfo4.FastAdConfig? = center.filter

        private fun deliverResult(m: (unnamed.RedpackConfig) -> Unit, cfg: unnamed.RedpackConfig) {
            m.invoke(cfg)
        }

        /**
         * Award response handler used by requestAppInfo: updates the balance, keeps the user level
         * in signDays, formats two amounts and then hands the item on through
         * ReceiveAward2Callback.
         */
        private fun onReceiveAward2Result(
            center: DataCenter,
            m: ((UserInfo3) -> Unit)?,
            m3: ((Int) -> Unit)?,
            root: JSONObject?
        ) {
            val dataStr =
                root?.optString(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // optString gives an empty string rather than null for a missing key, so the failure
            // branch runs only when the response itself is null.
            if (dataStr != null) {
                val item = JSON.parseObject(dataStr, UserInfo3::class.java)
                center.updateBalance(
                    item.balance,
                    item.totalBalance,
                    item.addTimes,
                    item.adTimes
                )
                // retryCount holds the userLevel from the index response, so signDays here carries
                // the level.
                item.signDays = center.retryCount
                // The two dealShowBalance calls are nested: the formatted awardBalance is stored
                // into openId first, and only then is balance formatted and passed to
                // ReceiveAward2Callback.
                center.dealShowBalance(item.awardBalance.toString()) { openId ->
                    item.openId = openId
                    center.dealShowBalance(item.balance.toString(), ReceiveAward2Callback(item, m))
                }
                // When the user mode string contains the withdraw tag, the floating web window is
                // released.
                center.getLotteryAndLevelWithdrawStatus { info ->
                    if (center.containsWithdrawTag(info)) {
                        DramaCommonWebView.getFloatWindow().release()
                    }
                }
            } else {
                // The Int overload of notifyEmpty2 is chosen because the callback type is ((Int)
                // -> Unit)?, so CODE_FAIL (2) is delivered.
                unnamed.ThreadHelper.runOnMainThreadImmediately { notifyEmpty2(m3) }
            }
        }

        // Saves the reported task state and then flushes the pending callbacks on the main thread.
        private fun handleTaskResult(center: DataCenter, root: JSONObject?) {
            // Saves the task code into JsonStore and then answers every callback that queued for
            // this request.
            val arr = root?.optJSONObject(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (arr != null) {
                // The code defaults to 1 when the field is missing, which is also the value
                // delivered on the network error path in clearInt.
                val code = arr.optInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                val map = JSONObject().apply {
                    put(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    put(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
                }
                unnamed.JsonStore.save(map)
                // Dispatch is posted, so busy stays true until the posted task runs and later
                // getDramaIndex callers keep joining the queue.
                ThreadHelper.runOnMainThreadImmediately { dispatchCallbacks(center, code) }
            }
        }

        /**
         * Same flow as onReceiveAward2Result, plus setPageRange, which stores userExp and
         * userLevel in memory and JsonStore before the amounts are formatted.
         */
        private fun onReceiveAward1Result(
            center: DataCenter,
            m: ((UserInfo3) -> Unit)?,
            m3: ((Int) -> Unit)?,
            root: JSONObject?
        ) {
            val dataStr =
                root?.optString(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (dataStr != null) {
                val item = JSON.parseObject(dataStr, UserInfo3::class.java)
                center.updateBalance(
                    item.balance,
                    item.totalBalance,
                    item.addTimes,
                    item.adTimes
                )
                // signDays receives retryCount before setPageRange runs, so it carries the level
                // held before this response.
                item.signDays = center.retryCount
                center.setPageRange(item.userExp, item.userLevel)
                center.dealShowBalance(item.awardBalance.toString()) { openId ->
                    item.openId = openId
                    center.dealShowBalance(item.balance.toString(), ReceiveAward1Callback(item, m))
                }
                center.getLotteryAndLevelWithdrawStatus { info ->
                    if (center.containsWithdrawTag(info)) {
                        DramaCommonWebView.getFloatWindow().release()
                    }
                }
            } else {
                // notifyReady delivers CODE_FAIL (2); receiveAward1 passes a lambda that turns any
                // Int into onFailure(null).
                unnamed.ThreadHelper.runOnMainThreadImmediately { notifyReady(m3) }
            }
        }

        private fun invokeWithFixedText(cb: ((String) -> Unit)?) {
            cb?.invoke(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Thin entry to getFilteredList with an explicit window; requestAllDramaListByHeatType
         * calls it once per drama type.
         */
        fun loadList(
            center: DataCenter,
            param1: Long,
            param2: List<String>,
            param3: Int,
            param4: String,
            param5: List<UserInfo4.ConfigInfo.DramaType.SpecialIdxConfig>,
            param6: List<unnamed.DramaItem>
        ): List<unnamed.DramaItem> = center.getFilteredList(param1, param2, param3, param4, param5, param6)

        /**
         * lastFetchTime is the timestamp isFetchedWithin checks; a value of 0 or below counts as
         * never fetched.
         */
        fun setLastSyncTime(center: DataCenter, time: Long) {
            center.lastFetchTime = time
        }

        /**
         * Each pending index callback receives the same result, then the queue is emptied and busy
         * is cleared last, so a new request can start only after every waiting caller was
         * answered.
         */
        private fun dispatchCallbacks(center: DataCenter, result: Int) {
            val list = center.pendingCallbacks
            for (cb in list) {
                cb.invoke(result)
            }
            list.clear()
            center.busy.set(false)
        }

        /**
         * 30,000 ms, the same value as CACHE_DURATION_MS.
         */
        const val REFRESH_INTERVAL_MS: Long = 30000L

        /**
         * 1,800,000 ms is 30 minutes, the same as CACHE_TTL_MS.
         */
        private const val MAX_DURATION_MS: Long = 1800000L

        const val STATE_DONE: Int = 2

        /**
         * 600,000 ms is 10 minutes.
         */
        private const val MIN_DURATION_MS: Long = 600000L

        @JvmStatic
        private fun callbackDefaultText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun deliverCount(callback: (Int) -> Unit, count: Int) {
            callback.invoke(count)
        }

        /**
         * 处理添加电影票接口的返回数据，更新本地状态后在主线程回调结果
         */
        @JvmStatic
        private fun onAddMovieTicketResult(
            center: DataCenter,
            item: DramaItem,
            onSuccess: ((MovieTicketBalanceBean) -> Unit)?,
            onFail: ((String) -> Unit)?,
            response: JSONObject?
        ) {
            // optString returns an empty string, not null, for a missing key, so the failure
            // branch runs only when the response is null; a data string that is not a JSON object
            // makes JSONObject throw here, and nothing in this method catches it.
            val data: String? = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val dataJson = JSONObject(data)
                // The same data string is read twice: fastjson builds the bean for typed fields
                // and the org.json object supplies raw nested objects and arrays.
                val movieTicketBalanceBean = JSON.parseObject(data, MovieTicketBalanceBean::class.java)
                center.updateBalance(
                    movieTicketBalanceBean.ticketAmount,
                    movieTicketBalanceBean.cashAmount,
                    movieTicketBalanceBean.ticketCount,
                    movieTicketBalanceBean.cashCount
                )
                center.updateProgress(movieTicketBalanceBean.progress, movieTicketBalanceBean.progressTarget)
                // The ratio is updated only when its key exists, so a response without it keeps
                // the previous ratio; -1.0 is the optDouble fallback.
                if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    center.updateRatio(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
                }
                // Only taskInfo is stored; the JSON object passed beside it is not used by
                // updateTask.
                center.updateTask(
                    movieTicketBalanceBean.taskInfo,
                    dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.updateRecords(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                center.updateItems(
                    movieTicketBalanceBean.items,
                    dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                // The bean's state is overwritten with the ticketState held in memory rather than
                // any value from the response.
                movieTicketBalanceBean.state = center.ticketState
                center.updateReward(movieTicketBalanceBean.rewardTime, movieTicketBalanceBean.rewardCount)
                // The two formatted texts are written by callbacks from dealShowBalance, which
                // goes through getBalanceInfo and may answer later.
                center.dealShowBalance(movieTicketBalanceBean.balanceAmount.toString()) { text ->
                    movieTicketBalanceBean.balanceAmountText = text
                }
                center.dealShowBalance(movieTicketBalanceBean.ticketAmount.toString()) { text ->
                    movieTicketBalanceBean.ticketAmountText = text
                }
                // false leaves gzdpDrama.current alone while the rest of the view history is
                // applied.
                center.applyEntries(item, false)
                // getCurrentDrama returns lastDrama (set by setListener), and needRefreshWeb is
                // true for any non-null id, so the float window is released whenever such a drama
                // is set.
                center.getCurrentDramaId { id ->
                    if (center.needRefreshWeb(id)) {
                        DramaCommonWebView.getFloatWindow().release()
                    }
                }
                // Success is posted after all local state was updated, so the callback sees the
                // new balance and progress.
                ThreadHelper.runOnMainThreadImmediately { deliverTicketBalance(onSuccess, movieTicketBalanceBean) }
            } else {
                ThreadHelper.runOnMainThreadImmediately { deliverTicketFailure(onFail) }
            }
        }

        @JvmStatic
        private fun deliverEmptyList(callback: (List<DramaInfo>) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(ArrayList<DramaInfo>())
        }

        /**
         * 按短剧id批量请求短剧详情，无法解析的id会被忽略
         */
        @JvmStatic
        private fun createDramaDetailRequest(idList: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
            // Ids that do not parse as Long are dropped silently: ["12", "abc", "7"] requests [12,
            // 7].
            val ids: MutableList<Long> = ArrayList()
            for (id in idList) {
                try {
                    ids.add(id.toLong())
                } catch (e: Exception) {
                }
            }
            // The emitter receives exactly one onNext and no onComplete; Observable.zip pairs that
            // value with the first value of the other source.
            ComponentManager.getInstance().getDramaComponent()
                .requestDramaDetail(AppUtils.getApplication(), ids) { list: List<DramaInfo>? ->
                    if (list == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // A null detail list is emitted as an empty list so the zip still fires
                        // and the caller gets an empty result instead of waiting.
                        emitter.onNext(ArrayList())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(list)
                    }
                }
        }

        const val UNSET_VALUE: Long = Long.MIN_VALUE

        const val TYPE_PRIMARY = 1

        private const val THIRTY_MINUTES_MS = 1800000L

        const val RANGE_MIN = Long.MIN_VALUE

        const val TYPE_SECONDARY = 2

        const val RANGE_MAX = Long.MAX_VALUE

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Index request failures answer the whole queue with 1 through clearInt on a posted task.
         */
        private fun onCallbackRequestError(center: DataCenter, error: VolleyError) {
            ThreadHelper.runOnMainThreadImmediately { drainIntCallbacks(center) }
        }

        private fun notifyTextResult(m: ((String) -> Unit)?) {
            m?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyTextFallback(m: ((String) -> Unit)?) {
            m?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverBalanceInfo(m: (UserInfo4.BalanceInfo) -> Unit, info: UserInfo4.BalanceInfo) {
            m(info)
        }

        private fun deliverGlobalUnlockEpisode(
            m: (Any?) -> Unit,
            info: UserInfo4.ConfigInfo.UnlockEpisodeConfig
        ) {
            m(info.globalUnlockEpisode)
        }

        // Queues the callback while a request is running, otherwise asks for the index directly.
        private fun enqueueOrRequestIndex(m: ((Int) -> Unit)?, center: DataCenter) {
            if (m != null) {
                if (center.busy.get()) {
                    center.pendingCallbacks.add(m)
                } else {
                    center.getDramaIndex(m)
                }
            }
        }

        private fun onErrorNotifyEmpty(m: ((Any?) -> Unit)?, error: VolleyError) {
            ThreadHelper.runOnMainThreadImmediately { notifyEmpty(m) }
        }

        /**
         * dramaId is passed on as the interval of requestIndexNeedConfig, and the Boolean result
         * is the value the zip waits for.
         */
        private fun subscribeIndexNeedConfig(center: DataCenter, dramaId: Long, emitter: ObservableEmitter<Boolean>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.requestIndexNeedConfig(dramaId) { z ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(z)
            }
        }

        private fun onErrorNotifyNull(m: (Any?) -> Unit, error: VolleyError) {
            ThreadHelper.runOnMainThreadImmediately { notifyNull(m) }
        }

        private fun invokeWithNull(m: (Any?) -> Unit) {
            m(null)
        }

        private fun invokeWithNullResult(m: (Any?) -> Unit) {
            m(null)
        }

        const val TYPE_FIRST = 1

        const val NO_TIMESTAMP = Long.MIN_VALUE

        const val TYPE_SECOND = 2

        // endregion

        private fun notifyEmptyResult(onDetail: ((String) -> Unit)?) {
            onDetail?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmName("notifyNullText")
        private fun notifyNull(onQueue: (String?) -> Unit) {
            onQueue(null)
        }

        @JvmName("notifyEmptyText")
        private fun notifyEmpty2(onDetail: ((String) -> Unit)?) {
            onDetail?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Response handler for requestTagLists: each list is delivered only when present, and the
         * second list goes to the callback that requestTagLists names onFailure.
         */
        private fun parseTaskLists(
            center: DataCenter,
            firstListLoaded: (List<String>) -> Unit,
            secondListLoaded: (List<String>) -> Unit,
            json: JSONObject?
        ) {
            val finalResult = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (finalResult != null) {
                val taskLists: TaskLists? = JSON
                    .parseObject(finalResult, TaskLists::class.java)
                if (taskLists != null) {
                    taskLists.firstList?.let { firstListLoaded(it) }
                    taskLists.secondList?.let { secondListLoaded(it) }
                }
            }
        }

        private fun notifyInt(onProgress: ((Int) -> Unit)?, percentage: Int) {
            onProgress?.invoke(percentage)
        }

        private fun registerCallback(center: DataCenter, callback: (List<DramaInfo>) -> Unit) {
            val cached = center.dramaList2
            // Cached infos are served only when dramaList2 exists, no request is marked in flight
            // and lastFetchTime is above 0 (a Long.MAX_VALUE window never expires); otherwise the
            // callback is queued in callbacks.
            if (cached != null && !center.requestInFlight.get() && center.isFetchedWithin(Long.MAX_VALUE)) {
                ThreadHelper.runOnMainThreadImmediately { deliverMappedList(callback, center, cached) }
                return
            }
            center.callbacks.add(callback)

        }

        fun isCacheValid(center: DataCenter, cacheTime: Long): Boolean {
            val fetched = center.isFetchedWithin(cacheTime)
            return fetched
        }

        fun getErrorCode(center: DataCenter): Int? = center.lastErrorCode

        fun getCacheKey(center: DataCenter): String? = center.cacheKey

        /**
         * Returns pageNumber, which handleResponse fills from currMovieTicket.
         */
        fun getRetryTimes(center: DataCenter): Int {
            return center.pageNumber
        }

        /**
         * Returns userExp, the experience value from the index response.
         */
        fun getUpdateTime(center: DataCenter): Long = center.userExp

        fun getLoading(center: DataCenter): AtomicBoolean = center.loading

        /**
         * Delegates to resolvePrice; the result depends on filterKeyword, the user mode held by
         * the center.
         */
        fun formatAmount(center: DataCenter, config: UserInfo4.BalanceInfo, queuePosition: String): String {
            return center.resolvePrice(config, queuePosition)
        }

        /**
         * Handler for the stat report: an optional balance value is stored, then the amount field
         * is formatted with the current balance info and returned as text.
         */
        private fun handleEarnReceive(
            center: DataCenter,
            onSuccess: (String?) -> Unit,
            json: JSONObject?
        ) {
            // A missing nested object ends here with no callback at all.
            val balanceObj = json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (balanceObj != null) {
                val recType = balanceObj.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                // optDouble without a default gives NaN for a missing or non-numeric field, which
                // is how the null result below is chosen.
                val queueSize = balanceObj.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val u = balanceObj.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                // -1.0 is the missing-value default, so the stored balance changes only when the
                // response carries it.
                if (u != -1.0) {
                    center.updateBalance(u, null, null, null)
                }
                // loadBalanceInfo is getBalanceInfo; the amount is formatted with resolvePrice
                // only once balance info is available.
                center.loadBalanceInfo { info ->
                    ThreadHelper.runOnMainThreadImmediately {
                        if (queueSize.isNaN()) {
                            onSuccess(null)
                        } else {
                            onSuccess(formatBalanceValue(center, info, queueSize.toString()))
                        }
                    }
                }
            }
        }

        const val FIRST_PAGE = 1

        const val NO_EXPIRY = Long.MAX_VALUE

        const val INTERVAL_30_SECONDS = 30000L

        const val TYPE_ONE = 1

        const val TIMESTAMP_MIN = Long.MIN_VALUE

        const val TYPE_TWO = 2

        private const val SHORT_CACHE_TTL_MS = 600000L

        const val TIMESTAMP_MAX = Long.MAX_VALUE

        const val TIME_MIN = Long.MIN_VALUE

        const val TIME_MAX = Long.MAX_VALUE

        private const val TEN_MINUTES_MS = 600000L
    }

    /**
     * Fast ad config from the last index response; fastAdConfig answers from it and requests the
     * index only while it is null.
     */
    private var filter: UserInfo4.FastAdConfig? = null

    private var featureEnabled = false

    /**
     * Statistics from the index or ad-report responses; handleLoadResult compares its dataTime to
     * decide which callback fires.
     */
    private var configCache: UserInfo4.UserStatisticalData? = null

    private var counter = 0

    private var currentDrama: DramaItem? = null

    private var selectedIndex = 0

    private var configValue: Int? = null

    private var optionValue: Int? = null

    /**
     * Last list produced by the drama-list zip, reused while dramaListTime is within the caller's
     * window.
     */
    private var dramaItems: List<DramaItem>? = null

    private var lastUpdateTime = 0L

    private var tubeInfo: TubeInfo? = null

    /**
     * Provider drama infos cached by refreshAfterDelay and timed by csjFetchTime.
     */
    private var csjDramaItems: List<DramaInfo>? = null

    private var pageIndex = 0

    private var carouselInfo: UserInfo4.MemberInfo? = null

    /**
     * Withdraw infos from the index response; getTags, getWithdrawConfigs and
     * currentBalanceCouldWithDrawInfo read them.
     */
    private var episodes: List<UserInfo4.WithdrawInfo>? = null

    private var configText: String? = null

    private var extraText: String? = null

    /**
     * Config info from the index response, written only when the config provider reported true;
     * most config getters treat null as "not loaded yet" and request the index.
     */
    private var balanceInfo: UserInfo4.ConfigInfo? = null

    private var needConfig: Boolean? = null

    /**
     * View history per drama, used by applyEntries, getEpisodeNo and requestDramaDetailKS to
     * restore progress and unlocked episodes.
     */
    private var viewDramaDetails: List<UserInfo4.ViewDramaDetail>? = null

    private var nextDrama: DramaItem? = null

    private var primaryIndex = 0

    private var tabIndex = 0

    private var secondaryIndex = 0

    /**
     * Runs after the property initializers declared above it and before the ones declared below,
     * removing a JsonStore entry when the singleton is first built.
     */
    init {
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonStore.remove(request)
    }

    private var needConfigTime = -1L

    private val needConfigLoading = AtomicBoolean(false)

    private val needConfigCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /**
     * Starts at -1 so the first isWithinWindow check fails and the provider is asked for data.
     */
    private var csjFetchTime = -1L

    /**
     * Set by the one caller that starts a provider request and cleared after the queued callbacks
     * ran.
     */
    private val csjLoading = AtomicBoolean(false) // 加载中标志

    /**
     * Callers waiting for the provider request in flight; emptied after each delivery.
     */
    private val csjCallbacks = CopyOnWriteArrayList<((List<DramaInfo>) -> Unit)?>()

    /**
     * elapsedRealtime of the last stored drama list; -1 means no list has been stored.
     */
    private var dramaListTime = -1L

    private var syncTime = -1L

    private var refreshTime = -1L

    private var dramaItemsByType: HashMap<Int, List<DramaItem>> = HashMap()

    private var countLoading = AtomicBoolean(false)

    private var countCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * Returns a copyOf version of the first item whose gzdpDrama id string equals dramaId1, or
     * null when there is none.
     */
    private fun isDramaEqual(dramaId1: String, cacheDramaList: List<DramaItem>): DramaItem? {
        for (driData in cacheDramaList) {
            if (driData.gzdpDrama.id.toString() == dramaId1) {
                return DramaItem.copyOf(driData)
            }
        }
        return null
    }

    /**
     * Serves provider infos from csjDramaItems inside the window, otherwise lets one caller start
     * the request while later callers queue until it answers.
     */
    private fun refreshAfterDelay(interval: Long, cb: (List<DramaInfo>) -> Unit) {
        val cached = csjDramaItems
        if (cached != null && isWithinWindow(interval, csjFetchTime)) {
            //从缓存中拿到数据
            ThreadHelper.runOnMainThreadImmediately { deliverCachedCsjItems(cb, this, cached) }
            return
        }
        // compareAndSet makes only the first caller start the request; the others go to the else
        // branch.
        if (csjLoading.compareAndSet(false, true)) {
            //为false才会进入
            csjCallbacks.add(cb)
            // 执行请求
            ComponentManager.getInstance().getDramaProvider().requestDramaItems(AppUtils2.getApplication()) { list: List<DramaInfo> ->
                ThreadHelper.runOnMainThreadImmediately {
                    // The cache and its timestamp are set before the queued callbacks run, so a
                    // caller arriving during delivery can already hit the cache.
                    csjDramaItems = list
                    csjFetchTime = SystemClock.elapsedRealtime() // 记录最后一次获取时间

                    ThreadHelper.runOnMainThreadImmediately {
                        // Each queued caller gets its own list from filterDramaInfos; the flag is
                        // reset only after the queue was cleared.
                        for (item in csjCallbacks) {
                            item?.invoke(filterDramaInfos(list))
                        }
                        csjCallbacks.clear() // 清空缓存
                        csjLoading.set(false) // 重置加载中标志
                    }
                }
            }
        } else {
            // A caller arriving during a load is added through a posted task rather than directly.
            ThreadHelper.runOnMainThreadImmediately { addCsjCallback(this, cb) }
        }
    }

    /**
     * Zips provider infos with the index-config result; buildSceneInfo maps both into DramaItems,
     * the work starts on the io scheduler, and the callback receives the list or an empty list on
     * error.
     */
    @SuppressLint("CheckResult")
    private fun loadDramaList(interval: Long, zipInterval: Long = interval, callback: (List<DramaItem>) -> Unit) {
        // Neither source calls onComplete; zip produces its single result once each source has
        // emitted once.
        Observable.zip(
            Observable.create { emitter -> emitFirstSource(this, interval, emitter) },
            Observable.create { emitter -> emitSecondSource(this, interval, emitter) },
            createListZipper(zipInterval)
        ).subscribeOn(Schedulers.io())
            .subscribe({ list -> onDramaListZipped(callback, this, interval, list) }, { e -> onZipError(callback, e) })
    }

    private fun loadIndexNeedConfig(interval: Long, callback: (Boolean) -> Unit) {
        requestIndexNeedConfig(interval, callback)
    }

    /**
     * The request time is taken before the call so handleResponse can tell responses of older
     * requests apart.
     */
    private fun fetchNeedConfig(isOpen: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
            .requestWithFlag(isOpen, { json -> onNeedConfigLoaded(elapsedRealtime, this, callback, isOpen, json) }, { error -> onNeedConfigError(callback, error) })
    }

    /**
     * Stores both indexes in memory and, when a stored entry exists, writes them into it; a
     * malformed stored entry is skipped and only the fields change.
     */
    private fun updateIndexes(primaryIndex: Int, secondaryIndex: Int) {
        this.primaryIndex = primaryIndex
        this.secondaryIndex = secondaryIndex
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val stored = JsonStore.get(request)
        if (stored != null) {
            try {
                val data = JSONObject(stored)
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.primaryIndex)
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.secondaryIndex)
                saveConfig(data)
            } catch (e: Exception) {
                // 数据格式异常时忽略
            }
        }
    }

    /**
     * Same check as isWithinWindow against csjFetchTime: true only after a fetch that is at most
     * interval old.
     */
    private fun isCsjCacheValid(interval: Long): Boolean {
        return csjFetchTime > 0L && SystemClock.elapsedRealtime() - csjFetchTime <= interval
    }

    /**
     * lastTime must be above 0; then with lastTime = 100,000, now = 125,000 and timeMs = 30,000,
     * 25,000 <= 30,000 gives true. Long.MAX_VALUE accepts any age once loaded; Long.MIN_VALUE
     * never does.
     */
    private fun isWithinWindow(timeMs: Long, lastTime: Long): Boolean {
        return lastTime > 0L && SystemClock.elapsedRealtime() - lastTime <= timeMs
    }

    /**
     * Every call asks the config provider and then runs fetchNeedConfig, so a network request is
     * made each time; no cached check happens here.
     */
    private fun requestIndexNeedConfig(interval: Long = LONG_MAX, callback: (Boolean) -> Unit) {
        ComponentManager.getInstance().getConfigProvider().requestConfig { isOpen: Boolean ->
            fetchNeedConfig(isOpen, callback)
        }
    }

    private var paused: Boolean = false

    private var episodeCount: Int = 0

    private var currentPage: Int = 0

    /**
     * Holds firstUnlockAwardStatus; fetchUserInfo and needShowNewUserRedPocket treat 1 as "show
     * the new-user red packet".
     */
    private var lastErrorCode: Int? = null

    private var cachedCount: Int? = null                        // 剧源类型

    private var userExp: Long = 0L                    // 用户经验值

    private var dramaList2: List<DramaInfo>? = null                  // 剧列表缓存

    /**
     * lotteryAndLevelWithdrawVersion; 0 is read as "not loaded" by
     * getLotteryAndLevelWithdrawVersion, and isReady checks for 2.
     */
    private var listMode: Int = 0

    private var userConfig: UserInfo4.BalanceInfo? = null               // 余额信息

    /**
     * userMode from the index response; resolvePrice and formatPrice pick their calculation by the
     * tags it contains.
     */
    private var filterKeyword: String? = null

    /**
     * realUserMode from the index response, returned by realUserMode.
     */
    private var cacheKey: String? = null

    private var enabled: Boolean? = null                          // 新用户标识

    /**
     * Set by setListener and returned by getCurrentDrama; this is separate from currentDrama.
     */
    private var lastDrama: DramaItem? = null

    /**
     * currMovieTicket from the index response; savePageState and the error paths step it back
     * without going below 0.
     */
    private var pageNumber: Int = 0

    /**
     * Holds userLevel, returned by getUserLevel and copied into award items as signDays.
     */
    private var retryCount: Int = 0

    /**
     * totalMovieTicket from the index response.
     */
    private var loadingState: Int = 0

    private var lastRequestTime: Long = 0L

    private val booleanCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /**
     * Set through setLastSyncTime; isFetchedWithin and registerCallback measure cache age from it.
     */
    private var lastFetchTime: Long = 0L

    private val requestInFlight = AtomicBoolean(false)

    private val callbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    private var lastNeedConfigTime: Long = 0L

    /**
     * One timestamp shared by every type in cacheByType, so storing any type's list restarts the
     * window for all types.
     */
    private var cacheTime: Long = 0L

    /**
     * handleResponse compares the request time with this value; a request sent before it is
     * answered with true without touching any data.
     */
    private var expiryTime: Long = 0L

    /**
     * Index callbacks waiting for the request that busy marks as running.
     */
    private var pendingCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * Failure handler of requestTagLists; neither tag callback runs when that request fails.
     */
    private fun logError(volleyError: VolleyError) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        volleyError.toString()
    }

    /**
     * Uses the center parameter rather than this for the copy; both are the same object when
     * called from registerCallback.
     */
    private fun deliverCopiedList(
        callback: (List<DramaInfo>) -> Unit,
        center: DataCenter,
        list: List<DramaInfo>,
    ) {
        callback.invoke(center.copyList(list))
    }

    private fun deliverListOrEmpty(
        list: List<DramaInfo>?,
        callback: (List<DramaInfo>) -> Unit,
    ) {
        if (list == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(ArrayList())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(list)
        }
    }

    // 保存统计数据，并把它合并进本地 JSON 后交给 recordEvent
    @Throws(JSONException::class)
    private fun updateStatisticalData(
        statisticalData: UserInfo4.UserStatisticalData?,
        json: JSONObject?,
    ) {
        // A null statistics object changes nothing; the merge into the stored entry happens only
        // when both the stored entry and the raw JSON exist.
        if (statisticalData != null) {
            configCache = statisticalData
            val params = JSONObject()
            params.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val stored = JsonStore.get(params)
            if (stored != null && json != null) {
                try {
                    val merged = JSONObject(stored)
                    merged.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
                    // recordEvent is called without a time, so saveCache does not compare it with
                    // lastSaveTime and always writes.
                    recordEvent(merged)
                } catch (e: Exception) {
                    // 合并失败时忽略
                }
            }
        }
    }

    private fun onBooleanError(callback: (Boolean) -> Unit, volleyError: VolleyError) {
        callback.invoke(false)
    }

    private fun deliverProfile(
        callback: ((UserProfile) -> Unit)?,
        profile: UserProfile,
    ) {
        callback?.invoke(profile)
    }

    /**
     * Network failure path of getDramaIndex: each waiting callback gets 1, then the queue is
     * emptied and busy is cleared.
     */
    private fun clearInt(center: DataCenter) {
        val iterator = center.pendingCallbacks.iterator()
        while (iterator.hasNext()) iterator.next().invoke(1)
        center.pendingCallbacks.clear()
        center.busy.set(false)
    }

    /**
     * Applies the index response: stale requests and missing data are answered first, then the
     * parsed UserInfo4 is copied field by field, stored and the server time is set.
     */
    private fun handleResponse(
        requestTime: Long,
        center: DataCenter,
        callback: (Boolean) -> Unit,
        updateBalance: Boolean,
        json: JSONObject?,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 请求时间早于 expiryTime 时直接按成功回调，不更新数据
        if (requestTime != -1L && center.expiryTime != -1L && requestTime < center.expiryTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(true)
            return
        }
        // optString gives an empty string for a missing key, so this null check only catches a
        // null response; an empty string is left to fastjson.
        val dataString = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (dataString == null) {
            callback.invoke(false)
            return
        }
        val userInfo = JSON.parseObject(dataString, UserInfo4::class.java)
        if (userInfo == null) {
            callback.invoke(false)
            return
        }

        // balanceInfo is written only when the config provider reported true, so otherwise the
        // previous config stays and getters gated on it keep requesting.
        if (updateBalance) center.balanceInfo = userInfo.configInfo
        if (center.cachedCount == null) center.cachedCount = userInfo.dramaSourceType // 仅在未初始化时写入剧源类型
        center.filterKeyword = userInfo.userMode
        center.cacheKey = userInfo.realUserMode
        center.listMode = userInfo.lotteryAndLevelWithdrawVersion
        center.enabled = userInfo.newUser
        center.userConfig = userInfo.balanceInfo
        // Movie ticket counts go into pageNumber and loadingState, which are also exposed as
        // retryTimes and retryIndex.
        center.pageNumber = userInfo.currMovieTicket
        center.loadingState = userInfo.totalMovieTicket
        center.configCache = userInfo.userStatisticalData
        center.viewDramaDetails = userInfo.viewDramaDetails
        center.episodes = userInfo.withdrawInfos
        center.episodeCount = userInfo.viewOrder
        center.carouselInfo = userInfo.memberInfo
        // The user level is kept in retryCount, which getUserLevel returns.
        center.retryCount = userInfo.userLevel
        center.userExp = userInfo.userExp
        center.lastErrorCode = userInfo.firstUnlockAwardStatus
        // 仅在未设置时写入新用户标识
        if (UserUtil.newUserFlag == null) {
            UserUtil.newUserFlag = userInfo.newUser
        }
        center.currentPage = userInfo.withdrawGuide
        center.filter = userInfo.fastAdConfig
        // The server time from the response feeds ServerTimeClock2, which checkMemberStatus uses
        // to compare membership expiry.
        ServerTimeClock2.getInstance().setServerTime(userInfo.currentTime)
        // The request time lets saveCache skip this write when a newer save already happened: a
        // request sent at 1,000 whose response arrives after a save at 1,500 leaves the store
        // alone, while the fields above were still updated.
        center.recordEvent(JSONObject(dataString), requestTime)
        // Operate mode is checked on a posted task after the data is applied, and the callback
        // below reports true whether or not the store write was skipped.
        ThreadHelper.runOnMainThread({ observeOperateMode(center) }, true)
        callback.invoke(true)
    }

    /**
     * A failed request answers false and steps pageNumber back by one, clamped at 0.
     */
    private fun onRequestError(center: DataCenter, callback: (Boolean) -> Unit, volleyError: VolleyError) {
        ThreadHelper.runOnMainThreadImmediately { notifyFailure(callback) }
        val pn = center.pageNumber - 1
        center.savePageState(if (pn < 0) 0 else pn, center.loadingState)
    }

    /**
     * In the big cashback try-out mode the drama index is requested so its stored value is
     * refreshed.
     */
    private fun observeOperateMode(center: DataCenter) {
        OperateModeUtil.getInstance().getRealOperateMode { mode: Int ->
            if (OperateModeUtil.getInstance().isBigCashbackTryOutCode(mode)) {
                center.getDramaIndex(EmptyIntCallback)
            }
        }
    }

    private fun parseCallback(
        center: DataCenter,
        callback: (RedpackConfig?) -> Unit,
        json: JSONObject?,
    ) {
        // A null response or a parse exception ends in the posted null result below; a successful
        // parse returns before reaching it.
        if (json != null) {
            val result = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                val parsed = JSON.parseObject(result, RedpackConfig::class.java)
                ThreadHelper.runOnMainThreadImmediately { deliverResult(callback, parsed) }
                return
            } catch (e: Exception) {
                // 解析失败时按失败回调处理
            }
        }
        ThreadHelper.runOnMainThreadImmediately { notifyParseFailure(callback) }
    }

    /**
     * The provider infos are emitted from a background task, so the zip is not fed from the thread
     * that delivered them.
     */
    private fun emitDramaList(center: DataCenter, timeoutMs: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
        center.loadDramaItems(timeoutMs) { items ->
            ThreadHelper.executeInBackground { emitter.onNext(items) }
        }
    }

    /**
     * Filtered drama lists per type, valid while cacheTime is within the window given to
     * getFilteredList.
     */
    private val cacheByType = HashMap<Int, List<unnamed.DramaItem>>()

    /**
     * Marks a running drama-index request; getDramaIndex sets it with compareAndSet and
     * dispatchCallbacks or clearInt release it.
     */
    private val busy = AtomicBoolean()

    // Writes the amount into the stored JSON and passes the updated object on.
    private fun reportValue(amount: Double) {
        if (amount >= 0.0) {
            val reportKey = JSONObject().apply {
                put(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val stored = unnamed.JsonStore.get(reportKey)
            val json = JSONObject(stored)
            val todayObj = json.optJSONObject(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (todayObj != null) {
                val statObj = todayObj.optJSONObject(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (statObj != null) {
                    try {
                        statObj.put(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    todayObj.put(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), statObj)
                    json.put(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), todayObj)
                    parseWithTime(
                        json
                    )
                }
            }
        }

    }

    private var state: Int = 0

    private var pendingState: Int? = null

    private var userProfile: UserProfile? = null

    private var dramaList: List<DramaInfo>? = null

    private var config: CenterData.Config? = null

    private var itemList: MutableList<CenterData.Item>? = null

    private var balance: CenterData.Balance? = null

    private var level: CenterData.Level? = null

    private var recordList: List<CenterData.Record>? = null

    private var progress: Int = 0

    /**
     * Copied into each movie ticket bean as its state by onAddMovieTicketResult.
     */
    private var ticketState: Int = 0

    private var progressTarget: Int = 0

    private val loading: AtomicBoolean = AtomicBoolean()

    /**
     * 上次写入缓存的时间（elapsedRealtime）
     */
    private var lastSaveTime: Long = 0L

    /**
     * 用新数据替换内存列表和缓存中id相同的条目
     */
    private fun updateItem(item: CenterData.Item?, json: JSONObject?) {
        if (item != null) {
            val index = itemList?.indexOfFirst { it.id == item.id } ?: -1
            if (index != -1) {
                itemList?.set(index, item)
            }
            if (json != null) {
                val request = JSONObject()
                request.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val cache = JsonStore.get(request)
                if (cache != null) {
                    try {
                        val cacheJson = JSONObject(cache)
                        val array = cacheJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        var arrayIndex = -1
                        if (array != null) {
                            val length = array.length()
                            for (i in 0 until length) {
                                if (json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                                    array.getJSONObject(i)
                                        .optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                ) {
                                    arrayIndex = i
                                    break
                                }
                            }
                        }
                        if (arrayIndex != -1) {
                            array?.put(arrayIndex, json)
                            cacheJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                            saveCache(cacheJson)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Unlike isDramaEqual this returns the matching item itself, not a copyOf version.
     */
    private fun findItem(id: String, items: List<DramaItem>): DramaItem? {
        for (item in items) {
            if (item.gzdpDrama.id.toString() == id) {
                return item
            }
        }
        return null
    }

    /**
     * 写入缓存；传入的时间早于上次写入时间则忽略
     */
    private fun saveCache(json: JSONObject, time: Long = -1L) {
        if (DebugUtils.isDebug()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastSaveTime
            val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            data?.toString()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // A time of -1 skips the comparison; a real request time older than the last write drops
        // this write.
        if (time != -1L && time < lastSaveTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The stored object holds the fixed key pair together with the JSON under a second key,
        // and JsonStore.save receives both.
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        // Every write, including untimed ones, moves lastSaveTime forward: an untimed save at
        // 5,000 makes a later recordEvent with request time 4,800 a no-op.
        lastSaveTime = SystemClock.elapsedRealtime()
        JsonStore.save(request)
    }

    // 请求结果在主线程中交给 emitter
    private fun emitAllDramaList(timeout: Long, emitter: ObservableEmitter<Boolean>) {
        requestIndexNeedConfig(timeout) { result ->
            ThreadHelper.runOnMainThreadImmediately { emitter.onNext(result) }
        }
    }

    /**
     * Converts a price string for display: two user-mode tags use the withdraw ratio configs, the
     * withdraw tag uses cashback rate with ad-count factors, and any other mode only formats the
     * input.
     */
    private fun resolvePrice(
        balanceInfo: UserInfo4.BalanceInfo, keyword: String): String {
        var price = keyword
        filterKeyword?.let { key ->
            if (key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ||
                key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // Without a configId, or without a ratio config matching it, this branch does not
                // return and the final formatted input is used.
                balanceInfo.userWithdrawInfo?.configId?.let { id ->
                    val idInt = id
                    val idLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
                    val customIdLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword
                    balanceInfo.withdrawBalanceRatioConfigs?.forEach { redpackRateReverse ->
                        if (redpackRateReverse != null && redpackRateReverse.configId == idInt) {
                            val ratioConfig = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRateReverse
                            // 用户的返现比例未设置（Double.MIN_VALUE）时使用配置中的返现比例
                            val cashbackRatio = if (balanceInfo.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE)
                                // BigDecimal(0.01) carries the binary value of 0.01, slightly
                                // above it; the scale-4 rounding below absorbs the difference.
                                BigDecimal(balanceInfo.userWithdrawInfo.cashbackRatio)
                                    .multiply(BigDecimal(0.01))
                            else
                                BigDecimal(redpackRateReverse.cashbackRatio)
                                    .multiply(BigDecimal(0.01))
                            val withdraw = BigDecimal(redpackRateReverse.withdrawRatio)
                                .multiply(BigDecimal(0.01))

                            val cashbackRatioLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatio
                            val withdrawLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdraw

                            // 价格不低于配置的下限
                            this.balanceInfo?.let { config ->
                                val minPrice = BigDecimalUtils.divideStringsDefault(config.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                // The comparison uses the original input, and a price that is not
                                // greater than the minimum is replaced by that minimum.
                                if (!BigDecimalUtils.isGreater(keyword, minPrice)) {
                                    price = minPrice
                                }
                            }
                            val finalPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                            // Example: price "2" with a cashback ratio of 50 gives 2 * 0.5 =
                            // 1.0000 at scale 4, HALF_UP.
                            var cashbackPrice = BigDecimal(price).multiply(cashbackRatio).setScale(4,
                                RoundingMode.HALF_UP).toString()
                            val priceLog1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackPrice
                            // 返现后的价格不高于配置的上限
                            val config = this.balanceInfo
                            // The cashback price is capped at maxBalanceAward when balanceInfo is
                            // loaded; without it there is no cap.
                            if (config != null && BigDecimalUtils.isGreater(cashbackPrice, config.maxBalanceAward)) {
                                cashbackPrice = config.maxBalanceAward
                            }
                            val cappedPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackPrice
                            // Continuing the example, a withdraw ratio of 20 gives 1.0000 / 0.2 =
                            // 5.0000; a withdrawRatio of 0 makes divide throw ArithmeticException.
                            val withdrawPrice = BigDecimal(cashbackPrice).divide(withdraw, 4,
                                RoundingMode.HALF_UP).toString()
                            val withdrawPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawPrice
                            return BigDecimalUtils.formatNumberString(withdrawPrice)
                        }
                    }
                }
            } else if (containsWithdrawTag(filterKeyword)) {
                val keywordLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + filterKeyword
                val customPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + keyword
                val redpackRatio = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                val redpackRatioLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRatio
                // Example: price "3" with cashbackRate 40 gives 1.2000.
                var redpackPrice = BigDecimal(keyword).multiply(redpackRatio).setScale(4,
                    RoundingMode.HALF_UP).toString()
                val priceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackPrice

                // 按已看广告次数取第一个满足条件的红包反向比例
                balanceInfo.adTimesRedpackRateReverses?.firstOrNull { (balanceInfo.adTimes + 1) >= it.adTimes }?.let { info ->
                    val redpackRateReverse = BigDecimal(info.redpackRate)
                    val redpackRateReverseLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRateReverse
                    val reversedPrice = BigDecimal(redpackPrice).multiply(redpackRateReverse).setScale(4,
                        RoundingMode.HALF_UP).toString()
                    val priceLog1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reversedPrice
                    redpackPrice = BigDecimalUtils.multiplyToDecimal(reversedPrice, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                    val priceLog2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackPrice
                    val priceLog3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackPrice
                }
                return BigDecimalUtils.formatNumberString(redpackPrice)
            }
        }
        return BigDecimalUtils.formatNumberString(price)
    }

    /**
     * Zip function for the drama lists; when the second source reports false the result is an
     * empty list, otherwise each non-excluded info becomes a DramaItem with history, unlock index
     * and heat settings.
     */
    private fun buildSceneInfo(sceneId: Long): BiFunction<List<DramaInfo>, Boolean, List<DramaItem>> {
        return object : BiFunction<List<DramaInfo>, Boolean, List<DramaItem>> {

            override fun apply(first: List<DramaInfo>, second: Boolean): List<DramaItem> {
                val blackIds = ArrayList<String>()
                if (second) {
                    // Exclusions come from every drama type config's excludeIds in the current
                    // balanceInfo.
                    this@DataCenter.lastResult?.let { infoConfig ->
                        val dramaTypes = infoConfig.dramaTypeConfigs
                        if (dramaTypes != null) {
                            dramaTypes.forEach { dramaTypes2 ->
                                if (dramaTypes2 != null) {
                                    val excludeIds = dramaTypes2.excludeIds
                                    blackIds.addAll(excludeIds)
                                }
                            }
                        }
                    }
                    val sceneDramaItems = mutableListOf<DramaItem>()
                    val center = this@DataCenter
                    first.forEach { dramaInfo ->
                        if (!blackIds.contains(dramaInfo.id.toString())) {
                            val dramaItem = DramaItem()
                            dramaItem.gzdpDrama = dramaInfo
                            sceneDramaItems.add(dramaItem)
                            // applyEntries runs before indexUnlock is set below, so the unlock
                            // index used inside applyEntries is the DramaItem's initial value.
                            center.applyEntries(dramaItem, true)
                            center.lastResult
                                ?.let { configInfo ->
                                    val unlockEpisodeConfigInfo = configInfo.unlockEpisodeConfigInfo
                                    if (unlockEpisodeConfigInfo != null) {
                                        // The labeled run lets a matching special config skip the
                                        // global default: return@forEach only moves on to the next
                                        // config, while return@unlock leaves the block.
                                        run unlock@{
                                            unlockEpisodeConfigInfo.specialUnlockConfigs?.forEach {
                                                if (it == null) {
                                                    return@forEach
                                                }
                                                if (dramaInfo.id == it.id) {
                                                    dramaItem.indexUnlock = it.idx
                                                    return@unlock
                                                }
                                            }
                                            // Reached only when no special unlock config matched
                                            // this drama id.
                                            dramaItem.indexUnlock =
                                                unlockEpisodeConfigInfo.globalUnlockEpisode
                                        }
                                    }
                                    // Within one type config the first matching id wins; a later
                                    // type config that also lists the id overwrites heatType and
                                    // heatNum.
                                    configInfo.dramaTypeConfigs?.forEach { dramaTypes2 ->
                                        dramaTypes2.specialIdxConfigs?.let { idxConfigs ->
                                            for (typeConfig in idxConfigs) {
                                                if (typeConfig.id == dramaItem.gzdpDrama.id.toString()) {
                                                    dramaItem.heatType = typeConfig.heatType
                                                    dramaItem.heatNum = typeConfig.heatNum
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                        }
                    }
                    return sceneDramaItems
                }
                return ArrayList()
            }
        }
    }

    /**
     * Null details change nothing; a null array updates only memory; without a stored entry, or on
     * a malformed one, only memory changes.
     */
    private fun cacheViewDetails(details: List<UserInfo4.ViewDramaDetail>?, jsonArray: JSONArray?) {
        details ?: return
        this.viewDramaDetails = details
        jsonArray ?: return
        val cacheKeyJson = JSONObject()
        cacheKeyJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val valueStr = JsonStore.get(cacheKeyJson) ?: return
        try {
            val cachedViewHistoryJson = JSONObject(valueStr)
            cachedViewHistoryJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonArray)
            parseWithTime(cachedViewHistoryJson)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a new list holding the same DramaInfo objects.
     */
    private fun copyDramaInfoList(list: List<DramaInfo>): List<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        for (dramaInfo in list) {
            result.add(dramaInfo)
        }
        return result
    }

    /**
     * -1 means no config id and leaves everything alone; otherwise the matching ratio config's
     * cashback and withdraw ratios are copied into the user's withdraw info and the whole user
     * config is written back to the stored entry.
     */
    private fun updateBackRatio(id: Int) {
        if (id != -1) {
            val currentBalanceInfo = this.userConfig ?: return
            val userWithdrawInfo = currentBalanceInfo.userWithdrawInfo ?: return

            userWithdrawInfo.configId = id

            currentBalanceInfo.withdrawBalanceRatioConfigs?.forEach { withdrawBalanceRatioConfig: UserInfo4.BalanceInfo.WithdrawRatioConfig? ->
                if (withdrawBalanceRatioConfig != null && id == withdrawBalanceRatioConfig.configId) {
                    userWithdrawInfo.cashbackRatio = withdrawBalanceRatioConfig.cashbackRatio
                    userWithdrawInfo.withdrawRatio = withdrawBalanceRatioConfig.withdrawRatio
                }
            }
            val cacheKeyJson = JSONObject()
            cacheKeyJson.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val valueStr = JsonStore.get(cacheKeyJson) ?: return
            try {
                val cachedViewHistoryJson = JSONObject(valueStr)
                cachedViewHistoryJson.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    JSONObject(JSON.toJSONString(this.userConfig))
                )
                parseWithTime(cachedViewHistoryJson)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A null array or a missing stored entry writes nothing; parse errors are swallowed.
     */
    private fun uploadTasks(tasks: JSONArray?) {
        if (tasks != null) {
            val init = JSONObject()
            init.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val json = JsonStore.get(init)
            if (json != null) {
                try {
                    val obj = JSONObject(json)
                    obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tasks)
                    saveData(obj)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * True only when lastFetchTime is above 0 and no older than ttl.
     */
    private fun isFetchedWithin(ttl: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return when {
            (if (lastFetchTime > 0 && SystemClock.elapsedRealtime() - lastFetchTime <= ttl) true else false) -> { StringDecoder.decode(byteArrayOf(), byteArrayOf());true }
            else -> { StringDecoder.decode(byteArrayOf(), byteArrayOf());false }
        }
    }

    /**
     * Updates the in-memory balance and show balance and writes the given values into the nested
     * stored object; only non-null arguments are written.
     */
    private fun updateBalance(balance: Double?, gzBalance: Double?, hasWithdraw: Int?, todayStatus: Int?) {
        val init = JSONObject()
        init.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val data = JSONObject(JsonStore.get(init))
        val inner = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cfg = userConfig
        if (cfg != null) {
            if (balance != null) {
                cfg.balance = balance
                inner?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cfg.balance)
                // The display text is built with resolvePrice, so it depends on the current user
                // mode and ratio configs.
                cfg.showBalance = formatBalance(cfg, balance.toString())
                inner?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cfg.showBalance)
            }
            if (hasWithdraw != null) {
                if (inner != null) {
                    inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hasWithdraw)
                }
            }
            if (todayStatus != null) {
                if (inner != null) {
                    inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), todayStatus)
                }
            }
        }
        // When the nested object is missing, org.json's put with a null value removes that key
        // before the entry is saved.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
        saveData(data)
    }

    // Applies the selected discount (a percentage) to the price when the keyword enables it
    private fun formatPrice(discountConfig: UserInfo4.DiscountConfig, price: String): String {
        val keyword = filterKeyword
        if (keyword != null && keyword.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val discountId = discountConfig.selected?.discountId
            if (discountId != null) {
                val discountIdLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discountId
                val priceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                discountConfig.discounts?.forEach { discount ->
                    if (discount != null && discount.id == discountId) {
                        val discountLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount
                        // A percent of 80 gives a ratio string close to 0.8 because
                        // BigDecimal(0.01) carries the binary value of 0.01; multiplyStringsScaled
                        // then combines it with the price at scale 4.
                        val ratio = BigDecimal(discount.percent).multiply(BigDecimal(0.01)).toString()
                        val ratioLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
                        val amount = BigDecimalUtils.multiplyStringsScaled(price, ratio, 4)
                        val formatted = BigDecimalUtils.formatNumberString(amount)
                        val amountLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                        return formatted
                    }
                }
            }
        }
        return BigDecimalUtils.formatNumberString(price)
    }

    /**
     * Returns copyOf versions of the items of one type with excluded ids removed and special items
     * moved to configured positions, caching the result per type.
     */
    private fun getFilteredList(
        now: Long, 
        nowMs: List<String>, 
        type: Int, 
        boostCard: String, 
        podcasts: List<UserInfo4.ConfigInfo.DramaType.SpecialIdxConfig?>?, 
        items: List<DramaItem>
    ): List<DramaItem> {
        // 缓存命中判断
        if (cacheByType.containsKey(type) && cacheByType[type] != null && isWithinWindow(now, cacheTime)) {
            // A hit still removes the ids in nowMs, so a list cached under different exclusions is
            // filtered again against the current ones.
            return cacheByType[type]!!.filter { it.gzdpDrama.id.toString() !in nowMs }
                .map { DramaItem.copyOf(it) }
        }
        val filtered = mutableListOf<DramaItem>()

        // 过滤阶段
        if (type == 0) {
            // 不分类，直接全部过滤
            for (item in items) {
                // gzType is written on the caller's items themselves, before the copies are made.
                item.gzType = type.toInt()
                if (item.gzdpDrama.id.toString() !in nowMs) {
                    filtered.add(DramaItem.copyOf(item))
                }
            }
        } else {
            // For a non-zero type only items whose gzdpDrama.type equals boostCard are kept.
            for (item in items) {
                item.gzType = type.toInt()
                if (item.gzdpDrama.type == boostCard && item.gzdpDrama.id.toString() !in nowMs) {
                    filtered.add(DramaItem.copyOf(item))
                }
            }
        }

        // 提取特殊配置的剧
        val featuredList = mutableListOf<DramaItem>()
        val priorityListId = HashMap<Int, DramaItem>()

        for (item in filtered) {
            podcasts?.forEach { config ->
                if (config != null && config.id == item.gzdpDrama.id.toString()) {
                    featuredList.add(item)
                    // Items are keyed by their configured idx; two items with the same idx leave
                    // only the last one.
                    priorityListId[config.idx] = item
                }
            }
        }

        // 移除特殊剧
        filtered.removeAll(featuredList)

        // 按序号插入
        val sortedKeys = priorityListId.keys.toSortedSet()
        // Keys are handled in ascending order, so each insertion shifts later positions: [A, B, C,
        // D] with X at idx 2 and Y at idx 10 gives [A, X, B, C, D] and then Y is appended because
        // 5 is not above 10.
        for (index in sortedKeys) {
            val featuredItem = priorityListId[index] ?: continue
            if (filtered.size > index) {
                if (index > 0) filtered.add(index - 1, featuredItem)
                continue
            }
            filtered.add(featuredItem)
        }

        // 更新缓存
        cacheByType[type] = filtered
        cacheTime = SystemClock.elapsedRealtime()

        return filtered.map { DramaItem.copyOf(it) }
    }

    private fun handleError(callback: (List<DramaInfo>) -> Unit, e: VolleyError) {
        ThreadHelper.runOnMainThreadImmediately { invokeWithEmpty(callback) }
    }

    /**
     * Unlike handleError this delivers the empty list directly, without posting.
     */
    private fun handleFailure(callback: (List<DramaInfo>) -> Unit, e: Throwable) {
        callback(ArrayList())
    }

    private fun setResultStateLocked(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun invokeCallback2(callback: ((Int) -> Unit)?, state: Int) {
        callback?.invoke(state)
    }

    /**
     * Shallow copy: a new list holding the same DramaInfo objects.
     */
    private fun copyList(source: List<DramaInfo>): List<DramaInfo> {
        val result: MutableList<DramaInfo> = ArrayList<DramaInfo>()
        for (item in source) {
            result.add(item)
        }
        return result
    }

    fun requestDramaList(type: Int, page: Int, pageSize: Int, callback: (String) -> Unit) {
        requestDramaList(type, page, pageSize, null, callback)
    }

    /**
     * Loads the drama list through the cache, then on a TaskExecutor thread builds one PagedResult
     * per drama type config and posts the results; a missing balanceInfo yields an empty result
     * list.
     */
    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<PagedResult>) -> Unit) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime

        loadWithCache(cacheTime = cacheTime) { list ->
            TaskExecutor.getInstance().execute {
                val dataResult: MutableList<PagedResult> = ArrayList()
                val info: UserInfo4.ConfigInfo? = balanceInfo
                info?.dramaTypeConfigs?.forEachIndexed { _, dramaTypeConfig ->
                    dramaTypeConfig?.let {
                        val pagedResult = PagedResult()
                        // total is set to the type number and token to the type name, the values
                        // PagedResult carries for each group.
                        pagedResult.total = it.type
                        pagedResult.token = it.typeName
                        pagedResult.items = loadList(
                            this,
                            cacheTime,
                            it.excludeIds,
                            it.type,
                            it.typeName,
                            it.specialIdxConfigs,
                            list
                        )
                        dataResult.add(pagedResult)
                    }
                }
                ThreadHelper.runOnMainThreadImmediately {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val endMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (SystemClock.elapsedRealtime() - startElapsedRealtime)
                    callback.invoke(dataResult)
                }
            }
        }
    }

    /**
     * A null string counts as not containing the tag.
     */
    fun containsWithdrawTag(s: String?): Boolean {
        return s?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: (false)
    }

    /**
     * Only when the user mode carries the withdraw tag is withdraw info fetched; otherwise false
     * is delivered directly.
     */
    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        checkLotteryAndLevelWithdraw { isNewVersion ->
            if (isNewVersion) {
                fetchWithdrawInfo(CurrentBalanceWithDrawCallback(couldWithDrawFun, this))
            } else {
                couldWithDrawFun.invoke(false)
            }
        }
    }


    fun getLotteryAndLevelWithdrawVersion(q: (Int) -> Unit) {
        // 0 is read as "not loaded yet", so a real version of 0 would request the index on every
        // call.
        if (this.listMode != 0) {
            q.invoke(listMode)
        } else {
            requestIndexNeedConfig(callback = LotteryAndLevelWithdrawVersionCallback(q, this))
        }
    }

    fun isLotteryAndLevelWithdrawVersion(isLotteryAndLevelWithdraw: (Boolean, Int) -> Unit) {
        val dataCenter = getInstance()
        // The version passed with the result is listMode read when the user mode arrives.
        dataCenter.getLotteryAndLevelWithdrawStatus { param1 ->
            if (containsWithdrawTag(param1)) {
                isLotteryAndLevelWithdraw.invoke(true, getLotteryVersion(this))
            } else {
                isLotteryAndLevelWithdraw.invoke(false, getLotteryVersion(this))
            }
        }
    }

    // Uses the cached value, then the stored JSON, and only then requests the index config
    fun getWithdrawGuideTest(p: (Int) -> Unit) {
        // A guide value of 0 or below counts as unset here, while a stored entry answers even when
        // its guide value is 0.
        if (currentPage > 0) {
            p(this.currentPage)
        } else {
            val type = JSONObject()
            type.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cache = JsonStore.get(type)
            if (cache != null) {
                try {
                    val result = JSON.parseObject(cache, UserInfo4::class.java)
                    if (result != null) {
                        this.currentPage = result.withdrawGuide
                        p.invoke(this.currentPage)
                        return
                    }
                } catch (ignored: Exception) {
                }
            }
            requestIndexNeedConfig(callback = withdrawGuideTestCallback(p, this))
        }
    }

    /**
     * The Boolean result is ignored, so a failed request still answers with the current value,
     * which may be 0.
     */
    private fun withdrawGuideTestCallback(
        p: (Int) -> Unit,
        p2: DataCenter
    ): (Boolean) -> Unit {
        return {
            p.invoke(currentPage)
        }
    }

    /**
     * When balanceInfo is still null after the request, episodeBalanceAward gives no callback.
     */
    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        val config: UserInfo4.ConfigInfo? = balanceInfo
        if (config != null) {
            callback.invoke(config.episodeBalanceAward)
            return
        }
        requestIndexNeedConfig(callback = episodeBalanceAward(callback, this))
    }

    private fun episodeBalanceAward(
        q: (Double) -> Unit, cache: DataCenter
    ): (Boolean) -> Unit {
        return {
            val info = balanceInfo
            if (info != null) {
                q.invoke(info.episodeBalanceAward)
            }
        }
    }

    fun getWithdrawGuideVersion(): Int {
        return currentPage
    }

    fun requestTagLists(
        onSuccess: (List<String>) -> Unit,
        onFailure: (List<String>) -> Unit
    ) {
        // The locally stored list is sent as a mutable copy; the response is split into two lists
        // by parseTaskLists.
        val list = LocalPrefsStore.list
        val center = this
        DramaNetModel.getInstance().postList(list.toMutableList(), { responseJson ->
            parseTaskLists(center, onSuccess, onFailure, responseJson)
        }, { error ->
            logError(error)
        })
    }

    /**
     * When configCache is still null after the request, no callback runs.
     */
    fun requestUserStatisticalData(callback: (UserInfo4.UserStatisticalData) -> Unit) {
        requestIndexNeedConfig(CACHE_TTL_MS) { result: Boolean ->
            ThreadHelper.runOnMainThreadImmediately {
                getServerConfig(this)?.let { callback.invoke(it) }
            }
        }
    }

    /**
     * Zips the detail request for the ids with an index-config request, builds the items in
     * buildSceneInfo and posts them with nulls removed; any error becomes an empty list.
     */
    @SuppressLint("CheckResult")
    fun loadDramaDetails(
        ids: List<String>,
        timestamp: Long,
        callback: (List<DramaItem>) -> Unit,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val observable_one = Observable.create<List<DramaInfo>> { emitter ->
            createDramaDetailRequest(ids, emitter)
        }
        val observable_two = Observable.create<Boolean> { emitter ->
            emitAllDramaList(timestamp, emitter)
        }
        Observable.zip(
            observable_one,
            observable_two,
            buildSceneInfo(Long.MIN_VALUE)
        ).subscribeOn(Schedulers.io())
            .subscribe({ result: List<DramaItem?>? ->
                deliverListAsync(callback, result)
            }) { throwable: Throwable ->
                notifyFailure(
                    callback,
                    throwable
                )
            }
    }

    fun getUserStatus(): UserInfo4.MemberInfo.UserMemberInfo? {
        return this.carouselInfo?.userMemberInfo
    }

    fun containsGuideTag(tag: String?): Boolean {
        return tag?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: (false)
    }

    /**
     * 查找当前的最大提现信息
     * @param withdrawInfo 回调
     */
    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: UserProfile,
        withdrawInfo: (UserInfo4.WithdrawInfo?) -> Unit
    ) {
        // The index is requested with Long.MAX_VALUE, then exp and level are fetched and handed to
        // FindCurrentMaxWithdrawInfoCallback.
        requestIndexNeedConfig(Long.MAX_VALUE) {
            fetchUserExpAndLevel(FindCurrentMaxWithdrawInfoCallback(this, withdrawInfo, movieTicketBalanceBean))
        }
    }

    /**
     * 更新提现次数，并写回本地保存的数据
     */
    fun saveProgress(times: Int) {
        // Only the in-memory withdraw info changes, and nothing happens when userConfig or its
        // withdraw info is null.
        userConfig?.userWithdrawInfo?.reachMinWithdrawTimes = times
    }

    /**
     * Sets reachConfigAllWithdrawTimes in memory and writes the count two objects deep into the
     * stored entry; a missing nested object leaves the store unchanged.
     */
    fun updateConfigValue(times: Int) {
        val userWithdrawInfo = userConfig?.userWithdrawInfo
        if (userWithdrawInfo != null) {
            userWithdrawInfo.reachConfigAllWithdrawTimes = times
        }

        val jsonObject = JSONObject().apply {
            put(
                StringDecoder.decode(ByteArray(0), ByteArray(0)),
                StringDecoder.decode(ByteArray(0), ByteArray(0))
            )
        }
        val jsonString = JsonStore.get(jsonObject)
        val json = JSONObject(jsonString)
        val outerObject = json.optJSONObject(StringDecoder.decode(ByteArray(0), ByteArray(0)))
        if (outerObject != null) {
            val innerObject = outerObject.optJSONObject(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            if (innerObject != null) {
                try {
                    innerObject.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), times)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                outerObject.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), innerObject)
                json.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), outerObject)
                parseWithTime(json)
            }
        }
    }

    /**
     * 获取新用户的推荐剧
     */
    fun getNewUserRecommend(callback: (List<UserInfo4.ConfigInfo.RecommendDrama>) -> Unit) {
        val config = balanceInfo
        if (config != null) {
            callback(config.recommendDramaConfigs)
            return
        }
        // When balanceInfo is still null after the request, no callback runs.
        queryBoolean(callback = {
            val configInfo = balanceInfo
            if (configInfo != null) {
                callback(configInfo.recommendDramaConfigs)
            }
        })
    }

    /**
     * 看完1集多少进度进行提现
     */
    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        val config = balanceInfo
        if (config != null) {
            callback(config.viewFinishEpisodeRatio)
            return
        }
        queryBoolean(callback = {
            val configInfo = balanceInfo
            configInfo?.let { callback.invoke(it.viewFinishEpisodeRatio) }
        })
    }

    /**
     * 从本地保存的数据读取运营模式编码，读取失败时返回 0
     */
    @Throws(JSONException::class)
    fun getOperateModeCode(): Int {
        // Outside the big cashback try-out mode the result is 0 without reading the store; an
        // empty or non-numeric stored value also gives 0.
        val util = OperateModeUtil.getInstance()
        if (util.isOperateModeBigCashbackTryOut()) {
            val anyProps = JSONObject().apply {
                put(
                    StringDecoder.decode(ByteArray(0), ByteArray(0)),
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                )
            }
            val props = JsonStore.get(anyProps)
            if (props != null && props.isNotEmpty()) {
                return try {
                    props.toInt()
                } catch (e: Exception) {
                    0
                }
            }
        }
        return 0
    }

    /**
     * 真实去获取用户的分组状态
     */
    fun realUserMode(callback: (String?) -> Unit) {
        // A cached value answers at once; otherwise the index is requested and the callback
        // receives the value or null.
        cacheKey?.run { callback(this) } ?: run {
            queryBoolean(callback = {
                val cacheKey = cacheKey
                cacheKey?.run { callback(cacheKey) } ?: run { callback(null) }
            })
        }
    }

    /**
     * 更新经验值与次数，并写回本地保存的数据
     */
    fun setPageRange(exp: Long?, retryCount: Int?) {
        // Both null means nothing to store; otherwise each non-null value goes into memory and
        // into the stored entry, which is saved without a time.
        if (exp == null && retryCount == null) {
            return
        }
        exp?.run {
            userExp = exp
        }
        retryCount?.run {
            this@DataCenter.retryCount = retryCount
        }
        val anyProps = JSONObject().apply {
            put(
                StringDecoder.decode(ByteArray(0), ByteArray(0)),
                StringDecoder.decode(ByteArray(0), ByteArray(0))
            )
        }
        val jsonString = JsonStore.get(anyProps)
        jsonString?.run {
            try {
                val json = JSONObject(this)
                exp?.let { json.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), it) }
                retryCount?.let { json.put(StringDecoder.decode(ByteArray(0), ByteArray(0)), it) }
                parseWithTime(json)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 全局广告奖励券数量
     * @param callback 回调
     */
    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) {
        val config = balanceInfo
        if (config != null) {
            callback(config.globalAdAwardTicket)
            return
        }
        queryBoolean(callback = {
            balanceInfo?.let {
                callback(it.globalAdAwardTicket)
            }
        })
    }

    fun dramaSourceType(callback: (Int) -> Unit) {
        // Cached values are still delivered through a posted task; after a request that leaves the
        // type unset, 1 is delivered.
        val cached = cachedCount
        if (cached != null) {
            ThreadHelper.runOnMainThreadImmediately {
                callback(cached)
            }
            return
        }
        // 再次查询
        queryBoolean(callback = {
            val count = cachedCount
            if (count != null) {
                ThreadHelper.runOnMainThreadImmediately {
                    callback(count)
                }
            } else {
                ThreadHelper.runOnMainThreadImmediately {
                    callback(1)
                }
            }
        })
    }

    /**
     * 判断字符串是否包含指定关键字
     *
     * @return true/false
     */
    fun containsKeyword(type: String?): Boolean {
        return type?.contains(StringDecoder.decode(ByteArray(0), ByteArray(0))) ?: false
    }

    /**
     * 返回当前缓存的剧
     */
    fun getCurrentDrama(): DramaItem? {
        // Returns lastDrama from setListener; the drama set by setCurrentDrama is read through
        // getCurrentDrama2 instead.
        return lastDrama
    }

    /**
     * 为用户添加经验值
     * @param addExp 添加的经验
     * @param callback 回调
     *
     */
    fun addUserExp(addExp: Long, callback: (Boolean) -> Unit) {
        // Adds addExp to the experience reported by fetchUserExpAndLevel and stores it with the
        // level unchanged; the callback parameter is not invoked.
        fetchUserExpAndLevel { exp, _ ->
            setPageRange(exp + addExp, null)
        }
    }

    /**
     * 刷新用户状态
     */
    fun refreshUserState(callback: ((Boolean) -> Unit)?) {
        checkMemberStatus(Long.MAX_VALUE, callback)
    }

    /**
     * 获取会员商品配置
     */
    fun getMemberGoodsConfigs(callback: (List<UserInfo4.MemberInfo.MemberGoods>?) -> Unit) {
        // The check is on balanceInfo while the answer comes from carouselInfo, so a loaded config
        // with no member info answers null without a request.
        if (balanceInfo != null) {
            callback(carouselInfo?.memberGoodsConfigs)
            return
        }
        queryBoolean(callback = {
            val info = carouselInfo
            ThreadHelper.runOnMainThreadImmediately {
                callback(info?.memberGoodsConfigs)
            }
        })
    }

    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        // A null user mode triggers the member check; any non-null mode answers false.
        getLotteryAndLevelWithdrawStatus {
            if (it == null) {
                checkMemberUser { result -> callback(result) }
            } else {
                callback(false)
            }
        }
    }

    fun fastAdConfig(callback: (UserInfo4.FastAdConfig?) -> Unit) {
        val config = filter
        if (config != null) {
            callback(config)
            return
        }
        queryBoolean(callback = {
            val adConfig = filter
            if (adConfig != null) {
                callback(adConfig)
            } else {
                callback(null)
            }
        })
    }

    private var appConfig: TubeInfo? = null

    /**
     * Parses the stored index entry; when its statistics date is not today, the today counters are
     * zeroed on the returned object and a background index request is started.
     */
    fun getDramaIndexByCache(): UserInfo4? {
        JsonStore.get(JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
            ?.let { jsonString ->
                try {
                    JSON.parseObject(jsonString, UserInfo4::class.java)?.let { info ->
                        // 跨天重置今日相关计数
                        if (!DateUtil.isSameDay(info.userStatisticalData.dataTime, System.currentTimeMillis())) {
                            // Only the parsed object is reset; the stored entry keeps its old
                            // counts until the index response is saved.
                            info.userStatisticalData?.apply {
                                todayAddTicketTimes = 0
                                todayViewEpisode = 0
                                todayFinishViewEpisode = 0
                            }
                            requestIndexNeedConfig(Long.MIN_VALUE, EmptyBooleanCallback)
                        }
                        return info
                    }
                } catch (e: Exception) {
                }
            }
        return null
    }

    fun dealShowFanli(text: String, callback: (String) -> Unit) {
        getBalanceInfo(DealShowFanliCallback(text, callback, this))
    }

    /**
     * Answers from the stored index value when it parses as an Int; otherwise one caller starts
     * the network request and the others queue, and all are answered by dispatchCallbacks or
     * clearInt.
     */
    fun getDramaIndex(callback: ((Int) -> Unit)?) {
        JsonStore.get(JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
            ?.let { jsonString ->
                if (jsonString.isNotEmpty()) {
                    // With a stored value present, a null callback returns here without starting a
                    // request.
                    if (callback == null) {
                        return
                    }
                    try {
                        callback(jsonString.toInt())
                        return
                    } catch (e: Exception) {
                    }
                }
            }

        // 没有可用缓存时请求网络
        // 确保只有一个请求在进行
        if (busy.compareAndSet(false, true)) {
            // The first caller's callback is queued before the request starts, so the response
            // answers it through dispatchCallbacks.
            callback?.let { pendingCallbacks.add(it) }
            // 请求网络数据
            DramaNetModel.getInstance().requestConfig(
                { handleTaskResult(this, it) },
                { handleRequestError(this, it) }
            )
        } else {
            // A caller that loses the race is handled by a posted task that queues it or retries,
            // depending on busy at that moment.
            ThreadHelper.runOnMainThreadImmediately({ runPendingCallbacks(callback, this) })
        }
    }

    fun getAppConfig(): TubeInfo? =
        appConfig

    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo4.WithdrawInfo?) -> Unit) {
        // -1 is passed as the interval; exp and level are then fetched and handed to
        // NextBalanceWithdrawCallback.
        requestIndexNeedConfig(-1L)  {
            fetchUserExpAndLevel(NextBalanceWithdrawCallback(this, withdrawInfoFun))
        }
    }

    fun isLotteryAndLevelWithdraw(isLotteryAndLevelWithdraw: (Boolean) -> Unit) {
        getInstance().getLotteryAndLevelWithdrawStatus {
            when {
                containsWithdrawTag(it) -> isLotteryAndLevelWithdraw.invoke(true)
                else -> isLotteryAndLevelWithdraw.invoke(false)
            }
        }
    }

    fun dealShowWithdrawBalance(text: String, callback: (String) -> Unit) {
        getBalanceInfo(DealShowWithdrawBalanceCallback(text, callback, this))
    }

    fun unlockEpisodeConfigInfo(callback: (Int) -> Unit) {
        // Cached config posts globalUnlockEpisode; after a request without unlock config, 0 is
        // posted.
        balanceInfo?.unlockEpisodeConfigInfo?.let {
            ThreadHelper.runOnMainThreadImmediately({ postUnlockConfig(callback, it) })
            return
        }
        queryBoolean {
            balanceInfo?.unlockEpisodeConfigInfo?.let {
                ThreadHelper.runOnMainThreadImmediately({ callback(it.globalUnlockEpisode) })
                return@queryBoolean
            }
            ThreadHelper.runOnMainThreadImmediately({ callback(0) })
        }

    }

    fun requestDramaListHistoryOnlyID(newestIDCallBack: (String?) -> Unit) {
        // The first history entry's id is used; an empty or missing history requests the index and
        // then answers null when it is still empty.
        viewDramaDetails?.takeIf { it.isNotEmpty() }?.get(0)?.id?.let { newestIDCallBack.invoke(it);return }
        queryBoolean {
            viewDramaDetails?.takeIf { it.isNotEmpty() }?.get(0)?.id?.let { newestIDCallBack.invoke(it); return@queryBoolean }
            newestIDCallBack(null)
        }
    }

    fun requestAppInfo(onSuccess: ((UserInfo3) -> Unit)?, onFailure: ((String) -> Unit)?) {
        DramaNetModel.getInstance().requestStatus(
            { receiveAward2(this, onSuccess, onFailure, it) },
            { onVolleyFailure(onFailure, it) }
        )
    }

    fun dealShowBalance(text: String, callback: (String) -> Unit) {
        getBalanceInfo(DealShowBalanceCallback(text, callback, this))

    }

    fun getCarouselDramas(callback: (List<UserInfo4.ConfigInfo.RecommendDrama>?) -> Unit) {
        // 配置已加载时直接回调
        if (balanceInfo != null) {
            callback(carouselInfo?.carouselDramas)
            return
        }
        // 否则先查询再回调
        queryBoolean { callback(carouselInfo?.carouselDramas) }
    }

    /**
     * Reports the stat event; handleEarnReceive turns the response into formatted text, a null
     * text reaches the caller as "", and a failure delivers the fixed failure text.
     */
    fun requestDramaList(firstValue: Int, secondValue: Int, thirdValue: Int, text: String?, callback: (String) -> Unit) {
        DramaNetModel.getInstance().reportStat(
            firstValue, secondValue, thirdValue, text,
            { handleEarnReceive(this, { text -> callback(text ?: "") }, it) },
            { onIndexError(callback, it) }
        )
    }

    /**
     * A parseable stored entry replaces userConfig on every call, so stored data takes precedence
     * over memory; only when that leaves userConfig null is the index requested.
     */
    fun getBalanceInfo(callback: (UserInfo4.BalanceInfo) -> Unit) {
        JsonStore.get(JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
            ?.let {
                try {
                    JSON.parseObject(it, UserInfo4::class.java)?.let { info -> userConfig = info.balanceInfo }
                } catch (e: Exception) {
                }
            }

        userConfig?.let { config ->
            config.showBalance = formatAmount(config, config.balance.toString())
            ThreadHelper.runOnMainThreadImmediately({ postBalanceInfo(callback, config) })
            return
        }

        requestBalanceInfoAsync {
            userConfig?.let { config ->
                config.showBalance = formatAmount(config, config.balance.toString())
                ThreadHelper.runOnMainThreadImmediately({ callback(config) })
            }
        }
    }

    private var cachedUserData: String? = null

    /**
     * Updates the in-memory detail count and the stored entry two objects deep; a missing nested
     * object leaves the store unchanged.
     */
    fun updateBalanceDetailCount(count: Int) {
        val detail = userConfig?.detail
        if (detail != null) {
            detail.count = count
        }
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val stored = JsonStore.get(request)
        val userJson = JSONObject(stored)
        val dataJson = userJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (dataJson != null) {
            val detailJson = dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (detailJson != null) {
                try {
                    detailJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                dataJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), detailJson)
                userJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataJson)
                saveUserInfo(userJson)
            }
        }
    }

    /**
     * Uses the item's viewOrder when above 0, then a history record matching the drama id or the
     * tube id, and otherwise episodeCount + 1, so an episodeCount of 7 gives 8.
     */
    fun getEpisodeNo(dramaItem: DramaItem): Int {
        val episodeNo = dramaItem.viewOrder
        if (episodeNo > 0) {
            return episodeNo
        }
        val records = viewDramaDetails
        if (records != null) {
            for (record in records) {
                val dramaInfo = dramaItem.gzdpDrama
                if (dramaInfo != null && record.id == dramaInfo.id.toString()) {
                    val viewOrder = record.viewOrder
                    if (viewOrder > 0) {
                        // A found order is written back into the item so later calls return at the
                        // first check.
                        dramaItem.viewOrder = viewOrder
                        return viewOrder
                    }
                }
                val ksDrama = dramaItem.gzKsDrama
                if (ksDrama != null && record.id == ksDrama.tube.tubeId.toString()) {
                    val viewOrder = record.viewOrder
                    if (viewOrder > 0) {
                        dramaItem.viewOrder = viewOrder
                        return viewOrder
                    }
                }
            }
        }
        return episodeCount + 1
    }

    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo4.WithdrawInfo) -> Unit) {
        // After the index request and an exp and level fetch, only the first withdraw info is
        // delivered; an empty list gives no callback.
        requestUserInfo {
            fetchUserExpAndLevel { _, _ ->
                episodes?.firstOrNull()?.let { withdrawInfoFun(it) }
            }
        }
    }

    fun isMemberUser(callback: (Boolean) -> Unit) {
        if (balanceInfo != null) {
            // Member status is the presence of carouselInfo, checked only after the config is
            // known to be loaded.
            callback(carouselInfo != null)
            return
        }
        requestUserInfo {
            callback(carouselInfo != null)
        }
    }

    fun setAppConfig(appConfig: TubeInfo?) {
        this.appConfig = appConfig
    }

    fun requestRedpackConfig(callback: (RedpackConfig?) -> Unit) {
        DramaNetModel.getInstance().requestDefault({ json -> parseCallback(this, callback, json) }, {
            callback(null)
        })
    }

    /**
     * Builds a DramaItem for a content item with source type 2 and fills its history and episodes
     * from the matching view record when the index answers.
     */
    fun requestDramaDetailKS(contentItem: ContentItemData, m: (DramaItem) -> Unit) {
        val dramaItem = DramaItem()
        dramaItem.dramaSourceType = 2
        dramaItem.gzKsDrama = contentItem
        val tubeData = contentItem.tube
        if (tubeData != null) {
            // The item is posted to m right after this request is started without waiting for its
            // callback, so the history fields are filled into the same object when the callback
            // runs.
            requestUserInfo {
                val records = viewDramaDetails
                if (records != null) {
                    for ((indx, detail) in records.withIndex()) {
                        if (tubeData.tubeId.toString() == detail.id) {
                            dramaItem.lastViewNo = detail.lastViewNo
                            dramaItem.lastViewTime = detail.lastViewTime
                            dramaItem.unlockEpisodes = detail.unLockEpisodes
                            dramaItem.finishEpisodes = detail.finishEpisodes
                            dramaItem.viewOrder = detail.viewOrder
                            dramaItem.receiveFinishAwardNo = detail.receiveFinishAwardNo

                            // 构建总集数列表
                            val totalEpisodes = sortedSetOf<DramaItem.EpisodeItem>()
                            val epsCount = tubeData.totalEpisodeCount
                            // Every episode from 1 to the total starts as a locked entry.
                            for (num in (1..epsCount)) {
                                totalEpisodes.add(DramaItem.EpisodeItem.create(num, true))
                            }
                            // 构建解锁集数列表
                            val unlockedEpisodesSet = sortedSetOf<DramaItem.EpisodeItem>()
                            dramaItem.unlockEpisodes?.forEach { episodeRange ->
                                val rangeBounds = episodeRange.split(*arrayOf<String>())
                                if (rangeBounds.isNotEmpty()) {
                                    try {
                                        // More than one part is read as a start-to-end range; a
                                        // part that is not a number drops that entry through the
                                        // catch.
                                        if (rangeBounds.size > 1) {
                                            // 范围
                                            val start = rangeBounds[0].toInt()
                                            val end = rangeBounds[1].toInt()
                                            for (num in start..end) {
                                                unlockedEpisodesSet.add(DramaItem.EpisodeItem.create(num, false))
                                            }
                                        } else {
                                            // 单个数字
                                            val singleNum = rangeBounds[0].toInt()
                                            unlockedEpisodesSet.add(DramaItem.EpisodeItem.create(singleNum, false))
                                        }
                                    } catch (ignored: Exception) {

                                    }
                                }
                            }

                            // 处理 indexUnlock
                            for (i in 1..dramaItem.indexUnlock) {
                                unlockedEpisodesSet.add(DramaItem.EpisodeItem.create(i, false))
                            }

                            // 合并
                            totalEpisodes.removeAll(unlockedEpisodesSet)
                            totalEpisodes.addAll(unlockedEpisodesSet)

                            // 将 Set 转换为 List
                            val episodesArrayList = arrayListOf<DramaItem.EpisodeItem>()
                            episodesArrayList.addAll(totalEpisodes)
                            dramaItem.episodes = episodesArrayList
                            dramaItem.finishEpisodes?.forEach { finishRange ->
                                val rangeBounds = finishRange.split(*arrayOf<String>())
                                if (rangeBounds.isNotEmpty()) {
                                    try {
                                        if (rangeBounds.size > 1) {
                                            // 范围
                                            val start = rangeBounds[0].toInt()
                                            val end = rangeBounds[1].toInt()
                                            for (num in start..end) {
                                                // Episodes are indexed by number - 1; an end past
                                                // the list size marks up to the last episode, and
                                                // the resulting exception ends that entry.
                                                dramaItem.episodes[num - 1].finished = true
                                            }
                                        } else {
                                            // 单个数字
                                            val singleNum = rangeBounds[0].toInt()
                                            dramaItem.episodes[singleNum - 1].finished = true
                                        }
                                    } catch (ignored: Exception) {

                                    }
                                }
                            }
                            break
                        }
                    }
                }
            }
        }
        ThreadHelper.runOnMainThreadImmediately {
            m(dramaItem)
        }

    }

    /**
     * An empty detail list gives no callback; otherwise only the first item is delivered.
     */
    fun requestDramaDetail(s: String, m: (DramaItem) -> Unit) {
        val mutableListOf = mutableListOf<String>()
        mutableListOf.add(s)
        requestDramaDetail(mutableListOf) { details ->
            if (details.isNotEmpty()) {
                m(details[0])
            }
        }
    }

    fun isNewUser(callback: (Boolean) -> Unit) {
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val stored = JsonStore.get(request)
        // A parseable stored entry overwrites the in-memory flag before it is checked.
        if (stored != null) {
            try {
                val userInfo = JSON.parseObject(stored, UserInfo4::class.java)
                if (userInfo != null) {
                    enabled = userInfo.newUser
                }
            } catch (ignored: Exception) {

            }
        }
        val cached = enabled
        if (cached != null) {
            callback(cached)
            return
        }
        requestUserInfo {
            val result = enabled
            // If the flag is still unknown after the request, the callback is not invoked.
            if (result != null) {
                callback(result)
            }
        }
    }

    fun requestDramaDetail(list: List<String>, m: (List<DramaItem>) -> Unit) {
        // -1 is the timestamp passed on to the index request.
        loadDramaDetails(list, -1) { details ->
            m(details)
        }
    }

    fun requestDramaListHistory(cacheTime: Long = CACHE_DURATION_MS, m: (List<DramaItem>) -> Unit) {
        getDramaSourceType { type ->
            if (type == 2) {
                ThreadHelper.runOnMainThreadImmediately {
                    m(arrayListOf())
                }
            } else {
                loadDramaListRange(Long.MAX_VALUE, cacheTime) { history ->
                    m(history)
                }
            }
        }
    }

    /**
     * True only for lotteryAndLevelWithdrawVersion 2.
     */
    fun isReady(): Boolean = listMode == 2

    /**
     * 应用列表项的实体信息
     */
    fun applyEntries(item: DramaItem, includePrivate: Boolean) {
        // Copies progress from the first history record with the same drama id and rebuilds the
        // episode list with unlocked and finished flags; items without a record are left
        // unchanged.
        viewDramaDetails?.let {
            for (v in it) {
                if (item.gzdpDrama.id.toString() == v.id) {
                    if (includePrivate) {
                        item.gzdpDrama.current = v.lastViewNo
                    }
                    item.lastViewNo = v.lastViewNo
                    item.lastViewTime = v.lastViewTime
                    item.unlockEpisodes = v.unLockEpisodes
                    item.finishEpisodes = v.finishEpisodes
                    item.viewOrder = v.viewOrder
                    item.receiveFinishAwardNo = v.receiveFinishAwardNo
                    val total = item.gzdpDrama.total
                    val allEpisodes = sortedSetOf<EpisodeItem>()

                    // Every episode up to the drama's total starts locked; the unlocked ones
                    // replace them below.
                    for (i in 1..total) {
                        allEpisodes.add(EpisodeItem.create(i, true))
                    }

                    val currentUnlocked = sortedSetOf<EpisodeItem>()
                    val rawRules = item.unlockEpisodes
                    rawRules?.forEach { rule ->
                        val parts = rule.split(*emptyArray<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val from = parts[0].toInt()
                                    val to = parts[1].toInt()
                                    for (index in from..to) {
                                        currentUnlocked.add(EpisodeItem.create(index, false))
                                    }
                                } else {
                                    currentUnlocked.add(EpisodeItem.create(parts[0].toInt(), false))
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }

                    val indexUnlockItem = item.indexUnlock
                    // The item's indexUnlock unlocks episodes 1 through that number.
                    for (j in 1..indexUnlockItem) {
                        currentUnlocked.add(EpisodeItem.create(j, false))
                    }

                    allEpisodes.removeAll(currentUnlocked)
                    allEpisodes.addAll(currentUnlocked)

                    item.episodes = ArrayList<EpisodeItem>().apply {
                        addAll(allEpisodes)
                    }

                    val finished = item.finishEpisodes
                    finished?.forEach {
                        val parts = it.split(*emptyArray<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val from = parts[0].toInt()
                                    val to = parts[1].toInt()
                                    for (f in from..to) {
                                        // An episode number outside the list throws, and the catch
                                        // ends that rule without marking the rest.
                                        item.episodes!![f - 1].finished = true
                                    }
                                } else {
                                    item.episodes!![parts[0].toInt() - 1].finished = true
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * 按关键字搜索短剧内容
     */
    fun searchDrama(keyword: String, callback: (List<DramaItem>) -> Unit) {
        val filteredList = mutableListOf<DramaItem>()

        // The list is loaded with a 30-minute window and handed to SearchDramaCallback together
        // with the keyword and an empty result list.
        loadDramaList(CACHE_TTL_MS, callback = SearchDramaCallback(keyword, filteredList, callback))
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val payload = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        // Stored ticket counts update pageNumber and loadingState before the index request, which
        // RequestUserMovieTicketHandler then answers.
        val cached = JsonStore.get(payload)
        cached?.let {
            try {
                val profile = JSON.parseObject(it, UserInfo4::class.java)
                profile?.let {
                    pageNumber = profile.currMovieTicket
                    loadingState = profile.totalMovieTicket
                }
            } catch (ignored: Exception) {
            }
        }

        requestIndexNeedConfig(
            CACHE_TTL_MS, RequestUserMovieTicketHandler(callback, this)
        )
    }

    fun requestAllDramaListByFirstHeatType(
        callTime: Long, callback: (List<PagedResult>) -> Unit,
    ) {
        val callStart = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callStart
        // The drama cache window is Long.MAX_VALUE, so once a list is stored it is reused;
        // callTime is only the zipper's value.
        loadDramaList(
            LONG_MAX,
            callTime,
            RequestAllDramaListCallback(callStart, this, callTime, callback)
        )
    }

    fun setCurrentDrama(drama: DramaItem?) {
        currentDrama = drama
    }

    fun getCurrentDramaId(callback: (Long?) -> Unit) = callback(getCurrentDrama()?.gzdpDrama?.id)

    /**
     * Any non-null id needs a refresh.
     */
    fun needRefreshWeb(id: Long?): Boolean = id != null

    class NewUserConfig(val inner: String, val tab3: String)

    /**
     * The first value is a fixed decoded text and the second the new-user ad id from AppConfig2.
     */
    fun getNewUserConfig(callback: (NewUserConfig) -> Unit) =
        callback(NewUserConfig(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppConfig2.newUserAdId))

    private var ratio: Double = -1.0

    private var taskInfo: String? = null

    private var rewardTime: Long = 0L

    private var rewardCount: Int = 0

    private fun updateProgress(progress: Int, target: Int) {
        this.progress = progress
        progressTarget = target
    }

    private fun updateRatio(ratio: Double) {
        this.ratio = ratio
    }

    private fun updateTask(taskInfo: String?, json: JSONObject?) {
        this.taskInfo = taskInfo
    }

    private fun updateRecords(array: JSONArray?) {
        if (array != null) recordList = JSON.parseArray(array.toString(), CenterData.Record::class.java)
    }

    private fun updateItems(ids: List<String>?, array: JSONArray?) {
        // The item list is rebuilt from the ids alone; the JSON array beside them is not read.
        if (ids != null) itemList = ids.map { CenterData.Item().apply { id = it } }.toMutableList()
    }

    private fun updateReward(time: Long, count: Int) {
        rewardTime = time
        rewardCount = count
    }

    private fun addMovieTicket(
        item: DramaItem,
        onSuccess: ((UserProfile) -> Unit)?,
        onFailure: ((String?) -> Unit)?,
        response: JSONObject?,
    ) = onAddMovieTicketResult(this, item, onSuccess, onFailure, response)

    fun loadPlayInfo(
        item: DramaItem,
        resultData: ResultData,
        onSuccess: ((UserProfile) -> Unit)?,
        onFailure: ((String?) -> Unit)?,
    ) {
        // The report's status is set to the item's drama source type before sending.
        resultData.status = item.dramaSourceType
        DramaNetModel.getInstance().postReport(
            resultData,
            { response -> this.addMovieTicket(item, onSuccess, onFailure, response) },
            { error -> this.handleCouponError(onFailure, error) }
        )
    }

    /**
     * After an index request, answers whether the user is a member: type 20 counts as a member,
     * type 0 as not, and other types compare server time with expireTime; without loaded config no
     * answer is given.
     */
    fun checkMemberStatus(
        delayMillis: Long,
        param: ((Boolean) -> Unit)?,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexNeedConfig(delayMillis) { forceCache: Boolean ->
            lastResult?.let {
                val type = carouselInfo
                val licenseId = type?.userMemberInfo
                if (licenseId != null) {
                    val memberType = licenseId.memberType
                    when (memberType) {
                        20 -> {
                            // isPaused remembers that a member was seen, so a later type 0
                            // triggers one more check.
                            isPaused = true
                            ThreadHelper.runOnMainThreadImmediately { param?.invoke(true) }
                            return@requestIndexNeedConfig
                        }
                        0 -> {
                            ThreadHelper.runOnMainThreadImmediately { param?.invoke(false) }
                            // When a member was seen before, the status is checked again after one
                            // second and the flag is cleared.
                            if (isRequestPending) {
                                this.checkMemberStatusNow(MemberUserWorksCallback)
                                isPaused = false
                            }
                            return@requestIndexNeedConfig
                        }
                    }

                    val now = ServerTimeClock2.getInstance().serverTime
                    // Server time before expireTime counts as still a member.
                    if (now < licenseId.expireTime) {
                        isPaused = true
                        ThreadHelper.runOnMainThreadImmediately { param?.invoke(true) }
                        return@requestIndexNeedConfig
                    }
                }

                ThreadHelper.runOnMainThreadImmediately { param?.invoke(false) }
            }
        }
    }

    fun requestCoupon(
        item: DramaItem,
        rate: Double?,
        onSuccess: ((UserInfo3) -> Unit)?,
        onFailure: ((String?) -> Unit)?,
    ) {
        // The rate may be null and is passed as is; the response goes through receiveAward1 and a
        // failure posts the fixed failure text.
        DramaNetModel.getInstance().requestWithScore(
            rate,
            { response -> this.receiveAward1(onSuccess, onFailure, response) },
            { error -> this.handleCouponError(onFailure, error) }
        )
    }

    /**
     * Multiplies the base by withdrawRatio / 100 at scale 4: base "5" with a ratio of 20 gives
     * about 1.0000 before formatting; without withdraw info only the base is formatted.
     */
    fun formatPrice(priceInfo: BalanceInfo, base: String): String {
        val withdrawInfo = priceInfo.userWithdrawInfo
        if (withdrawInfo != null) {
            val ratioStr = BigDecimal(withdrawInfo.withdrawRatio)
                .multiply(BigDecimal(0.01))
                .toString()

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratioStr

            val discountPrice = BigDecimalUtils.multiplyStringsScaled(
                base,
                ratioStr,
                4
            ).toString()
            val formattedDiscount = BigDecimalUtils.formatNumberString(discountPrice)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discountPrice
            return formattedDiscount
        }

        return BigDecimalUtils.formatNumberString(base)
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(CACHE_DURATION_MS, callback)
    }

    fun checkMemberStatusNow(param: ((Boolean) -> Unit)?) {
        // Checks again with 1,000 as the interval.
        this.checkMemberStatus(1000, param)
    }

    fun getExp(): Long = userExp

    fun getUserLevel(): Int = retryCount

    fun getAdCount(): Int = currentPage

    /**
     * A parseable stored entry wins and refreshes the fields; otherwise the index is requested and
     * the fields as left by the response are delivered.
     */
    fun getUserExpAndLevel(q: (exp: Long, level: Int) -> Unit) {
        val params = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cacheJson = JsonStore.get(params)
        if (cacheJson != null) {
            try {
                val cacheInfo = JSON.parseObject(cacheJson, UserInfo4::class.java)
                if (cacheInfo != null) {
                    userExp = cacheInfo.userExp
                    retryCount = cacheInfo.userLevel
                    q(cacheInfo.userExp, cacheInfo.userLevel)
                    return
                }
            } catch (e: Exception) {}
        }
        // No usable cache: refresh from the server, then answer from the updated fields
        queryBoolean { q(userExp, retryCount) }
    }

    /**
     * Updates the field and the stored entry; a malformed stored entry leaves only the field
     * changed.
     */
    fun saveNewUserStatus(status: Int) {
        lastErrorCode = status
        val params = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cacheJson = JsonStore.get(params)
        if (cacheJson != null) {
            try {
                val obj = JSONObject(cacheJson)
                obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
                parseWithTime(obj)
            } catch (e: Exception) {}
        }
    }

    /**
     * A cached config answers for the first matching level; after a request every matching config
     * calls back, and a level with no config gets no callback.
     */
    fun getExpRangeForLv(level: Int, m: (Pair<Long, Long>) -> Unit) {
        balanceInfo?.lvConfigs?.forEach { config ->
            if (config.lv == level) {
                m(Pair(config.startExp, config.endExp))
                return
            }
        }
        queryBoolean {
            balanceInfo?.lvConfigs?.forEach { config ->
                if (config.lv == level) {
                    m(Pair(config.startExp, config.endExp))
                }
            }
        }
    }

    /**
     * A cached user mode answers at once; after the request null is delivered if it is still
     * unknown.
     */
    fun userMode(m: (String?) -> Unit) {
        val key = filterKeyword
        if (key != null) {
            m(key)
            return
        }
        queryBoolean {
            val keyword = filterKeyword
            if (keyword != null) {
                m(keyword)
            } else {
                m(null)
            }
        }
    }

    fun needShowNewUserRedPocket(q: (canShow: Boolean, remaining: Int) -> Unit) {
        val params = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cacheJson = JsonStore.get(params)
        // Stored values replace the in-memory status and guide before the check.
        if (cacheJson != null) {
            try {
                val cacheInfo = JSON.parseObject(cacheJson, UserInfo4::class.java)
                if (cacheInfo != null) {
                    lastErrorCode = cacheInfo.firstUnlockAwardStatus
                    currentPage = cacheInfo.withdrawGuide
                }
            } catch (e: Exception) {}
        }
        val errorCode = lastErrorCode
        if (errorCode != null) {
            // Status 1 means the red packet can be shown; the guide value goes along as the second
            // argument.
            if (lastErrorCode == 1) {
                q(true, currentPage)
            } else {
                q(false, currentPage)
            }
            return
        }
        queryBoolean {
            val errorCode = lastErrorCode
            if (errorCode != null) {
                if (lastErrorCode == 1) {
                    q(true, currentPage)
                } else {
                    q(false, currentPage)
                }
            }
        }
    }

    /**
     * The index is always requested first, and no answer is given when config is still missing
     * afterwards.
     */
    fun requestMinEcpm(m: (String) -> Unit) {
        requestIndexNeedConfig(Long.MAX_VALUE) { success ->
            val info = balanceInfo ?: return@requestIndexNeedConfig
            val ecpm = info.minEcpm
            m(ecpm)
        }
    }

    fun setListener(drama: DramaItem?) {
        lastDrama = drama
    }

    /**
     * Reports the ad event and handles the response in handleLoadResult with firstResult as the
     * code, where 2 triggers the statistics comparison.
     */
    fun loadAd(drama: DramaItem, id: Long, tools: Int, firstResult: Int, orient: String, packName: String, episode: Int, success: ((Int) -> Unit)?, redirect: ((String) -> Unit)?) {
        val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tools + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstResult
        DramaNetModel.get().reportEvent(id, tools, firstResult, orient, packName, episode,
            { json -> handleLoadResult(this, firstResult, drama, redirect, success, json) },
            { error -> onRequestError(this, redirect, error) })
    }

    // The names that callers use for the members above.
    fun getDramaSourceType(callback: (Int) -> Unit) = dramaSourceType(callback)

    /**
     * Same as dramaSourceType; unrelated to the companion's registerCallback for drama infos.
     */
    fun registerCallback(callback: (Int) -> Unit) = dramaSourceType(callback)

    fun getCurrentDrama2(): DramaItem? = currentDrama

    /**
     * Reads the stored index entry and may start a background refresh when its date is not today.
     */
    fun getUserInfo(): UserInfo4? = getDramaIndexByCache()

    fun resolveEpisodeNumber(item: DramaItem): Int = getEpisodeNo(item)

    fun getWithdrawGuide(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    fun isInitWithdrawGuide(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    val withdrawGuideVersion: Int
        @JvmName("withdrawGuideVersionValue") get() = getWithdrawGuideVersion()

    val dramaWithdrawGuide: Int
        get() = currentPage

    fun currentWithdrawGuide(): Int = currentPage

    val dramaIndexByCache: UserInfo4?
        @JvmName("dramaIndexByCacheValue") get() = getDramaIndexByCache()

    fun loadBalanceInfo(callback: (UserInfo4.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    fun requestBalanceInfo(callback: (UserInfo4.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    fun requestBalance(callback: (UserInfo4.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    fun getFastAdConfig(callback: (UserInfo4.FastAdConfig?) -> Unit) = fastAdConfig(callback)

    fun getLotteryAndLevelWithdrawStatus(callback: (String?) -> Unit) = userMode(callback)

    fun requestUserMode(callback: (String?) -> Unit) = userMode(callback)

    fun checkNewUserRedPocket(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    fun getMinEcpm(callback: (String) -> Unit) = requestMinEcpm(callback)

    fun fetchUserExpAndLevel(callback: (Long, Int) -> Unit) = getUserExpAndLevel(callback)

    fun checkMemberUser(callback: (Boolean) -> Unit) = isMemberUser(callback)

    fun checkNewUser(callback: (Boolean) -> Unit) = isNewUser(callback)

    fun requestNewUserStatus(callback: (Boolean) -> Unit) = isNewUser(callback)

    fun requestDramaDetails(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetail(ids, callback)

    fun getDramaDetail(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetail(ids, callback)

    fun fetchDramaItems(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetail(ids, callback)

    fun requestDramaDetailKs(contentItem: ContentItemData, callback: (DramaItem) -> Unit) = requestDramaDetailKS(contentItem, callback)

    fun fetchList(callback: (List<PagedResult>) -> Unit) = requestAllDramaListByHeatType(CACHE_DURATION_MS, callback)

    fun fetchDramaList(callback: (List<PagedResult>) -> Unit) = requestAllDramaListByHeatType(CACHE_DURATION_MS, callback)

    fun checkCurrentBalanceCouldWithDraw(callback: (Boolean) -> Unit) = currentBalanceCouldWithDraw(callback)

    fun setTubeInfo(tubeInfo: TubeInfo?) = setAppConfig(tubeInfo)

    fun queryEarnProgress(callback: (RedpackConfig?) -> Unit) = requestRedpackConfig(callback)

    fun getUnlockEpisodeConfigInfo(callback: (Int) -> Unit) = unlockEpisodeConfigInfo(callback)

    fun getNextBalanceCouldWithDrawInfo(callback: (UserInfo4.WithdrawInfo?) -> Unit) = nextBalanceCouldWithDrawInfo(callback)

    fun getUserMode(callback: (String?) -> Unit) = userMode(callback)

    fun getRealUserMode(callback: (String?) -> Unit) = realUserMode(callback)

    fun getHomePageConfig(): UserInfo4.ConfigInfo? = balanceInfo

    /** 按用户等级取当前可提现的档位 */
    fun fetchWithdrawInfo(callback: (UserInfo4.WithdrawInfo?) -> Unit) =
        fetchUserExpAndLevel(CurrentBalanceWithDrawInfoCallback(this, callback))

    /** 新用户红包状态（1 表示需要展示），未加载时先请求首页配置 */
    fun fetchUserInfo(callback: (Int) -> Unit) {
        // A known status answers at once; after the request 0 is delivered when it is still
        // unknown.
        lastErrorCode?.let {
            callback(it)
            return
        }
        requestUserInfo { callback(lastErrorCode ?: 0) }
    }

    // Store and fetch helpers under the names the methods above call.
    private fun saveConfig(json: JSONObject) = saveCache(json)

    private fun saveData(json: JSONObject) = saveCache(json)

    private fun saveUserInfo(json: JSONObject) = saveCache(json)

    private fun parseWithTime(json: JSONObject) = saveCache(json)

    private fun recordEvent(json: JSONObject, time: Long = -1L) = saveCache(json, time)

    /**
     * queryBoolean, requestUserInfo and requestBalanceInfoAsync all end in requestIndexNeedConfig
     * and therefore make a network request.
     */
    private fun queryBoolean(interval: Long = LONG_MAX, callback: (Boolean) -> Unit) = requestIndexNeedConfig(interval, callback)

    private fun requestUserInfo(callback: (Boolean) -> Unit) = requestIndexNeedConfig(LONG_MAX, callback)

    private fun requestBalanceInfoAsync(callback: (Boolean) -> Unit) = requestIndexNeedConfig(LONG_MAX, callback)

    private fun checkLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) = isLotteryAndLevelWithdraw(callback)

    /**
     * The zipper value defaults to the same window as the cache.
     */
    private fun loadWithCache(cacheTime: Long, callback: (List<DramaItem>) -> Unit) = loadDramaList(cacheTime, callback = callback)

    private fun loadDramaListRange(interval: Long, cacheTime: Long, callback: (List<DramaItem>) -> Unit) =
        loadDramaList(interval, cacheTime, DramaListHistoryCallback(this, callback))

    private fun emitFirstSource(center: DataCenter, interval: Long, emitter: ObservableEmitter<List<DramaInfo>>) =
        emitDramaList(center, interval, emitter)

    private fun emitSecondSource(center: DataCenter, interval: Long, emitter: ObservableEmitter<Boolean>) =
        subscribeIndexNeedConfig(center, interval, emitter)

    private fun createListZipper(interval: Long) = buildSceneInfo(interval)

    private fun loadDramaItems(interval: Long, callback: (List<DramaInfo>) -> Unit) = refreshAfterDelay(interval, callback)

    /**
     * No entries are removed; the caller gets a shallow copy.
     */
    private fun filterDramaInfos(list: List<DramaInfo>): List<DramaInfo> = copyList(list)

    fun formatAmount(config: UserInfo4.BalanceInfo, value: String): String = resolvePrice(config, value)

    private fun formatBalance(config: UserInfo4.BalanceInfo, value: String): String = resolvePrice(config, value)

    fun formatBalanceValue(config: UserInfo4.BalanceInfo, value: String): String = resolvePrice(config, value)

    // Members that the datacenter callback classes read.
    val lastResult: UserInfo4.ConfigInfo?
        get() = balanceInfo

    /**
     * retryTimes and retryIndex expose the current and total movie ticket counts.
     */
    val retryTimes: Int
        get() = pageNumber

    val retryIndex: Int
        get() = loadingState

    val booleanListeners: CopyOnWriteArrayList<(Boolean) -> Unit>
        @JvmName("booleanListenersValue") get() = booleanCallbacks

    fun getBooleanListeners(): CopyOnWriteArrayList<(Boolean) -> Unit> = booleanCallbacks

    fun getLoading(): AtomicBoolean = loading

    fun setLastSyncTime(time: Long) = setLastSyncTime(this, time)

    fun isCacheValid(cacheTime: Long): Boolean = isCacheValid(this, cacheTime)

    fun fetchIndexNeedConfig(isOpen: Boolean, callback: (Boolean) -> Unit) = fetchNeedConfig(isOpen, callback)

    fun addListener(interval: Long, callback: (Boolean) -> Unit) = requestIndexNeedConfig(interval, callback)

    fun getExpRangeForLevel(level: Int, callback: (Pair<Long, Long>?) -> Unit) = getExpRangeForLv(level, callback)

    fun getBalance(callback: (UserInfo4.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    fun getTags(): List<UserInfo4.WithdrawInfo>? = episodes

    fun getWithdrawConfigs(): List<UserInfo4.WithdrawInfo>? = episodes

    fun findDramaItem(id: String, items: List<DramaItem>): DramaItem? = isDramaEqual(id, items)

    fun refreshDramaState(item: DramaItem) = applyEntries(item, true)

    fun getDramaList(): List<UserInfo4.ViewDramaDetail>? = viewDramaDetails

    fun getConfigCache(): UserInfo4.MemberInfo? = carouselInfo

    fun getMemberInfo(): UserInfo4.MemberInfo? = carouselInfo

    fun getUserConfig(): Int = listMode

    private fun savePageState(page: Int, state: Int) {
        pageNumber = page
        loadingState = state
    }

    /**
     * -1 is the "field missing" value from handleLoadResult and leaves the drama source type as it
     * is.
     */
    private fun setCachedCount(count: Int) {
        if (count != -1) cachedCount = count
    }

    private fun handleCouponError(onFailure: ((String?) -> Unit)?, error: VolleyError) = postVolleyError(onFailure, error)

    /**
     * A null result becomes an empty list and null entries are dropped before posting.
     */
    private fun deliverListAsync(callback: (List<DramaItem>) -> Unit, result: List<DramaItem?>?) {
        ThreadHelper.runOnMainThreadImmediately { callback.invoke(result?.filterNotNull() ?: ArrayList()) }
    }

    private fun postUnlockConfig(callback: (Int) -> Unit, info: UserInfo4.ConfigInfo.UnlockEpisodeConfig) {
        callback.invoke(info.globalUnlockEpisode)
    }

    // Member state seen by checkMemberStatus: a member whose membership has ended is checked again.
    private var isPaused = false

    /**
     * Reads isPaused; checkMemberStatus uses it to decide on the follow-up check.
     */
    private val isRequestPending: Boolean
        get() = isPaused

    /**
     * The failure wrapper ignores the Int code and calls onFailure with null.
     */
    private fun receiveAward1(onSuccess: ((UserInfo3) -> Unit)?, onFailure: ((String?) -> Unit)?, json: JSONObject?) =
        onReceiveAward1Result(this, onSuccess, { onFailure?.invoke(null) }, json)
}
