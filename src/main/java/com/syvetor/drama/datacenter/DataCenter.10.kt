package com.syvetor.drama.datacenter

import com.syvetor.drama.util.OperateModeUtil
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo4
import unnamed.UserProfile

class DataCenter private constructor() {
    private var cachedCount: Int? = null

    private var filter: UserInfo4.FastAdConfig? = null

    private var episodes: List<UserInfo4.WithdrawInfo>? = null

    private var dramaList: List<DramaItem>? = null

    private var viewDramaDetails: List<UserInfo4.ViewDramaDetail>? = null

    private var carouselInfo: UserInfo4.MemberInfo? = null

    private var balanceInfo: UserInfo4.ConfigInfo? = null

    private var userConfig: UserInfo4.BalanceInfo? = null

    private var cacheKey: String? = null

    private var userExp: Long = 0L

    private var retryCount: Int = 0

    private var lastDrama: DramaItem? = null

    /**
     * 查找当前的最大提现信息
     * @param withdrawInfo 回调
     */
    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: UserProfile,
        withdrawInfo: (UserInfo4.WithdrawInfo?) -> Unit
    ) {
        requestIndexNeedConfig(Long.MAX_VALUE) {
            fetchUserExpAndLevel { exp, _ ->
                // 在经验值已达到要求的提现档位中取要求最高的一项
                val max = episodes.orEmpty()
                    .filter { exp >= it.requireValue }
                    .maxByOrNull { it.requireValue }
                withdrawInfo(max)
            }
        }
    }

    /**
     * 更新提现次数，并写回本地保存的数据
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
        val util = OperateModeUtil.getInstance()
        if (util.isOperateModeBigCashbackTryOut) {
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
        return lastDrama
    }

    /**
     * 为用户添加经验值
     * @param addExp 添加的经验
     * @param callback 回调
     *
     */
    fun addUserExp(addExp: Long, callback: (Boolean) -> Unit) {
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

    companion object {

        const val STATE_READY = 1
        const val CODE_FAIL = 2

        const val CACHE_DURATION_MS = 30 * 1000L

        private const val CACHE_REFRESH_MS = 10 * 60 * 1000L

        const val LONG_MAX = 0x7fffffffffffffffL

        const val LONG_MIN = Long.MIN_VALUE

        private val DECODED_TAG: String = StringDecoder.decode(ByteArray(0), ByteArray(0))

        private val dataCenter by lazy {
            DataCenter()
        }

        @JvmStatic
        fun getInstance(): DataCenter {
            return dataCenter
        }

    }

}
