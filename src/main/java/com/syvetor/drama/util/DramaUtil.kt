/*
 * Shared helpers for drama list screens. They style rank badges and type tips on views, pass one
 * drama item and string to callbacks whether those callbacks register before or after the value
 * arrives, fill out a drama list from DataCenter.fetchList, and build DramaItem objects from
 * RecommendDrama entries. Each view style change is handed to
 * ThreadHelper.runOnMainThreadImmediately. The pending pair and its callback queue share one lock.
 * The two fetch methods fetch only when records is longer than the current list, and always end by
 * calling the callback.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppUtils2
import unnamed.ContentItemData
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.UserInfo4.ConfigInfo.RecommendDrama
import unnamed.StringDecoder
import unnamed.ThreadHelper

object DramaUtil {

    /**
     * Returns the object itself, so callers can reach it as DramaUtil.instance.
     */
    val instance: DramaUtil
        get() = this


    /**
     * The three badge helpers differ only in which drawable they set, and each also makes the view
     * visible again in case hideBadge left it gone.
     */
    private fun showNo1Badge(badgeView: View) {
        badgeView.visibility = View.VISIBLE
        badgeView.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_no1_bg
        )
    }

    private fun showNo2Badge(badgeView: View) {
        badgeView.visibility = View.VISIBLE
        badgeView.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_no2_bg
        )
    }

    private fun showNo3Badge(badgeView: View) {
        badgeView.visibility = View.VISIBLE
        badgeView.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_no3_bg
        )
    }

    private fun hideBadge(badgeView: View) {
        badgeView.visibility = View.GONE
    }

    /**
     * Each tip helper sets a drawable and a text colour from a decoded string, then shows the
     * view; Color.parseColor throws IllegalArgumentException if that string is not a colour.
     */
    private fun showDefaultTip(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_default
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    private fun showTip1(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_1
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    private fun showTip2(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_2
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    private fun showTip3(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_3
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    private fun showTip4(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            AppUtils2.getApplication(),
            R.drawable.drama_type_tip_bg_4
        )
        tipView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tipView.visibility = View.VISIBLE
    }

    private fun hideTip(tipView: TextView) {
        tipView.visibility = View.GONE
    }

    /**
     * 设置角标
     */
    fun setViewBadge(badgeView: View, index: Int) {
        // Index 0, 1 and 2 get the three rank badges. Any other value, negative ones included,
        // hides the badge.
        when (index) {
            0 -> ThreadHelper.runOnMainThreadImmediately { showNo1Badge(badgeView) }
            1 -> ThreadHelper.runOnMainThreadImmediately { showNo2Badge(badgeView) }
            2 -> ThreadHelper.runOnMainThreadImmediately { showNo3Badge(badgeView) }
            else -> ThreadHelper.runOnMainThreadImmediately { hideBadge(badgeView) }
        }
    }

    /**
     * Only the first item (index 0) shows a tip; every other index hides it.
     */
    fun setTypeTip(tipView: TextView, index: Int, tipText: String) {
        if (index == 0) {
            // The text is set on the caller's thread at once, while the styling below is queued
            // through ThreadHelper.
            tipView.text = tipText

            // The tip text is matched against four decoded strings in order. The first match picks
            // the style, and text that matches none gets the default style.
            when (tipText) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadHelper.runOnMainThreadImmediately { showTip1(tipView) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadHelper.runOnMainThreadImmediately { showTip2(tipView) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadHelper.runOnMainThreadImmediately { showTip3(tipView) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadHelper.runOnMainThreadImmediately { showTip4(tipView) }
                else -> ThreadHelper.runOnMainThreadImmediately { showDefaultTip(tipView) }
            }
        } else {
            ThreadHelper.runOnMainThreadImmediately { hideTip(tipView) }
        }
    }

    // 静态变量，用于存储设置后的数据
    private var pendingPair: Pair<DramaItem, String>? = null

    /** 首页推荐剧名，用作搜索框提示 */
    private var source = ""

    /**
     * Holds the home-page recommended title that is used as the search box hint.
     */
    fun getSource(): String = source

    fun setSource(value: String) {
        source = value
    }
    /**
     * Callbacks registered before pendingPair is set wait here until setPendingPair flushes them.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(first: DramaItem, second: String) -> Unit>()

    /**
     * Guards pendingPair writes, and keeps the choice between running a callback at once and
     * queueing it atomic.
     */
    private val lock = Any()

    fun getPendingPair(): Pair<DramaItem, String>? {
        return pendingPair
    }

    /**
     * Only the first non-null value is stored. Null is ignored, later values are ignored while one
     * is held, and nothing in this object sets it back to null.
     */
    fun setPendingPair(value: Pair<DramaItem, String>?) {
        if (pendingPair == null && value != null) {
            synchronized(lock) {
                pendingPair = value
                // 在同一同步块中执行回调
                flushPendingCallbacks()
            }
        }
    }

    /**
     * The callback may run right away, on the caller's thread and inside the lock, or later inside
     * setPendingPair on the thread that sets the value.
     */
    fun addCallback(callback: (first: DramaItem, second: String) -> Unit) {
        synchronized(lock) {
            val currentValue = pendingPair
            if (currentValue != null) {
                // 立即执行回调
                callback(currentValue.first, currentValue.second)
            } else {
                // 将回调添加到待执行列表
                pendingCallbacks.add(callback)
            }
        }
    }

    /**
     * Runs only from setPendingPair, inside the lock and after pendingPair is assigned, which is
     * why the non-null assertion below holds.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            // 遍历待执行回调列表并执行每个回调
            for (callback in pendingCallbacks) {
                val currentValue = pendingPair!!
                callback(currentValue.first, currentValue.second)
            }
            // Cleared after the loop so that each queued callback runs exactly once.
            pendingCallbacks.clear()
        }
    }

    /**
     * Fills gaps in list. Every position in records whose drama id is missing from list receives
     * one fetched item, in ascending order. For example, records ["10","20","30"] and list ids 10
     * and 30 give gap [1], so one item is inserted between them.
     */
    fun fetchUpDpDramaByIndex(records: List<String>, list: List<DramaItem>, callback: ((List<DramaItem>) -> Unit)?) {
        // The fetch is skipped unless records has more entries than list.
        val preloadCount = (records.size - list.size).coerceAtLeast(0)

        if (preloadCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(list)
            return
        }

        // Copied so the caller's list is never modified.
        val newList = list.toMutableList()

        DataCenter.instance.fetchList() { pagedResults ->
            // 需要插入新剧的位置
            val indexPair = ArrayList<Int>()
            // List遍历records
            for ((index, dramaId) in records.withIndex()) {
                // 判断newList是否包含dramaId
                if (newList.any { (it?.gzdpDrama?.id ?: 0L).toString() == dramaId }) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // The gap positions are collected in ascending order, so each insert lands
                    // before the later gaps and shifts them into place.
                    indexPair.add(index)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                }
            }

            // Only the first page of results is used.
            val items: List<DramaItem> = if (pagedResults.isNotEmpty()) {
                pagedResults[0].items ?: emptyList()
            } else {
                emptyList()
            }

            // The number of inserts is capped by the number of gaps, not by preloadCount. A
            // fetched item is skipped when its heat number, as a string, already appears in
            // records.
            if (items.isNotEmpty() && indexPair.size > 0) {
                var insertedCount = 0

                for (item in items) {
                    if (!records.contains(item.getHeatNum().toString())) {
                        // 按索引插入一个，然后移动到下一个位置
                        newList.add(indexPair[insertedCount], item)
                        insertedCount++
                        if (insertedCount >= indexPair.size) {
                            break
                        }
                    }
                }
            }

            callback?.invoke(newList)

        }
    }


    /**
     * 获取补充的剧，追加到列表末尾
     * @param addType 1 : 插入单数，2：插入双数，3：顺序插入整个列表
     */
    fun fetchUpDpDramaAtTheEnd(
        records: List<String>,
        dramaList: List<DramaItem>,
        addType: Int = 3,
        callback: ((List<DramaItem>) -> Unit)?
    ) {
        // For example, 5 records and 3 dramas give a preloadCount of 2, the most items appended.
        val preloadCount = (records.size - dramaList.size).coerceAtLeast(0)

        if (preloadCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(dramaList)
            return
        }

        // newList is built inside the callback, so dramaList itself is never modified.
        DataCenter.instance.fetchList() { pagedResults ->
            val newList = dramaList.toMutableList()

            val items: List<DramaItem> = if (pagedResults.isNotEmpty()) {
                pagedResults[0].items ?: emptyList()
            } else {
                emptyList()
            }



            if (items.isNotEmpty()) {
                var insertedCount = 0
                // An addType other than 1, 2 or 3 appends nothing and returns a copy of dramaList.
                when (addType) {
                    1 -> {
                        // 取单数
                        for ((index, dramaItem) in items.withIndex()) {
                            // Takes fetched items at indexes 1, 3, 5 and so on.
                            if (index % 2 != 0) {
                                // 判断是否已经包含
                                if (!records.contains(dramaItem.getHeatNum().toString())) {
                                    newList.add(dramaItem)
                                    insertedCount++
                                }
                            }

                            // The cap is checked on every index, so the loop stops once
                            // preloadCount items have been added.
                            if (insertedCount >= preloadCount) {
                                break
                            }
                        }

                    }
                    2 -> {
                        // 取双数
                        for ((index, dramaItem) in items.withIndex()) {
                            // Takes fetched items at indexes 0, 2, 4 and so on.
                            if (index % 2 == 0) {
                                // 判断是否已经包含
                                if (!records.contains(dramaItem.getHeatNum().toString())) {
                                    newList.add(dramaItem)
                                    insertedCount++
                                }
                            }

                            if (insertedCount >= preloadCount) {
                                break
                            }

                        }
                    }
                    // Walks every fetched item in order, skipping any whose heat number already
                    // appears in records.
                    3 -> {

                        for (dramaItem in items) {
                            // 判断是否已经包含
                            if (!records.contains(dramaItem.getHeatNum().toString())) {
                                newList.add(dramaItem)
                                insertedCount++
                            }

                            // 如果已经插入的数量大于等于需要预加载的数量，则退出
                            if (insertedCount >= preloadCount) {
                                break
                            }

                        }
                    }

                }

            }

            callback?.invoke(newList)

        }

    }

    /**
     * 批量创建 DramaItem
     */
    fun createDramaItems(type: Int, list: List<RecommendDrama>): List<DramaItem> {
        // Keeps input order, with one DramaItem per RecommendDrama.
        val dramaItems = ArrayList<DramaItem>()
        list.forEach { recommendDrama ->
            dramaItems.add(createDramaItem(type, recommendDrama))
        }
        return dramaItems
    }

    /**
     * 创建 DramaItem
     */
    fun createDramaItem(type: Int, recommendDrama: RecommendDrama): DramaItem {
        val dramaItem = DramaItem()

        // Type 1 builds a DramaInfo with source type 1, and any other type builds a
        // ContentItemData with source type 2.
        if (type == 1) { //gzdp
            val gzdpD = DramaInfo()
            try {
                // If the id is null, a decoded fallback is parsed instead. A NumberFormatException
                // is swallowed and leaves the id at its default.
                gzdpD.id = (recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {

            }
            gzdpD.coverImage = recommendDrama.coverUrl
            gzdpD.title = recommendDrama.dramaName
            gzdpD.description = recommendDrama.recommendation
            dramaItem.dramaSourceType = 1
            dramaItem.gzdpDrama = gzdpD
            // A heat number of 0 is replaced by normalizeId of the title's hash, so items without
            // a heat number still get a value based on the title.
            dramaItem.heatNum = if (recommendDrama.heatNum == 0L) DramaItem.normalizeId((gzdpD.title).hashCode()) else recommendDrama.heatNum
        }
        else { //gzKs
            // The id, cover, name and description go on the builder, and the builder is then set
            // as the info of a new ContentItemData.
            val data = ContentItemData.Builder()
            try {
                data.id = (recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {

            }
            data.cover = recommendDrama.coverUrl
            data.name = recommendDrama.dramaName
            data.desc = recommendDrama.recommendation
            val ksD = ContentItemData()
            ksD.info = data

            dramaItem.dramaSourceType = 2
            dramaItem.gzKsDrama = ksD
            // The same fallback as type 1, except that a null name hashes as empty text.
            dramaItem.heatNum = if (recommendDrama.heatNum == 0L) DramaItem.normalizeId((data.name?:"").hashCode()) else recommendDrama.heatNum
        }
        return dramaItem
    }
}
