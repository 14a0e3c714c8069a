package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.LocalPrefsStore
import unnamed.PagedResult
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.ThreadHelper
import unnamed.UserInfo4

class DataCenter private constructor() {
    private var lastRequestTime: Long = 0
    private var userConfig: UserInfo4.BalanceInfo? = null

    private var balanceInfo: UserInfo4.ConfigInfo? = null
    private var carouselInfo: UserInfo4.MemberInfo? = null
    private var episodes: List<UserInfo4.WithdrawInfo>? = null

    private var dramaDetails: List<UserInfo4.ViewDramaDetail>? = null

    // Cached withdraw guide value, 0 until loaded
    private var currentPage = 0

    // Cached lottery and level withdraw version, 0 until loaded
    private var listMode = 0

    companion object {
        const val INTERVAL_30_SECONDS = 30000L
        const val TYPE_ONE = 1
        private const val CACHE_TTL_MS = 1800000L
        const val TIMESTAMP_MIN = Long.MIN_VALUE
        const val TYPE_TWO = 2
        private const val SHORT_CACHE_TTL_MS = 600000L
        const val TIMESTAMP_MAX = Long.MAX_VALUE
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val singleton: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return singleton
        }
    }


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

    fun containsWithdrawTag(s: String?): Boolean {
        return s?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: (false)
    }

    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        checkLotteryAndLevelWithdraw { isNewVersion ->
            if (isNewVersion) {
                fetchWithdrawInfo(currentBalanceCouldWithDrawCallback(couldWithDrawFun, this))
            } else {
                couldWithDrawFun.invoke(false)
            }
        }
    }

    private fun currentBalanceCouldWithDrawCallback(
        couldWithDrawFun: (Boolean) -> Unit,
        dataCenter: DataCenter,
    ): (UserInfo4.WithdrawInfo) -> Unit = { withdrawInfo: UserInfo4.WithdrawInfo ->
        val minStatus = withdrawInfo.min
        couldWithDrawFun.invoke(minStatus != null && withdrawInfo.userBalance >= minStatus.cash)
    }


    fun getLotteryAndLevelWithdrawVersion(q: (Int) -> Unit) {
        if (this.listMode != 0) {
            q.invoke(listMode)
        } else {
            requestIndexConfig(callback = lotteryAndLevelWithdrawVersionCallback(q, this))
        }
    }

    private fun lotteryAndLevelWithdrawVersionCallback(
        q: (Int) -> Unit,
        dataCenter: DataCenter,
    ): (Boolean) -> Unit {
        return {
            balanceInfo?.let {
                listMode = it.globalWithdrawGuide
            }
            q.invoke(listMode)
        }
    }

    fun isLotteryAndLevelWithdrawVersion(isLotteryAndLevelWithdraw: (Boolean, Int) -> Unit) {
        val dataCenter = getInstance()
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
            requestIndexConfig(callback = withdrawGuideTestCallback(p, this))
        }
    }

    private fun withdrawGuideTestCallback(
        p: (Int) -> Unit,
        p2: DataCenter
    ): (Boolean) -> Unit {
        return {
            currentPage = balanceInfo?.withdrawGuide ?: 0
            p.invoke(currentPage)
        }
    }

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        val config: UserInfo4.ConfigInfo? = balanceInfo
        if (config != null) {
            callback.invoke(config.episodeBalanceAward)
            return
        }
        requestIndexConfig(callback = episodeBalanceAward(callback, this))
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
        val list = LocalPrefsStore.getTrackedList()
        val center = this
        DramaNetModel.getInstance().postList(list, { responseJson ->
            handleTagListResponse(center, onSuccess, onFailure, responseJson)
        }, { error ->
            handleTagListError(error)
        })
    }

    fun requestUserStatisticalData(callback: (UserInfo4.UserStatisticalData) -> Unit) {
        requestIndexConfig(CACHE_TTL_MS) { result: Boolean ->
            ThreadHelper.runOnMainThreadImmediately {
                getServerConfig(this)?.let { callback.invoke(it) }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadDramaDetails(
        ids: List<String>,
        timestamp: Long,
        callback: (List<DramaItem>) -> Unit,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val observable_one = Observable.create<List<UserInfo4.ViewDramaDetail>> { emitter ->
            requestDramaDetails(ids, emitter)
        }
        val observable_two = Observable.create<List<DramaItem>> { emitter ->
            emitDramaList(this, timestamp, emitter)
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
}
