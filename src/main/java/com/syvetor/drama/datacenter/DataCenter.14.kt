package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.StringDecoder
import unnamed.UserInfo4

class DataCenter private constructor() {

    /** 用户经验值 */
    private var userExp = 0L
    /** 当前用户等级 */
    private var retryCount: Int = 0
    /** 新用户红包状态，1 表示需要展示 */
    private var lastErrorCode: Int? = null
    private var currentPage: Int = 0

    private var balanceInfo: UserInfo4.ConfigInfo? = null

    private var filterKeyword: String? = null

    private var episodes: List<UserInfo4.WithdrawInfo>? = null

    private var lastDrama: DramaItem? = null

    private var viewHistory: List<UserInfo4.ViewDramaDetail>? = null

    private val booleanCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var lastNeedConfigTime: Long = 0L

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

    fun loadAd(drama: DramaItem, id: Long, tools: Int, firstResult: Int, orient: String, packName: String, episode: Int, success: ((Int) -> Unit)?, redirect: ((String) -> Unit)?) {
        val cacheKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tools + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstResult
        DramaNetModel.get().reportEvent(id, tools, firstResult, orient, packName, episode,
            { json -> handleLoadResult(this, firstResult, drama, redirect, success, json) },
            { error -> onRequestError(this, redirect, error) })
    }

    companion object {

        /** 全局单点实例 */
        private val instance: DataCenter
            get() = dataCenterHolder.value

        fun get(): DataCenter = instance

        const val LONG_MIN = Long.MIN_VALUE

        const val CODE_FAIL = 2

        const val STATE_READY = 1

        const val LONG_MAX = 9223372036854775807L
    }

}
