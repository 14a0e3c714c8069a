package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.BigDecimalUtils
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo4

class DataCenter {
    companion object {
        const val FIRST_PAGE = 1
        const val NO_EXPIRY = Long.MAX_VALUE
    }

    private var balanceInfo: UserInfo4.ConfigInfo? = null
    private var pageNumber: Int = 0
    private var retryCount: Int = 0
    private var loadingState: Int = 0

    private var filterKeyword: String? = null
    private var cachedCount: Int? = null
    private var lastRequestTime: Long = 0L
    private val callbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private var cacheByType: HashMap<Int, List<DramaItem>> = HashMap()
    private var cacheTime: Long = 0L
    private var expiryTime: Long = 0L

    private val booleanCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    // Applies the selected discount (a percentage) to the price when the keyword enables it
    private fun formatPrice(discountConfig: UserInfo4.DiscountConfig, price: String): String {
        val keyword = filterKeyword
        if (keyword != null && keyword.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val discountId = discountConfig.selected?.discountId
            if (discountId != null) {
                val discountIdLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discountId
                val priceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                discountConfig.discounts?.forEach { discount ->
                    if (discount != null && discount.id == discountId) {
                        val discountLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount
                        val ratio = BigDecimal(discount.percent).multiply(BigDecimal(0.01)).toString()
                        val ratioLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
                        val amount = BigDecimalUtils.multiply(price, ratio, 4).toString()
                        val formatted = BigDecimalUtils.formatAmount(amount)
                        val amountLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                        return formatted
                    }
                }
            }
        }
        return BigDecimalUtils.formatAmount(price)
    }

    private fun getFilteredList(
        now: Long, 
        nowMs: List<String>, 
        type: Int, 
        boostCard: String, 
        podcasts: List<UserInfo4.ConfigInfo.DramaType.SpecialIdxConfig?>?, 
        items: List<DramaItem>
    ): List<DramaItem> {
        // 缓存命中判断
        if (cacheByType.containsKey(type) && cacheByType[type] != null && isWithinWindow(now, cacheTime)) {
            return cacheByType[type]!!.filter { it.gzdpDrama.id.toString() !in nowMs }
                .map { DramaItem.copy(it) }
        }
        val filtered = mutableListOf<DramaItem>()

        // 过滤阶段
        if (type == 0) {
            // 不分类，直接全部过滤
            for (item in items) {
                item.gzType = type.toInt()
                if (item.gzdpDrama.id.toString() !in nowMs) {
                    filtered.add(DramaItem.copy(item))
                }
            }
        } else {
            for (item in items) {
                item.gzType = type.toInt()
                if (item.gzdpDrama.type == boostCard && item.gzdpDrama.id.toString() !in nowMs) {
                    filtered.add(DramaItem.copy(item))
                }
            }
        }

        // 提取特殊配置的剧
        val featuredList = mutableListOf<DramaItem>()
        val priorityListId = HashMap<Int, DramaItem>()

        for (item in filtered) {
            podcasts?.forEach { config ->
                if (config != null && config.id == item.gzdpDrama.id.toString()) {
                    featuredList.add(item)
                    priorityListId[config.idx] = item
                }
            }
        }

        // 移除特殊剧
        filtered.removeAll(featuredList)

        // 按序号插入
        val sortedKeys = priorityListId.keys.toSortedSet()
        for (index in sortedKeys) {
            val featuredItem = priorityListId[index] ?: continue
            if (filtered.size > index) {
                if (index > 0) filtered.add(index - 1, featuredItem)
                continue
            }
            filtered.add(featuredItem)
        }

        // 更新缓存
        cacheByType[type] = filtered
        cacheTime = SystemClock.elapsedRealtime()

        return filtered.map { DramaItem.copy(it) }
    }

    private fun handleError(callback: (List<DramaInfo>) -> Unit, e: VolleyError) {
        ThreadHelper.runOnMainThread { invokeWithEmpty(callback) }
    }

    private fun handleFailure(callback: (List<DramaInfo>) -> Unit, e: Throwable) {
        callback(ArrayList())
    }

    private fun setResultStateLocked(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun invokeCallback2(callback: ((Int) -> Unit)?, state: Int) {
        callback?.invoke(state)
    }

    private fun copyList(source: List<DramaInfo>): List<DramaInfo> {
        val result: MutableList<DramaInfo> = ArrayList<DramaInfo>()
        for (item in source) {
            result.add(item)
        }
        return result
    }

    fun requestDramaList(type: Int, page: Int, pageSize: Int, callback: (String) -> Unit) {
        requestDramaList(type, page, pageSize, null, callback)
    }

}
