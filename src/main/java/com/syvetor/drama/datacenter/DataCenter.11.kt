package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DateUtil
import unnamed.JsonStore
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserInfo3
import unnamed.UserInfo4

class DataCenter {

    companion object {
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
        const val TIME_MIN = Long.MIN_VALUE
        const val TIME_MAX = Long.MAX_VALUE
        private const val THIRTY_MINUTES_MS = 1800000L
        private const val TEN_MINUTES_MS = 600000L
        private val DECODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val instanceHolder: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = instanceHolder
    }

    private var enabled: Boolean? = null
    private var loadingState = 0

    private var balanceInfo: UserInfo4.ConfigInfo? = null
    private var episodes: List<UserInfo4.WithdrawInfo>? = null
    private var userConfig: UserInfo4.BalanceInfo? = null
    private var appConfig: TubeInfo? = null
    private var dramaList: List<UserInfo4.ViewDramaDetail>? = null
    private var carouselInfo: UserInfo4.MemberInfo? = null

    private val busy = AtomicBoolean()
    private var requestInFlight = AtomicBoolean()
    private var pendingCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    fun getDramaIndexByCache(): UserInfo4? {
        JsonStore.get(JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
            ?.let { jsonString ->
                try {
                    JSON.parseObject(jsonString, UserInfo4::class.java)?.let { info ->
                        // 跨天重置今日相关计数
                        if (!DateUtil.isSameDay(info.userStatisticalData.dataTime, System.currentTimeMillis())) {
                            info.userStatisticalData?.apply {
                                todayAddTicketTimes = 0
                                todayViewEpisode = 0
                                todayFinishViewEpisode = 0
                            }
                            requestIndexNeedConfig(Long.MIN_VALUE, clearDramaIndexCacheCallback())
                        }
                        return info
                    }
                } catch (e: Exception) {
                }
            }
        return null
    }

    fun dealShowFanli(text: String, callback: (String) -> Unit) {
        getBalanceInfo(dealShowFanliHandler(text, callback, this))
    }

    fun getDramaIndex(callback: ((Int) -> Unit)?) {
        JsonStore.get(JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
            ?.let { jsonString ->
                if (jsonString.isNotEmpty()) {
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
        if (requestInFlight.compareAndSet(false, true)) {
            // 请求网络数据
            DramaNetModel.getInstance().requestConfig(
                { handleTaskResult(this, it) },
                { handleRequestError(this, it) }
            )
        } else {
            ThreadHelper.runOnMainThreadImmediately({ runPendingCallbacks(callback, this) })
        }
    }



    fun getAppConfig(): TubeInfo? =
        appConfig


    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo4.WithdrawInfo?) -> Unit) {
        requestIndexNeedConfig(-1L)  {
            fetchUserExpAndLevel(nextBalanceCouldWithDrawInfoHandler(this, withdrawInfoFun))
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
        getBalanceInfo(dealShowWithdrawBalanceHandler(text, callback, this))
    }

    fun unlockEpisodeConfigInfo(callback: (Int) -> Unit) {
        balanceInfo?.unlockEpisodeConfigInfo?.let {
            ThreadHelper.runOnMainThreadImmediately({ postUnlockConfig(callback, it) })
            return
        }
        queryBoolean {
            balanceInfo?.unlockEpisodeConfigInfo?.let {
                ThreadHelper.runOnMainThreadImmediately({ callback(it.unlockEpisodeNum) })
                return@queryBoolean
            }
            ThreadHelper.runOnMainThreadImmediately({ callback(0) })
        }

    }

    fun requestDramaListHistoryOnlyID(newestIDCallBack: (String?) -> Unit) {
        dramaList?.takeIf { it.isNotEmpty() }?.get(0)?.id?.let { newestIDCallBack.invoke(it);return }
        queryBoolean {
            dramaList?.takeIf { it.isNotEmpty() }?.get(0)?.id?.let { newestIDCallBack.invoke(it); return@queryBoolean }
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
        getBalanceInfo(dealShowBalanceHandler(text, callback, this))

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

    fun requestDramaList(firstValue: Int, secondValue: Int, thirdValue: Int, text: String?, callback: (String) -> Unit) {
        DramaNetModel.getInstance().reportStat(
            firstValue, secondValue, thirdValue, text,
            { handleEarnReceive(this, callback, it) },
            { onIndexError(callback, it) }
        )
    }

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

}
