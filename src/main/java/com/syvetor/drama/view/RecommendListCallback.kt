/*
 * Decides how the dramas list is filled once details for the configured ids arrive. A null, empty
 * or shorter-than-configured result goes to DramaUtil.fetchUpDpDramaByIndex, which finishes
 * through DramaListCallback; a complete result replaces the dramas list directly and is applied.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem

internal class RecommendListCallback(
    private val recommendDramaConfigIds: List<String>,
    private val outer: NewUserTipView,
    private val sourceType: Int
) : Function1<List<DramaItem>?, Unit> {
    override fun invoke(p1: List<DramaItem>?) {
        // Example: with 3 configured ids and 2 items returned, 3 > 2, so the fallback fetch runs.
        if (p1 == null || p1.isEmpty() || recommendDramaConfigIds.size > p1.size) {
            DramaUtil.fetchUpDpDramaByIndex(
                recommendDramaConfigIds,
                p1 ?: emptyList(),
                DramaListCallback(outer, sourceType)
            )
        } else {
            NewUserTipView.dramas(outer).clear()
            NewUserTipView.dramas(outer).addAll(p1)
            NewUserTipView.applyDramasFrom(outer, sourceType, NewUserTipView.items(outer))
        }
    }
}
