/*
 * Keeps one shared instance that watches the high-ecpm ad pool and decides when a cached ad is
 * offered as a red-packet popup. startScanning registers a pool callback, scans at once and queues
 * one more scan a minute later. Each scan passes the first unshown cache to onCacheReady, drops
 * pending caches the pool no longer holds, and promotes at most one cache that passes the drama
 * index threshold to onScanCallback. Two flags gate scanning: watchingBigVideo, set by
 * suspendScanning, and adShowing, held while a promoted cache is on screen.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import java.util.TreeSet
import unnamed.AdListenerAdapter
import unnamed.AdManager2
import unnamed.AppUtils2
import unnamed.DialogConfig
import unnamed.StringDecoder
import unnamed.ThresholdChecker

/**
 * 雷达红包中心
 *
 * 管理广告预加载池的扫描与展示逻辑：
 * 1. 监听预加载回调
 * 2. 筛选高价广告
 * 3. 控制弹窗展示时机
 */
class RadarRedPacketsCenter {

    // ==================== 单例 ====================

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Kotlin's default lazy is synchronized, so the singleton is built once, on first read of
         * instance.
         */
        private val instanceHolder = lazy { RadarRedPacketsCenter() }
        private const val scanDelayMillis = 60000L

        /**
         * 获取单例实例
         */
        val instance: RadarRedPacketsCenter by instanceHolder
    }

    // ==================== 状态 ====================

    /**
     * 广告正在展示（弹窗等）
     */
    private var adShowing: Boolean = false

    /**
     * 广告加载成功回调
     */
    private var onAdLoaded: ((AHighEcpmDramaA) -> Unit)? = null

    /**
     * 为 true 时挂起红包扫描
     */
    private var watchingBigVideo = false

    /**
     * Called at most once per scan, with the first pool cache whose adId has not been promoted
     * before.
     */
    var onCacheReady: ((ValidCache) -> Unit)? = null //缓存准备完毕可以进行弹框展示
    /**
     * Receives the live pendingCaches set, not a copy, after pruning or promotion.
     */
    var onSetUpdated: ((Set<ValidCache>) -> Unit)? = null //弹框需要更新（显示或关闭）
    /**
     * The third argument must be called when the popup ends: it clears adShowing and queues the
     * next scan 10 seconds later, and no further scan promotes anything until it runs.
     */
    var onScanCallback: ((needTriggerBigVideo: Boolean, showCache: ValidCache?, adOnOver: () -> Unit) -> Unit)? =
        null


    // ==================== 展示管理 ====================

    // 待展示的广告集合（已筛选，等待展示）
    private val pendingCaches: TreeSet<ValidCache> = sortedSetOf()

    // 已经展示过的广告集合
    private val shownCaches: TreeSet<ValidCache> = sortedSetOf()
    private fun isPending(adId: String) = pendingCaches.any { it.adId == adId }
    private fun isShown(adId: String) = shownCaches.any { it.adId == adId }

    /**
     * Built with the main looper, so scans posted through it run on the main thread.
     */
    private val handlerHolder: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private val handler: Handler by handlerHolder

    private val scanRunnableHolder: Lazy<Runnable> = lazy {
        Runnable {
            // 解码出的文本未被使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            scanRedPackets()
        }
    }
    private val scanRunnable by scanRunnableHolder

    /**
     * Scans now, then keeps exactly one delayed scan queued 60000 ms ahead by removing any earlier
     * one first.
     */
    private fun scheduleScan() {
        this@RadarRedPacketsCenter.scanRedPackets()
        handler.removeCallbacks(scanRunnable)
        handler.postDelayed(scanRunnable, scanDelayMillis)
    }

    private val adManager = AdManager2(
        DialogConfig().apply {
            context = AppUtils2.getApplication()
            title = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        }
    )

    fun startWatchBigVideo(
        activity: Activity,
        fcache: ValidCache,
        dramaId: Int,
        pageSize: Int,
        onOver: (error: String?) -> Unit
    ) {

        // The listener is replaced on every call, so only the latest caller's onOver is notified.
        adManager.setListener(object : AdListenerAdapter() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adManager.showWithTipText(
                    activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                scanRedPackets()
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                onOver(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // A pageSize of 0 is sent as 1; the request's result goes to onOver as its error
                // text.
                DataCenter.instance.requestDramaList(dramaId, if (pageSize == 0) 1 else pageSize, 1, null) {
                    onOver(it)
                }
            }


        })
        adManager.loadDefault()
    }


    fun suspendScanning() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        watchingBigVideo = true
    }

    /**
     * The same lambda instance must be removed that startScanning added, which is why onAdLoaded
     * is kept in a field.
     */
    fun stopScanning() {
        onAdLoaded?.let {
            AHighEcpmPool.getInstance().removeCallback(it)
        }
        watchingBigVideo = false
        adShowing = false
    }

    fun startScanning() {
        // Created only once so repeated start/stop cycles add and remove one stable callback
        // reference.
        if (onAdLoaded == null) {
            onAdLoaded = {
                scanRedPackets()
            }
        }
        onAdLoaded?.let {
            AHighEcpmPool.getInstance().addCallback(it)
        }
        adShowing = false
        scheduleScan()
        AHighEcpmPool.getInstance().loadAll()
    }

    fun resumeScanning() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        watchingBigVideo = false
        // Scans again 60000 / 6 = 10000 ms after the flag is cleared.
        handler.postDelayed({
            scanRedPackets()
        }, scanDelayMillis / 6)
    }


    /**
     * Returns true if a popup can be shown: it consumes the first pending cache, or, with none
     * pending, checks whether any pool cache passes the threshold. Nothing is promoted or marked
     * shown here.
     */
    fun tryShowRedPacket(): Boolean {
        val tempCaches = AHighEcpmPool.getInstance().getValidCaches()
        // Pruning happens only when the pool is non-empty; with an empty pool, stale pending
        // entries still make this return true.
        if (tempCaches.isNotEmpty()) {
            val deleteCaches = sortedSetOf<ValidCache>()
            pendingCaches.forEach { detail1 ->
                val error = tempCaches.none {
                    it.adId == detail1.adId
                }
                // 说明可以进行删除
                if (error) {
                    deleteCaches.add(detail1)
                }
            }

            pendingCaches.removeAll(deleteCaches)
        }
        if (pendingCaches.isNotEmpty()) {
            // Removes the first pending cache in the set's order as the one being consumed.
            pendingCaches.pollFirst()
            return true
        } else if (tempCaches.isNotEmpty()) {
            for (bdetail in tempCaches) {
                val dramaIndex = DataCenter.instance.getDramaIndexByCache()
                if (dramaIndex != null && ThresholdChecker.matchesThreshold(dramaIndex.highEcpmJudgeList, dramaIndex.highEcpmComparePre, bdetail.value.toString())) {
                    return true
                }
            }
            return false
        }
        return false
    }

    fun scanRedPackets(needTriggerBigVideo: Boolean = false) {
        // A direct call cancels the queued delayed scan, so only a finish callback or a later
        // schedule posts another one.
        handler.removeCallbacks(scanRunnable)
        if (watchingBigVideo) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (adShowing) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // 从缓存池中获取可用的广告
        val validCaches = AHighEcpmPool.getInstance().getValidCaches()

        if (validCaches.isNotEmpty()) {
            for (dcache1 in validCaches) {
                val isShown = isShown(dcache1.adId)
                if (isShown) {
                    continue
                }
                onCacheReady?.invoke(dcache1)
                break
            }


            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches

            val deleteCaches = sortedSetOf<ValidCache>()

//            对 pendingCaches 中每一个元素：
//            检查在 validCaches 中是否存在任何一个元素，其广告 ID 和当前元素相同。
//            如果不存在（即 none 返回 true）→ 说明这个缓存广告“无效了” → 加入 deleteCaches
            for (detail1 in pendingCaches) {
                val b = validCaches.none {
                    it.adId == detail1.adId
                }
                if (b) {
                    deleteCaches.add(detail1)
                }
            }
            pendingCaches.removeAll(deleteCaches)

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            for (bdetail in validCaches) {
                if (isPending(bdetail.adId)) {
                    onSetUpdated?.invoke(pendingCaches)
                    continue
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bdetail.value
                // Stops the loop once the lowest pending cache is worth at least this one, e.g.
                // pending first value 50 against a pool value 30 stops, while 80 goes on to the
                // threshold check.
                if (pendingCaches.isNotEmpty() && pendingCaches.first().value >= bdetail.value) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    break
                }

                val dramaIndex = DataCenter.instance.getDramaIndexByCache()

                // A null drama index means no cache can pass, so the loop continues without
                // promoting.
                if (dramaIndex != null && ThresholdChecker.matchesThreshold(
                        dramaIndex.highEcpmJudgeList,
                        dramaIndex.highEcpmComparePre,
                        bdetail.value.toString()
                    )
                ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bdetail.value
                    pendingCaches.add(bdetail)
                    shownCaches.add(bdetail)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
                    onSetUpdated?.invoke(pendingCaches)
                    // Blocks further scans until the finish lambda below runs.
                    adShowing = true
                    onScanCallback?.invoke(needTriggerBigVideo,bdetail) {
                        adShowing = false
                        handler.removeCallbacks(scanRunnable)
                        handler.postDelayed(scanRunnable, 10000)
                    }
                    return
                }
            }
        } else {
            // An empty pool means no pending cache can still be valid.
            pendingCaches.clear()
        }
        // Reached when no cache was promoted, so listeners see the pruned or cleared set.
        onSetUpdated?.invoke(pendingCaches)
    }
}
