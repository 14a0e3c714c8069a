package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.JsonStore
import unnamed.StringDecoder
import unnamed.TaskLists
import unnamed.ThreadHelper
import unnamed.UserInfo4

class DataCenter private constructor() {
    private val callbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private val loading = AtomicBoolean(false)
    private val requestInFlight = AtomicBoolean(false)
    private var dramaList2: List<DramaInfo>? = null
    private var lastFetchTime: Long = 0L
    private var balanceInfo: UserInfo4.ConfigInfo? = null
    private var episodes: List<UserInfo4.WithdrawInfo>? = null
    private var enabled: Boolean? = null
    private var userExp: Long = 0L
    private var userConfig: UserInfo4.BalanceInfo? = null
    private var viewDetails: List<UserInfo4.ViewDramaDetail>? = null
    private var cacheKey: String? = null
    private var pageNumber: Int = 1
    private var lastErrorCode: Int? = null

    companion object {
        const val TYPE_FIRST = 1
        const val NO_TIMESTAMP = Long.MIN_VALUE
        const val TYPE_SECOND = 2
        private const val CACHE_REFRESH_MS = 10 * 60 * 1000L

        // region 单例
        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter
        // endregion

        private fun notifyEmptyResult(onDetail: ((String) -> Unit)?) {
            onDetail?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyNull(onQueue: (String?) -> Unit) {
            onQueue(null)
        }

        private fun notifyEmpty2(onDetail: ((String) -> Unit)?) {
            onDetail?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun parseTaskLists(
            center: DataCenter,
            firstListLoaded: (List<String>) -> Unit,
            secondListLoaded: (List<String>) -> Unit,
            json: JSONObject?
        ) {
            val result = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val finalResult = result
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
            if (cached != null && !center.requestInFlight.get() && center.isFetchedRecently(Long.MAX_VALUE)) {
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

        fun getRetryTimes(center: DataCenter): Int {
            return center.pageNumber
        }

        fun getUpdateTime(center: DataCenter): Long = center.userExp

        fun getLoading(center: DataCenter): AtomicBoolean = center.loading

        fun formatAmount(center: DataCenter, config: UserInfo4.BalanceInfo, queuePosition: String): String {
            return center.resolvePrice(config, queuePosition)
        }

        private fun handleEarnReceive(
            center: DataCenter,
            onSuccess: (String?) -> Unit,
            json: JSONObject
        ) {
            val balanceObj = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (balanceObj != null) {
                val recType = balanceObj.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val queueSize = balanceObj.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val u = balanceObj.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (u != -1.0) {
                    center.updateBalance(u, null, null, null)
                }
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
    }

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

    private fun isFetchedWithin(ttl: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return when {
            (if (lastFetchTime > 0 && SystemClock.elapsedRealtime() - lastFetchTime <= ttl) true else false) -> { StringDecoder.decode(byteArrayOf(), byteArrayOf());true }
            else -> { StringDecoder.decode(byteArrayOf(), byteArrayOf());false }
        }
    }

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
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
        saveData(data)
    }
}
