/*
 * Turns a fetched drama list into at most one PagedResult built from the first drama type in the
 * home page config. The work runs off the calling thread on TaskExecutor, and the result list goes
 * back to callback through the main-thread runner.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaItem
import unnamed.PagedResult
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.ThreadHelper

class RequestAllDramaListCallback(
    private val startElapsedRealtime: Long,
    private val center:DataCenter,
    private val cacheTime: Long,
    private val callback: (data: List<PagedResult>) -> Unit,
) : Function1<List<DramaItem>, Unit> {
    override fun invoke(dramas: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var data = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
        TaskExecutor.getInstance().execute(Runnable {
            // The list stays empty, and callback still fires, when there is no home page config or
            // no drama type configs.
            val dataList: MutableList<PagedResult> = mutableListOf()
            val homePageConfig = center.getHomePageConfig()
            if (homePageConfig != null) {
                val dramaTypeConfigs = homePageConfig!!.dramaTypeConfigs
                if (!dramaTypeConfigs.isNullOrEmpty()) {
                    val typeConfig = dramaTypeConfigs!![0]
                    // total and token carry the type number and the type name, not a count or a
                    // paging token.
                    val dramaPagedResult: PagedResult = PagedResult()
                    dramaPagedResult.total = typeConfig.type
                    dramaPagedResult.token = typeConfig.typeName
                    // Items come from DataCenter.loadList, which receives the cache time, the
                    // type's excluded ids and special index configs, and the raw dramas.
                    dramaPagedResult.items = DataCenter.loadList(
                        center,
                        cacheTime,
                        typeConfig.excludeIds,
                        typeConfig.type,
                        typeConfig.typeName,
                        typeConfig.specialIdxConfigs,
                        dramas
                    )
                    dataList.add(dramaPagedResult)
                }
            }
            ThreadHelper.runOnMainThreadImmediately(Runnable {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                data = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback(dataList)
            })
        })
    }
}
