/*
 * Routes by source type: type 1 requests drama details for the configured ids and continues in
 * RecommendListCallback, while any other type builds items locally from the view's items with
 * DramaUtil.createDramaItems.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil

internal class RequestDataCallback(
    private val recommendDramaConfigIds: List<String>,
    private val outer: NewUserTipView
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (p1 == 1) {
            // p1 is passed on as the source type, so it is 1 on this path.
            DataCenter.getInstance().requestDramaDetails(recommendDramaConfigIds, RecommendListCallback(recommendDramaConfigIds, outer, p1))
        } else {
            val resultList = DramaUtil.createDramaItems(p1, NewUserTipView.items(outer))
            // An empty result keeps the current dramas list, but applyDramasFrom still runs.
            if (resultList.isNotEmpty()) {
                NewUserTipView.dramas(outer).clear()
                NewUserTipView.dramas(outer).addAll(resultList)
            }
            NewUserTipView.applyDramasFrom(outer, p1, NewUserTipView.items(outer))
        }
    }
}
