package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.RedpackConfig
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo3
import unnamed.UserInfo4

class DataCenter {

    private var userExp: Long = 0L
    private var loadingState: Int = 0
    private var pageNumber: Int = 0

    private var filter: UserInfo4.FastAdConfig? = null

    private var retryCount: Int = 0
    private var configCache: UserInfo4.UserStatisticalData? = null

    private var balanceInfo: UserInfo4.ConfigInfo? = null

    private var cachedCount: Int? = null
    private var lastFetchTime: Long = 0L

    private var viewDetails: List<UserInfo4.ViewDramaDetail>? = null
    private var episodes: List<UserInfo4.WithdrawInfo>? = null

    private val cacheByType = HashMap<Int, List<unnamed.DramaItem>>()

    private val pendingCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()
    private val busy = AtomicBoolean()

    companion object {
        const val LONG_MAX: Long = 9223372036854775807L
        const val CODE_FAIL: Int = 2
        private val DECODED_TAG: String = unnamed.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        const val LONG_MIN: Long = Long.MIN_VALUE
        private const val CACHE_TTL_MS = 1_800_000L
        private const val CACHE_REFRESH_MS = 600_000L
        const val CACHE_DURATION_MS: Long = 30_000L
        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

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
            m: ((Int) -> Unit)?,
            m3: ((Int) -> Unit)?,
            root: JSONObject?
        ) {
            val arr = root?.optJSONObject(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (arr != null) {
                val addedCount = arr.optInt(
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    0
                )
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
                center.setCachedCount(
                    arr.optInt(
                        unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        -1
                    )
                )
                try {
                    val config = JSON.parseObject(
                        arr.optString(
                            unnamed.StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        ), UserInfo4.UserStatisticalData::class.java
                    )
                    if (code == 2) {
                        val cached = center.configCache
                        if (cached != null) {
                            if (cached.id == config.id) {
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
                        unnamed.ThreadHelper.runOnMainThreadImmediately {
                            invokeCallback2(
                                m3,
                                addedCount
                            )
                        }
                    }
                    center.applyConfig(config, arr.optJSONObject(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } catch (ignored: Exception) {
                }
                center.applyViewDetails(
                    JSON.parseArray(
                        arr.optString(
                            unnamed.StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        ), UserInfo4.ViewDramaDetail::class.java
                    ), arr.optJSONArray(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.refreshDramaItem(item)
            } else {
                unnamed.ThreadHelper.runOnMainThreadImmediately { notifyEmpty3(m) }
                val prevPage = center.pageNumber
                center.savePageState(if (prevPage - 1 >= 0) prevPage - 1 else 0, center.loadingState)
            }
        }

        fun getActivityConfig(center: DataCenter): UserInfo4.FastAdConfig? = center.filter

        private fun deliverResult(m: (unnamed.RedpackConfig) -> Unit, cfg: unnamed.RedpackConfig) {
            m.invoke(cfg)
        }

        private fun onReceiveAward2Result(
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
                item.signDays = center.retryCount
                center.dealShowBalance(item.awardBalance.toString()) { openId ->
                    item.openId = openId
                    center.dealShowBalance(item.balance.toString()) { m?.invoke(item) }
                }
                center.getLotteryAndLevelWithdrawStatus { info ->
                    if (center.containsWithdrawTag(info)) {
                        DramaCommonWebView.getFloatWindow().reload()
                    }
                }
            } else {
                unnamed.ThreadHelper.runOnMainThreadImmediately { notifyEmpty2(m3) }
            }
        }

        // Saves the reported task state and then flushes the pending callbacks on the main thread.
        private fun handleTaskResult(center: DataCenter, root: JSONObject) {
            val arr = root.optJSONObject(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (arr != null) {
                val code = arr.optInt(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                val map = JSONObject().apply {
                    put(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    put(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
                }
                unnamed.JsonStore.save(map)
                ThreadHelper.runOnMainThreadImmediately { dispatchCallbacks(center, code) }
            }
        }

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
                item.signDays = center.retryCount
                center.setPageRange(item.userExp, item.userLevel)
                center.dealShowBalance(item.awardBalance.toString()) { openId ->
                    item.openId = openId
                    center.dealShowBalance(item.balance.toString()) { m?.invoke(item) }
                }
                center.getLotteryAndLevelWithdrawStatus { info ->
                    if (center.containsWithdrawTag(info)) {
                        DramaCommonWebView.getFloatWindow().reload()
                    }
                }
            } else {
                unnamed.ThreadHelper.runOnMainThreadImmediately { notifyReady(m3) }
            }
        }

        private fun invokeWithFixedText(cb: ((String) -> Unit)?) {
            cb?.invoke(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        fun loadList(
            center: DataCenter,
            param1: Long,
            param2: List<String>,
            param3: Int,
            param4: String,
            param5: List<UserInfo4.ConfigInfo.DramaType.SpecialIdxConfig>,
            param6: List<unnamed.DramaItem>
        ): List<unnamed.DramaItem> = center.getFilteredList(param1, param2, param3, param4, param5, param6)

        fun setLastSyncTime(center: DataCenter, time: Long) {
            center.lastFetchTime = time
        }

        private fun dispatchCallbacks(center: DataCenter, result: Int) {
            val list = center.pendingCallbacks
            for (cb in list) {
                cb.invoke(result)
            }
            list.clear()
            center.busy.set(false)
        }
    }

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

}
