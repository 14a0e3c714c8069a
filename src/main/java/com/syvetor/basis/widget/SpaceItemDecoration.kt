package com.syvetor.basis.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of [space] px between the items of a list; the last item gets [endSpace] after it and the
 * first [startSpace] before it.
 */
class SpaceItemDecoration @JvmOverloads constructor(
    private val space: Int,
    private val endSpace: Int = 0,
    private val startSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0) startSpace else 0
        val after = if (last) endSpace else space
        val manager = parent.layoutManager
        if (manager is LinearLayoutManager && manager.orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
