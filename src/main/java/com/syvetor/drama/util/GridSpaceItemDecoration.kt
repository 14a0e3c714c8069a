package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表间距：行间距、列间距、左右边距
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int,
    private val leftEdge: Int,
    private val rightEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // 每列分到相同的总宽度：左右边距加上列间距
        val total = leftEdge + rightEdge + columnSpacing * (spanCount - 1)
        val each = total / spanCount
        // Example: three columns, no edges, 30 px spacing give total 60 and each 20; columns get
        // left/right 0/20, 10/10, 20/0, so each gap sums to 30.
        outRect.left = leftEdge + column * (columnSpacing - each)
        outRect.right = each - outRect.left
        // The first row gets no top offset.
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
