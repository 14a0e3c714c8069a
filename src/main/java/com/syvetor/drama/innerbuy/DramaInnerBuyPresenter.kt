/*
 * Loads member goods, builds a looping carousel of recommended dramas, starts a purchase and then
 * polls membership status, reporting each result to the view callback. Carousel lists with two or
 * more real entries are padded with the last two entries in front and the first two at the end, so
 * real entries start at index 2. The start index is then looked for only among real entries.
 * Polling runs on an io scheduler and posts its outcome to the main thread, and once destroy
 * clears view every later view?. call does nothing.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BooleanCallback
import unnamed.CarouselCallback
import unnamed.Lifecycle2
import unnamed.DramaItem
import unnamed.UserInfo4.ConfigInfo.RecommendDrama
import unnamed.UserInfo4.MemberInfo.MemberGoods
import unnamed.StringDecoder
import unnamed.ThreadHelper

class DramaInnerBuyPresenter(var view: CarouselCallback?) : Lifecycle2 {
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Current polling subscription; a new poll replaces it, and it is disposed once a result is
     * reported.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Counts status results received during the current poll; maxTicks stops the poll after the
     * third result even when membership is not confirmed.
     */
    private var tickCount = 0
    private val maxTicks = 3

    fun loadGoodsList() {
        InnerPay.instance.queryCommodityList(object : BooleanCallback<List<MemberGoods>> {
            override fun onResult(data: List<MemberGoods>?) {
                // A null list is turned into an empty list, so the view always gets a non-null
                // list.
                if (data == null) {
                    view?.goodsListCallback(emptyList())
                } else {
                    view?.goodsListCallback(data)
                }
            }
        })
    }

    fun requestCarouselDramas() {
        DataCenter.instance.getCarouselDramas { dramas ->
            if (dramas == null || dramas.isEmpty()) {
                // With no dramas the view gets an empty list and start index 0, and no detail
                // lookup is made.
                view?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }
            val dramaIds = ArrayList<String>()
            for (recommendDrama in dramas) {
                // Only entries with a non-empty id are sent for a detail lookup; entries without
                // an id are built locally later.
                if (!TextUtils.isEmpty(recommendDrama.id)) {
                    dramaIds.add(recommendDrama.id ?: "")
                }
            }
            DataCenter.instance.getDramaSourceType { sourceType ->
                if (sourceType == 1 && dramaIds.isNotEmpty()) {
                    DataCenter.instance.requestDramaDetails(dramaIds) { items ->
                        val sortedItems = ArrayList<DramaItem>()
                        // Keeps the recommend order: an entry without an id becomes a locally
                        // built item, and an entry with an id takes the first detail whose
                        // gzdpDrama id, as a string, equals it. An entry with no match is dropped.
                        for (recommendDrama in dramas) {
                            if (TextUtils.isEmpty(recommendDrama.id)) {
                                sortedItems.add(DramaUtil.instance.createDramaItem(sourceType, recommendDrama))
                            } else if (items != null && items.isNotEmpty()) {
                                for (item in items) {
                                    if (item != null && recommendDrama.id == item.gzdpDrama?.id.toString()) {
                                        sortedItems.add(item)
                                        break
                                    }
                                }
                            }
                        }
                        // The list only falls short of the id count when at least one id found no
                        // matching detail, so those gaps go to fetchUpDpDramaByIndex before
                        // padding.
                        if (dramaIds.size > sortedItems.size) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaUtil.instance.fetchUpDpDramaByIndex(dramaIds, sortedItems) { finalSortedItems ->
                                val cycled = padCarouselList(finalSortedItems)
                                val currentIndex = findCurrentIndex(dramas, cycled)
                                view?.carouselDramasCallback(cycled, currentIndex)
                            }
                        } else {
                            val cycled = padCarouselList(sortedItems)
                            val currentIndex = findCurrentIndex(dramas, cycled)
                            view?.carouselDramasCallback(cycled, currentIndex)
                        }
                    }
                } else {
                    val cycledDramas = ArrayList<RecommendDrama>()
                    val size = dramas.size
                    // Example: A, B, C becomes B, C, A, B, C, A, B, with seven entries. Zero or
                    // one entry is left unpadded.
                    if (size >= 2) {
                        cycledDramas.add(dramas[size - 2])
                        cycledDramas.add(dramas[size - 1])
                        cycledDramas.addAll(dramas)
                        cycledDramas.add(dramas[0])
                        cycledDramas.add(dramas[1])
                    } else {
                        cycledDramas.addAll(dramas)
                    }
                    var defaultShowPos = 0
                    val dramaSize = cycledDramas.size
                    for (i in cycledDramas.indices) {
                        val drama = cycledDramas[i]
                        // In the seven-entry example only indices 2 to 4 qualify, so a centre A
                        // gives 2 and not its copy at 5. If several entries qualify, the last one
                        // wins. Lists under six entries are unpadded, so any index counts.
                        val isCenter = if (dramaSize >= 6) drama.center == 1 && i > 1 && i < dramaSize - 2 else drama.center == 1
                        if (isCenter) {
                            defaultShowPos = i
                        }
                    }
                    view?.carouselDramasCallback(DramaUtil.instance.createDramaItems(sourceType, cycledDramas), defaultShowPos)
                }
            }
        }
    }

    fun startPay(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.instance.pay(activity, commodityId, payMode, object : BooleanCallback<String> {
            override fun onResult(orderId: String?) {
                // On success, polling starts with the order id. On failure, the second callback
                // reports false with its message on the main thread.
                startRefreshMemberUserTimber(orderId)
            }
        }, object : BooleanCallback<String> {
            override fun onResult(s: String?) {
                ThreadHelper.runOnMainThreadImmediately(Runnable { view?.orderWithCommodityCallback(false, s) })
            }
        })
    }

    // Polls the member status until it is confirmed or the tick limit is reached.
    fun startRefreshMemberUserTimber(orderId: String?) {
        // The previous poll is stopped and the counter reset, so two polls never share tickCount.
        refreshDisposable?.dispose()
        tickCount = 0
        refreshDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ aLong ->
                DataCenter.instance.checkMemberStatusNow { isMember ->
                    tickCount++
                    if (isMember || tickCount >= maxTicks) {
                        refreshDisposable?.dispose()
                        // isMember is false here when the poll stopped because it hit the tick
                        // limit.
                        ThreadHelper.runOnMainThreadImmediately(Runnable { view?.orderWithCommodityCallback(isMember, orderId) })
                    }
                }
            })
    }

    /**
     * Takes the id and name of the first recommend entry with center 1 and returns the index of
     * the first carousel item whose heatNum text equals that id or whose dramaId equals that name.
     * With six or more items, only the real range counts. Returns 0 when nothing matches.
     */
    private fun findCurrentIndex(dramas: List<RecommendDrama>, carouselDramas: List<DramaItem>): Int {
        var currentIndex = 0
        var defaultShowPos = 0
        var centerId = ""
        var centerName = ""
        for (i in dramas.indices) {
            val recommendDrama = dramas[i]
            if (recommendDrama.center == 1) {
                centerName = recommendDrama.dramaName ?: ""
                centerId = recommendDrama.id ?: ""
                break
            }
        }

        val carouselDramaSize = carouselDramas.size
        for (i in carouselDramas.indices) {
            val carouselDrama: DramaItem? = carouselDramas[i]
            val isCenter = if (carouselDramaSize >= 6) i > 1 && i < carouselDramaSize - 2 && (carouselDrama?.heatNum.toString() == centerId || carouselDrama?.dramaId == centerName) else carouselDrama?.heatNum.toString() == centerId || carouselDrama?.dramaId == centerName
            if (isCenter) {
                defaultShowPos = currentIndex
                break
            }
            currentIndex++
        }
        return defaultShowPos
    }

    // Adds the last two items in front and the first two at the end so the carousel can loop.
    private fun padCarouselList(sorted: List<DramaItem>): List<DramaItem> {
        val dramas: MutableList<DramaItem> = ArrayList()
        val size = sorted.size
        if (size >= 2) {
            dramas.add(sorted[size - 2])
            dramas.add(sorted[size - 1])
            dramas.addAll(sorted)
            dramas.add(sorted[0])
            dramas.add(sorted[1])
        } else {
            // Zero or one item is returned unchanged, so callers get no padding for such lists.
            dramas.addAll(sorted)
        }
        return dramas
    }

    override fun resume() {
        // do nothing
    }

    override fun pause() {
        // do nothing
    }

    override fun destroy() {
        // Dropping the view lets pending callbacks finish without reaching a destroyed screen. The
        // polling subscription is not disposed here.
        view = null
    }
}
