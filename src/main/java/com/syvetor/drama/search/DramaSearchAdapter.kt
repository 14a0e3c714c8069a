/*
 * Shows drama search results in a RecyclerView: each row gets a cover, a title, a description and
 * an episode line, and tapping a row opens the play screen. setNewData replaces the whole list and
 * clearData empties it, and both redraw every row. pageItemViewHolder holds the holders that
 * currently show a row, so onResume and onScrollStop reach only those rows. Callers set
 * needSpannableString and mSearchKey before binding to control title highlighting.
 * adapterModuleName and each row's 1-based position go to tracking and to the play screen.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {
    private var needSpannableString = false
    /**
     * Backing list; it is cleared and refilled in place and never swapped for the caller's list.
     */
    private var mList = mutableListOf<DramaItem>()
    private var recyclerView: RecyclerView? = null

    private var adapterModuleName = ""
    private var mSearchKey = ""

    /**
     * Only notifies when there were items, so clearing an already empty adapter triggers no
     * redraw.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    fun getAdapterModuleName(): String {
        return adapterModuleName
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun getMSearchKey(): String {
        return mSearchKey
    }

    fun getNeedSpannableString(): Boolean {
        return needSpannableString
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    fun getRecyclerViewOnScrollStateChangedLastState(): Int {
        return recyclerViewOnScrollStateChangedLastState
    }

    /**
     * Holders are added on creation, moved to the end on bind and removed on recycle, so each live
     * holder appears at most once after its first bind.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    fun onResume() {
        pageItemViewHolder.forEach { it.onResume() }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach { it.onScrollStop() }
    }

    fun setAdapterModuleName(adapterModuleName: String) {
        this.adapterModuleName = adapterModuleName
    }

    fun setMSearchKey(mSearchKey: String) {
        this.mSearchKey = mSearchKey
    }

    fun setNeedSpannableString(needSpannableString: Boolean) {
        this.needSpannableString = needSpannableString
    }

    /**
     * Copies the items into mList, so later changes to newList do not reach the adapter, and
     * always notifies, even when both lists are empty.
     */
    fun setNewData(newList: List<DramaItem>) {
        if (mList.isNotEmpty()) mList.clear()
        if (newList.isNotEmpty()) mList.addAll(newList)

        notifyDataSetChanged()
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    private var recyclerViewOnScrollStateChangedLastState = -1
    fun setRecyclerViewOnScrollStateChangedLastState(state: Int) {
        this.recyclerViewOnScrollStateChangedLastState = state
    }

    /**
     * Removing before adding keeps a rebound holder from being listed twice.
     */
    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        mList[position]?.let {
            holder.onBind(it, position)
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        val searchHolder = SearchHolder(v)
        // The RecyclerView reference is handed over only here, so a later setRecyclerView does not
        // reach holders that already exist.
        pageItemViewHolder.add(searchHolder)
        searchHolder.recyclerView = this.recyclerView
        return searchHolder
    }

    /**
     * A recycled holder stops receiving onResume and onScrollStop until it is bound again.
     */
    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    companion object {}

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: RoundImageView by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView by lazy { itemView.findViewById(R.id.desc_tv) }
        val totalNoTv: TextView by lazy { itemView.findViewById(R.id.total_no_tv) }
        val goToWatchTv: TextView by lazy { itemView.findViewById(R.id.go_to_watch_tv) }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // moduleOrder is 1-based: position 0 becomes 1.
            moduleName = adapterModuleName
            moduleOrder = position + 1

            ImageLoader.loadImage(itemView.context, coverRiv, item.gzdpDrama.coverImage)
            val title = item.gzdpDrama.title
            if (needSpannableString) {
                // highlight the first occurrence of the search key in the title
                val startIndex = title.indexOf(mSearchKey, 0, false)
                if (startIndex == -1) {
                    titleTv.text = title
                } else {
                    val spannableString = SpannableString(title)
                    val foregroundColorSpan =
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end takes the colour
                    // and text inserted at its start does not.
                    spannableString.setSpan(
                        foregroundColorSpan,
                        startIndex,
                        startIndex + mSearchKey.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannableString
                }
            } else {
                titleTv.text = title
            }
            // When the description contains the decoded text (case-sensitive), the title is shown
            // in its place.
            descTv.text =
                if (item.gzdpDrama.description.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false))
                    item.gzdpDrama.title
                else
                    item.gzdpDrama.description
            // A lastViewNo of 0 selects the first decoded text; any other value is appended to a
            // decoded prefix, so 3 yields that prefix followed by "3".
            val advenceStr = if (item.lastViewNo == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${item.lastViewNo}"
            // The total episode count, then a decoded separator, then the progress text built
            // above.
            totalNoTv.text =
                "${item.gzdpDrama.total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$advenceStr"
            // The listener captures item and position from this bind and sends the tracking event
            // before the play screen opens.
            itemView.setOnClickListener {
                DramaTrackReporter.trackEvent2(
                    item,
                    adapterModuleName,
                    position + 1
                )
                // The play screen is started from the clicked view's context, with the drama id
                // converted to a string and the current search key.
                it?.let { view ->
                    DramaPlayActivity.launchDramaPlay(
                        item.gzdpDrama.id.toString(),
                        adapterModuleName,
                        position + 1,
                        mSearchKey,
                        view.context
                    )
                }
            }
        }
    }
}
