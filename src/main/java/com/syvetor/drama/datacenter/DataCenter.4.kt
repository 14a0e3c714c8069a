package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppUtils
import unnamed.CenterData
import unnamed.DebugUtils
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserProfile

/**
 * 数据中心
 */
class DataCenter {

    companion object {

        const val REFRESH_INTERVAL_MS: Long = 30000L
        const val STATE_READY: Int = 1
        private const val MAX_DURATION_MS: Long = 1800000L
        const val LONG_MIN: Long = Long.MIN_VALUE
        const val STATE_DONE: Int = 2
        private const val MIN_DURATION_MS: Long = 600000L
        const val LONG_MAX: Long = Long.MAX_VALUE

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return dataCenter
        }

        @JvmStatic
        private fun callbackDefaultText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun deliverCount(callback: (Int) -> Unit, count: Int) {
            callback.invoke(count)
        }

        /**
         * 处理添加电影票接口的返回数据，更新本地状态后在主线程回调结果
         */
        @JvmStatic
        private fun onAddMovieTicketResult(
            center: DataCenter,
            item: DramaItem,
            onSuccess: ((MovieTicketBalanceBean) -> Unit)?,
            onFail: ((String) -> Unit)?,
            response: JSONObject?
        ) {
            val data: String? = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val dataJson = JSONObject(data)
                val movieTicketBalanceBean = JSON.parseObject(data, MovieTicketBalanceBean::class.java)
                center.updateBalance(
                    movieTicketBalanceBean.ticketAmount,
                    movieTicketBalanceBean.cashAmount,
                    movieTicketBalanceBean.ticketCount,
                    movieTicketBalanceBean.cashCount
                )
                center.updateProgress(movieTicketBalanceBean.progress, movieTicketBalanceBean.progressTarget)
                if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    center.updateRatio(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
                }
                center.updateTask(
                    movieTicketBalanceBean.taskInfo,
                    dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.updateRecords(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                center.updateItems(
                    movieTicketBalanceBean.items,
                    dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                movieTicketBalanceBean.state = center.ticketState
                center.updateReward(movieTicketBalanceBean.rewardTime, movieTicketBalanceBean.rewardCount)
                center.formatAmount(movieTicketBalanceBean.balanceAmount.toString()) { text ->
                    movieTicketBalanceBean.balanceAmountText = text
                }
                center.formatAmount(movieTicketBalanceBean.ticketAmount.toString()) { text ->
                    movieTicketBalanceBean.ticketAmountText = text
                }
                center.refreshItem(item, false)
                center.getCurrentDramaId { id ->
                    if (center.needRefreshWeb(id)) {
                        DramaCommonWebView.getInstance().reloadPage()
                    }
                }
                ThreadHelper.runOnUiThread { deliverTicketBalance(onSuccess, movieTicketBalanceBean) }
            } else {
                ThreadHelper.runOnUiThread { deliverTicketFailure(onFail) }
            }
        }

        @JvmStatic
        private fun deliverEmptyList(callback: (List<DramaInfo>) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(ArrayList<DramaInfo>())
        }

        /**
         * 按短剧id批量请求短剧详情，无法解析的id会被忽略
         */
        @JvmStatic
        private fun createDramaDetailRequest(idList: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
            val ids: MutableList<Long> = ArrayList()
            for (id in idList) {
                try {
                    ids.add(id.toLong())
                } catch (e: Exception) {
                }
            }
            ComponentManager.getInstance().getDramaComponent()
                .requestDramaDetail(AppUtils.getApplication(), ids) { list: List<DramaInfo>? ->
                    if (list == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(ArrayList())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(list)
                    }
                }
        }
    }

    private var state: Int = 0

    private var pendingState: Int? = null

    private var userProfile: UserProfile? = null

    private var dramaList: List<DramaInfo>? = null

    private var config: CenterData.Config? = null

    private var itemList: MutableList<CenterData.Item>? = null

    private var balance: CenterData.Balance? = null

    private var level: CenterData.Level? = null

    private var enabled: Boolean? = null

    private var recordList: List<CenterData.Record>? = null

    private var progress: Int = 0

    private var ticketState: Int = 0

    private var progressTarget: Int = 0

    private val loading: AtomicBoolean = AtomicBoolean()

    /**
     * 上次写入缓存的时间（elapsedRealtime）
     */
    private var lastSaveTime: Long = 0L

    /**
     * 用新数据替换内存列表和缓存中id相同的条目
     */
    private fun updateItem(item: CenterData.Item?, json: JSONObject?) {
        if (item != null) {
            val index = itemList?.indexOfFirst { it.id == item.id } ?: -1
            if (index != -1) {
                itemList?.set(index, item)
            }
            if (json != null) {
                val request = JSONObject()
                request.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val cache = JsonStore.query(request)
                if (cache != null) {
                    try {
                        val cacheJson = JSONObject(cache)
                        val array = cacheJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        var arrayIndex = -1
                        if (array != null) {
                            val length = array.length()
                            for (i in 0 until length) {
                                if (json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                                    array.getJSONObject(i)
                                        .optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                ) {
                                    arrayIndex = i
                                    break
                                }
                            }
                        }
                        if (arrayIndex != -1) {
                            array?.put(arrayIndex, json)
                            cacheJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                            saveCache(cacheJson)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun findItem(id: String, items: List<DramaItem>): DramaItem? {
        for (item in items) {
            if (item.drama.id.toString() == id) {
                return item
            }
        }
        return null
    }

    /**
     * 写入缓存；传入的时间早于上次写入时间则忽略
     */
    private fun saveCache(json: JSONObject, time: Long = -1L) {
        if (DebugUtils.isDebug()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastSaveTime
            val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            data?.toString()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        if (time != -1L && time < lastSaveTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        lastSaveTime = SystemClock.elapsedRealtime()
        JsonStore.save(request)
    }
}
