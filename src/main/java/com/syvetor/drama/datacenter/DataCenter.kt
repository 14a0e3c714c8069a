package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserInfo4

class DataCenter {

    companion object {

        const val CACHE_DURATION_MS = 30 * 1000L

        const val STATE_READY = 1

        private const val CACHE_TTL_MS = 30 * 60 * 1000L

        const val LONG_MIN = Long.MIN_VALUE

        const val CODE_FAIL = 2

        private const val CACHE_REFRESH_MS = 10 * 60 * 1000L

        const val LONG_MAX = Long.MAX_VALUE

        private val DECODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return dataCenter
        }

        private fun onDramaListZipped(callback: (List<DramaItem>) -> Unit, center: DataCenter, interval: Long, list: List<DramaItem>?) {
            if (list == null) {
                callback.invoke(ArrayList())
            } else {
                val cached = center.dramaItems
                if (cached != null && center.isWithinWindow(interval, center.dramaListTime)) {
                    // 收集配置中需要排除的剧 id
                    val excludedIds = ArrayList<String>()
                    center.configInfo?.groups?.forEachIndexed { _, group ->
                        if (group != null) {
                            excludedIds.addAll(group.dramaIds)
                        }
                    }
                    val result = ArrayList<DramaItem>()
                    for (item in cached) {
                        if (!excludedIds.contains(item.gzdpDrama.id.toString())) {
                            result.add(DramaItem.copyOf(item))
                        }
                    }
                    callback.invoke(result)
                    return
                }
                center.dramaListTime = SystemClock.elapsedRealtime()
                val copies = ArrayList<DramaItem>()
                for (item in list) {
                    copies.add(DramaItem.copyOf(item))
                }
                center.dramaItems = list
                callback.invoke(copies)
            }
        }

        private fun postThrowableError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ThreadHelper.runOnMainThreadImmediately { onThrowableError(callback) }
        }

        private fun invokeWithMessage(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithDrama(callback: (DramaItem) -> Unit, item: DramaItem) {
            callback.invoke(item)
        }

        private fun postVolleyError(callback: ((String) -> Unit)?, error: VolleyError) {
            ThreadHelper.runOnMainThreadImmediately { onVolleyError(callback) }
        }

        private fun invokeWithNotice(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun postRequestError(callback: (List<DramaInfo>) -> Unit, error: VolleyError) {
            ThreadHelper.runOnMainThreadImmediately { onRequestError(callback) }
        }

        private fun invokeWithFiltered(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            callback.invoke(center.filterDramaInfos(list))
        }

        private fun postList(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            ThreadHelper.runOnMainThreadImmediately { deliverList(list, callback) }
        }
    }

    private var fastAdConfig: UserInfo4.FastAdConfig? = null
    private var featureEnabled = false
    private var userStatisticalData: UserInfo4.UserStatisticalData? = null
    private var counter = 0
    private var currentDrama: DramaItem? = null
    private var selectedIndex = 0
    private var configValue: Int? = null
    private var optionValue: Int? = null
    private var dramaItems: List<DramaItem>? = null
    private var lastUpdateTime = 0L
    private var tubeInfo: TubeInfo? = null
    private var csjDramaItems: List<DramaInfo>? = null
    private var pageIndex = 0
    private var memberInfo: UserInfo4.MemberInfo? = null
    private var withdrawInfos: List<UserInfo4.WithdrawInfo>? = null
    private var balanceInfo: UserInfo4.BalanceInfo? = null
    private var configText: String? = null
    private var extraText: String? = null
    private var configInfo: UserInfo4.ConfigInfo? = null
    private var needConfig: Boolean? = null
    private var viewDramaDetails: List<UserInfo4.ViewDramaDetail>? = null
    private var nextDrama: DramaItem? = null
    private var primaryIndex = 0
    private var tabIndex = 0
    private var secondaryIndex = 0

    init {
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        JsonStore.remove(request)
    }

    private var needConfigTime = -1L
    private val needConfigLoading = AtomicBoolean(false)
    private val needConfigCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var csjFetchTime = -1L
    private val csjLoading = AtomicBoolean(false) // 加载中标志
    private val csjCallbacks = CopyOnWriteArrayList<((List<DramaInfo>) -> Unit)?>()

    private var dramaListTime = -1L
    private var syncTime = -1L
    private var refreshTime = -1L

    private var dramaItemsByType: HashMap<Int, List<DramaItem>> = HashMap()
    private var countLoading = AtomicBoolean(false)
    private var countCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private fun isDramaEqual(dramaId1: String, cacheDramaList: List<DramaItem>): DramaItem? {
        for (driData in cacheDramaList) {
            if (driData.gzdpDrama.id.toString() == dramaId1) {
                return DramaItem.copyOf(driData)
            }
        }
        return null
    }

    private fun refreshAfterDelay(interval: Long, cb: (List<DramaInfo>) -> Unit) {
        val cached = csjDramaItems
        if (cached != null && isWithinWindow(interval, csjFetchTime)) {
            //从缓存中拿到数据
            ThreadHelper.runOnMainThreadImmediately { deliverCachedCsjItems(cb, this, cached) }
            return
        }
        if (csjLoading.compareAndSet(false, true)) {
            //为false才会进入
            csjCallbacks.add(cb)
            // 执行请求
            ComponentManager.getInstance().getDramaProvider().requestDramaItems(AppUtils2.getApplication()) { list: List<DramaInfo> ->
                ThreadHelper.runOnMainThreadImmediately {
                    csjDramaItems = list
                    csjFetchTime = SystemClock.elapsedRealtime() // 记录最后一次获取时间

                    ThreadHelper.runOnMainThreadImmediately {
                        for (item in csjCallbacks) {
                            item?.invoke(filterDramaInfos(list))
                        }
                        csjCallbacks.clear() // 清空缓存
                        csjLoading.set(false) // 重置加载中标志
                    }
                }
            }
        } else {
            ThreadHelper.runOnMainThreadImmediately { addCsjCallback(this, cb) }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadDramaList(interval: Long, zipInterval: Long, callback: (List<DramaItem>) -> Unit) {
        Observable.zip(
            Observable.create { emitter -> emitFirstSource(this, interval, emitter) },
            Observable.create { emitter -> emitSecondSource(this, interval, emitter) },
            createListZipper(zipInterval)
        ).subscribeOn(Schedulers.io())
            .subscribe({ list -> onDramaListZipped(callback, this, interval, list) }, { e -> onZipError(callback, e) })
    }

    private fun loadIndexNeedConfig(interval: Long, callback: (Boolean) -> Unit) {
        requestIndexNeedConfig(interval, callback)
    }

    private fun fetchNeedConfig(isOpen: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
            .requestIndexConfig(isOpen, { json -> onNeedConfigLoaded(elapsedRealtime, this, callback, isOpen, json) }, { error -> onNeedConfigError(callback, error) })
    }

    private fun updateIndexes(primaryIndex: Int, secondaryIndex: Int) {
        this.primaryIndex = primaryIndex
        this.secondaryIndex = secondaryIndex
        val request = JSONObject()
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val stored = JsonStore.read(request)
        if (stored != null) {
            try {
                val data = JSONObject(stored)
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.primaryIndex)
                data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.secondaryIndex)
                saveConfig(data)
            } catch (e: Exception) {
                // 数据格式异常时忽略
            }
        }
    }

    private fun isCsjCacheValid(interval: Long): Boolean {
        return csjFetchTime > 0L && SystemClock.elapsedRealtime() - csjFetchTime <= interval
    }

    private fun isWithinWindow(timeMs: Long, lastTime: Long): Boolean {
        return lastTime > 0L && SystemClock.elapsedRealtime() - lastTime <= timeMs
    }

    private fun requestIndexNeedConfig(interval: Long, callback: (Boolean) -> Unit) {
        ComponentManager.getInstance().getConfigProvider().requestConfig { isOpen: Boolean ->
            fetchNeedConfig(isOpen, callback)
        }
    }
}
