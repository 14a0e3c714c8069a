package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo4

class DataCenter private constructor() {
    private var filter: UserInfo4.FilterConfig? = null
    private var userConfig: UserInfo4.BalanceInfo? = null
    private var enabled: Boolean? = null
    private var cachedCount: Int? = null
    private var viewDetails: List<UserInfo4.ViewDramaDetail>? = null
    private var filterKeyword: String? = null
    private var listMode: Int = 0
    private var episodes: List<UserInfo4.EpisodeInfo>? = null
    private var cacheKey: String? = null
    private var busy: AtomicBoolean = AtomicBoolean(false)
    private var pendingCallbacks: CopyOnWriteArrayList<(Int) -> Unit> =
        CopyOnWriteArrayList<(Int) -> Unit>()

    companion object {
        const val TYPE_PRIMARY = 1
        private const val THIRTY_MINUTES_MS = 1800000L
        const val RANGE_MIN = Long.MIN_VALUE
        const val TYPE_SECONDARY = 2
        const val RANGE_MAX = Long.MAX_VALUE
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return dataCenter
        }

        private fun onCallbackRequestError(center: DataCenter, error: VolleyError) {
            ThreadHelper.runOnUiThread { drainIntCallbacks(center) }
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
            info: UserInfo4.ConfigInfo.UnlockEpisodeConfigInfo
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
            ThreadHelper.runOnUiThread { notifyEmpty(m) }
        }

        private fun subscribeIndexNeedConfig(center: DataCenter, dramaId: Long, emitter: ObservableEmitter<Boolean>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.requestIndexNeedConfig(dramaId) { z ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(z)
            }
        }

        private fun onErrorNotifyNull(m: (Any?) -> Unit, error: VolleyError) {
            ThreadHelper.runOnUiThread { notifyNull(m) }
        }

        private fun invokeWithNull(m: (Any?) -> Unit) {
            m(null)
        }

        private fun invokeWithNullResult(m: (Any?) -> Unit) {
            m(null)
        }
    }

    private fun buildSceneInfo(sceneId: Long): BiFunction<List<DramaInfo>, Boolean, List<DramaItem>> {
        return object : BiFunction<List<DramaInfo>, Boolean, List<DramaItem>> {

            override fun apply(first: List<DramaInfo>, second: Boolean): List<DramaItem> {
                val blackIds = ArrayList<String>()
                if (second) {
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
                            center.fillDramaItem(dramaItem)
                            center.lastResult
                                ?.let { configInfo ->
                                    val unlockEpisodeConfigInfo = configInfo.unlockEpisodeConfigInfo
                                    if (unlockEpisodeConfigInfo != null) {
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
                                            dramaItem.indexUnlock =
                                                unlockEpisodeConfigInfo.globalUnlockEpisode
                                        }
                                    }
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

    private fun cacheViewDetails(details: List<UserInfo4.ViewDramaDetail>?, jsonArray: JSONArray?) {
        details ?: return
        this.viewDetails = details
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

    private fun copyDramaInfoList(list: List<DramaInfo>): List<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        for (dramaInfo in list) {
            result.add(dramaInfo)
        }
        return result
    }

    private fun updateBackRatio(id: Int) {
        if (id != -1) {
            val currentBalanceInfo = this.userConfig ?: return
            val userWithdrawInfo = currentBalanceInfo.userWithdrawInfo ?: return

            userWithdrawInfo.configId = id

            currentBalanceInfo.withdrawBalanceRatioConfigs?.forEach { withdrawBalanceRatioConfig: UserInfo4.BalanceInfo.BalanceRatioItem? ->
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
}
