package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.ContentItemData
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.RedpackConfig
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserInfo4

class DataCenter {
    private var appConfig: TubeInfo? = null
    private var listMode = 0
    private val requestInFlight = AtomicBoolean()
    private var episodeCount = 0
    private var memberInfo: UserInfo4.MemberInfo? = null
    private var configInfo: UserInfo4.ConfigInfo? = null
    private var balanceInfo: UserInfo4.BalanceInfo? = null
    private var cachedCount: Int? = null
    private var currentDrama: DramaItem? = null
    private var dramaList: List<UserInfo4.DramaRecord>? = null
    private var cachedUserData: String? = null
    private var newUser: Boolean? = null
    private var withdrawInfoList: List<UserInfo4.WithdrawInfo>? = null


    companion object {

        const val CODE_FAIL = 2
        const val STATE_READY = 1
        const val TIME_MIN = Long.MIN_VALUE
        const val TIME_MAX = Long.MAX_VALUE

        private val DECODED_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_REFRESH_MS = 600000L
        private const val CACHE_TTL_MS = 1800000L
        const val CACHE_DURATION_MS = 30000L

        private val lazyInstance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = lazyInstance
    }


    fun updateBalanceDetailCount(count: Int) {
        val detail = balanceInfo?.detail
        if (detail != null) {
            detail.count = count
        }
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val stored = JsonStore.read(request)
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

    fun getCurrentDrama(): DramaItem? = currentDrama

    fun getEpisodeNo(dramaItem: DramaItem): Int {
        val episodeNo = dramaItem.episodeNo
        if (episodeNo > 0) {
            return episodeNo
        }
        val records = dramaList
        if (records != null) {
            for (record in records) {
                val dramaInfo = dramaItem.dramaInfo
                if (dramaInfo != null && record.id == dramaInfo.id.toString()) {
                    val viewOrder = record.viewOrder
                    if (viewOrder > 0) {
                        dramaItem.episodeNo = viewOrder
                        return viewOrder
                    }
                }
                val ksDrama = dramaItem.gzKsDrama
                if (ksDrama != null && record.id == ksDrama.tubeData.id.toString()) {
                    val viewOrder = record.viewOrder
                    if (viewOrder > 0) {
                        dramaItem.episodeNo = viewOrder
                        return viewOrder
                    }
                }
            }
        }
        return episodeCount + 1
    }

    fun currentBalanceCouldWithDrawInfo(withdrawInfoFun: (UserInfo4.WithdrawInfo) -> Unit) {
        requestUserInfo {
            requestBalance { _, _ ->
                withdrawInfoList?.firstOrNull()?.let { withdrawInfoFun(it) }
            }
        }
    }

    fun isMemberUser(callback: (Boolean) -> Unit) {
        if (configInfo != null) {
            callback(memberInfo != null)
            return
        }
        requestUserInfo {
            callback(memberInfo != null)
        }
    }

    fun setAppConfig(appConfig: TubeInfo?) {
        this.appConfig = appConfig
    }

    fun requestRedpackConfig(callback: (RedpackConfig?) -> Unit) {
        DramaNetModel.getInstance().requestRedpackConfig({ json ->
            callback(JSON.parseObject(json.toString(), RedpackConfig::class.java))
        }, {
            callback(null)
        })
    }

    fun requestDramaDetailKS(contentItem: ContentItemData, m: (DramaItem) -> Unit) {
        val dramaItem = DramaItem()
        dramaItem.dramaSourceType = 2
        dramaItem.gzKsDrama = contentItem
        val tubeData = contentItem.tubeData
        if (tubeData != null) {
            requestUserInfo {
                val records = dramaList
                if (records != null) {
                    for ((indx, detail) in records.withIndex()) {
                        if (tubeData.id.toString() == detail.id) {
                            dramaItem.lastViewNo = detail.lastViewNo
                            dramaItem.lastViewTime = detail.lastViewTime
                            dramaItem.unlockEpisodes = detail.unLockEpisodes
                            dramaItem.finishEpisodes = detail.finishEpisodes
                            dramaItem.episodeNo = detail.viewOrder
                            dramaItem.receiveFinishAwardNo = detail.receiveFinishAwardNo

                            // 构建总集数列表
                            val totalEpisodes = sortedSetOf<DramaItem.EpisodeItem>()
                            val epsCount = tubeData.episodeLimit
                            for (num in (1..epsCount)) {
                                totalEpisodes.add(DramaItem.EpisodeItem.create(num, true))
                            }
                            // 构建解锁集数列表
                            val unlockedEpisodesSet = sortedSetOf<DramaItem.EpisodeItem>()
                            dramaItem.unlockEpisodes?.forEach { episodeRange ->
                                val rangeBounds = episodeRange.split(*arrayOf<String>())
                                if (rangeBounds.isNotEmpty()) {
                                    try {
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
        val stored = JsonStore.read(request)
        if (stored != null) {
            try {
                val userInfo = JSON.parseObject(stored, UserInfo4::class.java)
                if (userInfo != null) {
                    newUser = userInfo.newUser
                }
            } catch (ignored: Exception) {

            }
        }
        val cached = newUser
        if (cached != null) {
            callback(cached)
            return
        }
        requestUserInfo {
            val result = newUser
            if (result != null) {
                callback(result)
            }
        }
    }

    fun requestDramaDetail(list: List<String>, m: (List<DramaItem>) -> Unit) {
        loadDramaDetails(list, -1) { details ->
            m(details)
        }
    }


    fun requestDramaListHistory(cacheTime: Long, m: (List<DramaItem>) -> Unit) {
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

    fun isReady(): Boolean = listMode == 2
}
