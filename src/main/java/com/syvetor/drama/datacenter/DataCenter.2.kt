package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.RedpackConfig
import unnamed.ServerTimeClock2
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo4
import unnamed.UserProfile

class DataCenter {

    // 内存缓存
    private var configCache: UserInfo4.UserStatisticalData? = null
    private var paused: Boolean = false
    private var carouselInfo: UserInfo4.MemberInfo? = null
    private var episodeCount: Int = 0
    private var currentDrama: DramaItem? = null
    private var currentPage: Int = 0
    private var lastErrorCode: Int? = null
    private var cachedCount: Int? = null                        // 剧源类型
    private var userExp: Long = 0L                    // 用户经验值
    private var dramaList2: List<DramaInfo>? = null                  // 剧列表缓存
    private var listMode: Int = 0
    private var filter: UserInfo4.FastAdConfig? = null
    private var viewDramaDetails: MutableList<UserInfo4.ViewDramaDetail>? = null
    private var userConfig: UserInfo4.BalanceInfo? = null               // 余额信息
    private var filterKeyword: String? = null
    private var cacheKey: String? = null
    private var balanceInfo: UserInfo4.ConfigInfo? = null
    private var enabled: Boolean? = null                          // 新用户标识
    private var episodes: MutableList<UserInfo4.WithdrawInfo>? = null
    private var lastDrama: DramaItem? = null
    private var pageNumber: Int = 0
    private var retryCount: Int = 0
    private var loadingState: Int = 0
    private var lastRequestTime: Long = 0L
    private val booleanCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastFetchTime: Long = 0L
    private val requestInFlight = AtomicBoolean(false)
    private val callbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private var lastNeedConfigTime: Long = 0L
    private var cacheTime: Long = 0L
    private var expiryTime: Long = 0L
    private var indexRequestInFlight = AtomicBoolean(false)
    private var pendingCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

        private fun logError(volleyError: VolleyError) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            volleyError.toString()
        }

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
            if (statisticalData != null) {
                configCache = statisticalData
                val params = JSONObject()
                params.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val stored = JsonStore.read(params)
                if (stored != null && json != null) {
                    try {
                        val merged = JSONObject(stored)
                        merged.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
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

        private fun clearInt(center: DataCenter) {
            val iterator = center.pendingCallbacks.iterator()
            while (iterator.hasNext()) iterator.next().invoke(1)
            center.pendingCallbacks.clear()
            center.indexRequestInFlight.set(false)
        }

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

            if (updateBalance) center.balanceInfo = userInfo.configInfo
            if (center.cachedCount == null) center.cachedCount = userInfo.dramaSourceType // 仅在未初始化时写入剧源类型
            center.filterKeyword = userInfo.userMode
            center.cacheKey = userInfo.realUserMode
            center.listMode = userInfo.lotteryAndLevelWithdrawVersion
            center.enabled = userInfo.newUser
            center.userConfig = userInfo.balanceInfo
            center.pageNumber = userInfo.currMovieTicket
            center.loadingState = userInfo.totalMovieTicket
            center.configCache = userInfo.userStatisticalData
            center.viewDramaDetails = userInfo.viewDramaDetails
            center.episodes = userInfo.withdrawInfos
            center.episodeCount = userInfo.viewOrder
            center.carouselInfo = userInfo.memberInfo
            center.retryCount = userInfo.userLevel
            center.userExp = userInfo.userExp
            center.lastErrorCode = userInfo.firstUnlockAwardStatus
            // 仅在未设置时写入新用户标识
            if (UserUtil.getNewUser() == null) {
                UserUtil.updateNewUser(userInfo.newUser)
            }
            center.currentPage = userInfo.withdrawGuide
            center.filter = userInfo.fastAdConfig
            ServerTimeClock2.getInstance().setServerTime(userInfo.currentTime)
            center.recordEvent(JSONObject(dataString), requestTime)
            ThreadHelper.runOnMainThread({ observeOperateMode(center) }, true)
            callback.invoke(true)
        }

        private fun onRequestError(center: DataCenter, callback: (Boolean) -> Unit, volleyError: VolleyError) {
            ThreadHelper.runOnMainThreadImmediately { notifyFailure(callback) }
            val pn = center.pageNumber - 1
            center.savePageState(if (pn < 0) 0 else pn, center.loadingState)
        }

        private fun observeOperateMode(center: DataCenter) {
            OperateModeUtil.getCurrentRealOperateMode().getRealOperateMode { mode: Int ->
                if (OperateModeUtil.getCurrentRealOperateMode().isBigCashbackTryOutCode(mode)) {
                    center.getDramaIndex { }
                }
            }
        }

        private fun parseCallback(
            center: DataCenter,
            callback: (UserProfile?) -> Unit,
            json: JSONObject?,
        ) {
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

        private fun emitDramaList(center: DataCenter, timeoutMs: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            center.loadDramaItems(timeoutMs) { items ->
                ThreadHelper.executeInBackground { emitter.onNext(items) }
            }
        }

    companion object {
        private const val CACHE_TTL_MS = 30 * 60 * 1000L
        private const val CACHE_REFRESH_MS = 10 * 60 * 1000L
        const val CODE_FAIL = 2
        const val LONG_MIN = Long.MIN_VALUE
        const val LONG_MAX = Long.MAX_VALUE

        private val dataCenter: DataCenter by lazy { DataCenter() }

        @JvmStatic
        fun getInstance(): DataCenter {
            return dataCenter
        }
    }
}
