package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.BigDecimalUtils
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaItem.EpisodeItem
import unnamed.JsonStore
import unnamed.PagedResult
import unnamed.ResultData
import unnamed.ServerTimeClock2
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserInfo3
import unnamed.UserInfo4
import unnamed.UserInfo4.BalanceInfo
import unnamed.UserInfo4.UserStatisticalData
import unnamed.UserInfo4.ViewDramaDetail
import unnamed.UserInfo4.WithdrawInfo
import unnamed.UserProfile

class DataCenter {
    private val callbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private var expiryTime = 0L

    private var episodeCount = 0
    private var pageNumber = 0
    private var loadingState = STATE_READY

    private var lastDrama: DramaItem? = null
    private var currentDrama: DramaItem? = null
    private var configList: List<ViewDramaDetail>? = null
    private var configCache: UserStatisticalData? = null
    private var appConfig: TubeInfo? = null
    private var lastErrorCode: Int? = null
    private var episodes: List<WithdrawInfo>? = null

    companion object {
        private val dataCenterHolder = lazy { DataCenter() }
        fun getInstance(): DataCenter = dataCenterHolder.value
        const val CACHE_DURATION_MS = 30 * 1000L

        const val STATE_READY = 1
        private const val CACHE_TTL_MS = 30 * 60 * 1000L
        const val CODE_FAIL = 2

        const val LONG_MIN = Long.MIN_VALUE
        const val LONG_MAX = Long.MAX_VALUE
    }

    /**
     * 应用列表项的实体信息
     */
    fun applyEntries(item: DramaItem, includePrivate: Boolean) {
        configList?.let {
            for (v in it) {
                if (item.gzdpDrama.tubeId.toString() == v.id) {
                    if (includePrivate) {
                        item.gzdpDrama.lastViewNo = v.lastViewNo
                    }
                    item.lastViewNo = v.lastViewNo
                    item.lastViewTime = v.lastViewTime
                    item.unlockEpisodes = v.unLockEpisodes
                    item.finishEpisodes = v.finishEpisodes
                    item.viewOrder = v.viewOrder
                    item.receiveFinishAwardNo = v.receiveFinishAwardNo
                    val total = item.gzdpDrama.totalEpisodes
                    val allEpisodes = sortedSetOf<EpisodeItem>()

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

        fetchDramaWithPrefs(CACHE_TTL_MS, callback = SearchDramaCallback(keyword, filteredList, callback))
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val payload = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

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

        requestIndexConfig(
            CACHE_TTL_MS, UserMovieTicketCallback(callback, this)
        )
    }

    fun requestAllDramaListByFirstHeatType(
        callTime: Long, callback: (List<PagedResult>) -> Unit,
    ) {
        val callStart = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callStart
        fetchDramaWithPrefs(
            LONG_MAX,
            callTime,
            FirstHeatTypeCallback(callStart, this, callTime, callback)
        )
    }

    fun setCurrentDrama(drama: DramaItem?) {
        currentDrama = drama
    }

    fun loadPlayInfo(
        item: DramaItem,
        resultData: ResultData,
        onSuccess: ((UserProfile) -> Unit)?,
        onFailure: ((String?) -> Unit)?,
    ) {
        resultData.status = item.dramaSourceType
        DramaNetModel.getInstance().postReport(
            resultData,
            { response -> this.addMovieTicket(item, onSuccess, onFailure, response) },
            { error -> this.handleError(onFailure, error) }
        )
    }

    fun checkMemberStatus(
        delayMillis: Long,
        param: ((Boolean) -> Unit)?,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        requestIndexNeedConfig(delayMillis) { forceCache: Boolean ->
            lastResult?.let {
                val type = memberInfo
                val licenseId = type?.userMemberInfo
                if (licenseId != null) {
                    val memberType = licenseId.memberType
                    when (memberType) {
                        20 -> {
                            isPaused = true
                            ThreadHelper.runOnMainThreadImmediately { param?.invoke(true) }
                            return@requestIndexNeedConfig
                        }
                        0 -> {
                            ThreadHelper.runOnMainThreadImmediately { param?.invoke(false) }
                            if (isRequestPending) {
                                this.checkMemberStatusNow(MemberCallbackStub)
                                isPaused = false
                            }
                            return@requestIndexNeedConfig
                        }
                    }

                    val now = ServerTimeClock2.getInstance().serverTime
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
        DramaNetModel.getInstance().requestWithScore(
            rate,
            { response -> this.receiveAward1(onSuccess, onFailure, response) },
            { error -> this.handleCouponError(onFailure, error) }
        )
    }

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
        this.checkMemberStatus(1000, param)
    }
}
