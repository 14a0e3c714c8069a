/*
 * Receives a finished list of DramaItem, replaces the view's dramas list with it, and then asks
 * the view to apply the dramas for the captured source type.
 */
package com.syvetor.drama.view

import unnamed.DramaItem

internal class DramaListCallback(
    private val outer: NewUserTipView,
    private val sourceType: Int
) : Function1<List<DramaItem>, Unit> {
    override fun invoke(p1: List<DramaItem>) {
        NewUserTipView.dramas(outer).clear()
        NewUserTipView.dramas(outer).addAll(p1)
        NewUserTipView.applyDramasFrom(outer, sourceType, NewUserTipView.items(outer))
    }
}
