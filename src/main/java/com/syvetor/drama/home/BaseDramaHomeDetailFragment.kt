/*
 * Provides shared grid plumbing for drama home detail screens whose list can end in a full-width
 * case-number row. When the app info provider says the case number should show,
 * checkCaseNumberItemAdd appends an empty DramaItem to mDramaList. The span lookup and the
 * view-type method then both treat the last list position as that row. The list's real items
 * therefore need to be added before the placeholder, so that it stays last.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DramaItem
import unnamed.DramaHomeDetailView
import unnamed.SessionManager
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(),
    DramaHomeDetailView {
    /**
     * Backing list for the grid; when the case number is shown, its final element is the
     * placeholder rather than real drama data.
     */
    val mDramaList: MutableList<DramaItem> = ArrayList()
    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder = DramaCaseNumberHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false)
    )

    /**
     * 检查是否需要添加备案号项
     */
    fun checkCaseNumberItemAdd() {
        // Each call appends another placeholder, so calling this twice puts two empty items at the
        // end of the list.
        ComponentManager.getInstance().getAppInfoProvider().isShowCaseNumber().let {
            if (it) {
                mDramaList.add(DramaItem())
            }
        }
    }

    /**
     * 使用不同的cell
     */
    @SuppressLint("RestrictedApi")
    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().getAppInfoProvider().isShowCaseNumber()) {
            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With 5 items and spanCount 3, position 4 spans all 3 columns and positions 0
                    // to 3 take 1 each; an empty list never matches.
                    return if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        gridLayoutManager.spanCount
                    } else {
                        1
                    }
                }
            })
        }
        return gridLayoutManager
    }

    fun getRecyclerViewItemViewType(position: Int): Int {
        if (ComponentManager.getInstance().getAppInfoProvider().isShowCaseNumber()) {
            // This must use the same last-position test as the span lookup, or the full-width cell
            // and the case-number holder would fall on different rows.
            return if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        }
        return holderTypeDefault
    }

    fun isHolderTypeCaseNumber(viewType: Int) = viewType == holderTypeCaseNumber

    inner class DramaCaseNumberHolder(itemView: View) : BaseViewHolder(itemView) {
        val caseNumberTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.case_number_tv) }
        @SuppressLint("SetTextI18n")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            // Text and the click listener are set only once the session reports ready, and every
            // rebind registers a new wait.
            SessionManager.getInstance().whenReady { caseNumber ->
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + caseNumber + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener(View.OnClickListener {
                    SessionManager.getInstance().openChannel()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                })
            }
        }
    }
}
