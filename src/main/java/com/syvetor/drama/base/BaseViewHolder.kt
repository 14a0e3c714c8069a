/*
 * Reports a module-show event for a list item once its view is fully on screen. onBind, onResume
 * and onScrollStop all route to trackModuleShow. That method posts a check which first tests the
 * item's position against the host list's visible range, then compares the view's visible rect
 * with its measured height. The recyclerView field must be assigned by the owner, or nothing is
 * ever reported.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 封装一些通用方法的ViewHolder基类
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Set to false after the first full-visibility check passes, and nothing here sets it back to
     * true, so later binds of this holder do not report again.
     */
    private var callOnBindTrackModuleShow = true
    var recyclerView: RecyclerView? = null
    var dramaItem: DramaItem? = null
    var moduleName: String? = null
    var moduleOrder: Int = 0
    /**
     * Stores the item before tracking, because the posted check skips reporting while dramaItem is
     * null.
     */
    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    /**
     * 滑动停止时调用
     */
    fun onScrollStop() {
        trackModuleShow()
    }

    /**
     * Posting defers the check until after layout, so the visible rect and measuredHeight describe
     * the view as currently drawn.
     */
    fun trackModuleShow() {
        itemView.post({
            if (!callOnBindTrackModuleShow) {
                return@post
            }
            if (dramaItem != null && checkViewFullVisible()) {
                //监听view完全显示再上报一次
                if (checkViewFullVisible()) {
                    DramaTrackReporter.trackEvent1(dramaItem, moduleName, moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        })
    }

    /**
     * 检查view是否完全显示
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        val localVisibleRect = itemView.getLocalVisibleRect(rect)
        val log1 = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + localVisibleRect
        if (localVisibleRect) {
            rect.height()
            val logV =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight = itemView.measuredHeight

            val logV2 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // Only the bottom edge is compared, so a view clipped at its top still passes. For
            // example, a 300px view with a visible bottom of 300 passes, but a bottom of 200
            // fails. A measured height of 0 never passes.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                //localVisibleRect为true且可见rect包含view的矩形区域，说明view完全显示
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * 检查view是否在列表可视区域
     */
    fun checkViewInListVisible(): Boolean {
        // Returns false when no list is attached, and also when the layout manager is not a
        // LinearLayoutManager.
        recyclerView ?: return false
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastItemPosition = layoutManager.findLastVisibleItemPosition()
            val layoutPosition = layoutPosition
            val logV =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstItemPosition
            val logV2 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastItemPosition
            val logV3 =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPosition
            if (layoutPosition != RecyclerView.NO_POSITION) {
                if (lastItemPosition > layoutPosition) {
                    //lastItemPosition > layoutPosition对应条件view被遮住或者被滑走了
                    return true
                }
                // For example, a visible range of 3..7 with layoutPosition 5 returns true;
                // NO_POSITION is already excluded by the check above.
                if (layoutPosition in firstItemPosition..lastItemPosition) {
                    return true
                }
            }
        }
        return false
    }
}
