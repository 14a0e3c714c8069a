/*
 * Shows one category of dramas, picked by a type name passed in the arguments, as a two-column
 * grid. onViewCreated reads the type name, builds the RecyclerView and then fills mDramaList,
 * either from a preset dramaList or by asking the presenter, keeping only the page whose token
 * matches the type name. Every live view holder is tracked in pageItemViewHolder so scroll-stop
 * and resume events can be forwarded to it. Scrolling fades in the list background, and tapping a
 * card reports the click and opens the play screen.
 */
package com.syvetor.drama.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.BigDecimalUtils
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader
import unnamed.PagedResult
import unnamed.StringDecoder

/**
 * Uses the base class for mDramaList, presenter, the grid layout manager and the case-number
 * holder type.
 */
class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Stores typeName in the arguments; the key must equal TYPE_NAME, since onViewCreated
         * reads it back under that key, or mTypeName stays empty.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            return DramaHomeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
                }
            }
        }

        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun layoutResID() = R.layout.gz_drama_home_detail_fragment

    /**
     * When set before the view is created, requestData hands this list straight to the callback
     * and makes no presenter request.
     */
    var dramaList: List<PagedResult>? = null

    /**
     * Filters incoming pages by token and is passed to each DramaHolder for tracking; empty until
     * onViewCreated reads the arguments.
     */
    var mTypeName: String = ""

    /**
     * Holders created or bound and not yet recycled, used to fan out onScrollStop and onResume.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Looked up on every access, so it is null before onViewCreated and after the view is
     * destroyed.
     */
    private val mRecyclerView: RecyclerView? get() = view?.findViewById(R.id.recycler_view)
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null

    /**
     * Starts at -1 so the very first change to idle also counts as a stop.
     */
    var recyclerViewOnScrollStateChangedLastState: Int = -1

    /**
     * Running sum of dy, used as the scroll distance for the background fade.
     */
    private var recyclerViewScrollY: Int = 0

    private fun initRecyclerView() {
        mRecyclerView?.apply {
            layoutManager = getGridLayoutManager(2)

            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_10),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_4),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12)
                )
            )

            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount() = mDramaList.size

                override fun getItemViewType(position: Int): Int {
                    return this@DramaHomeDetailFragment.getRecyclerViewItemViewType(
                        position
                    )
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolder) {
                        // Only DramaHolder takes the type name; other holders, such as the
                        // case-number holder, get the plain base bind.
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    // Move the holder to the end so the list keeps one entry per bound holder
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    // The base class's view-type methods decide between its case-number holder and
                    // a grid card.
                    val holder = if (isHolderTypeCaseNumber(viewType)) {
                        this@DramaHomeDetailFragment.getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolder(
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.gz_drama_holder_home_detail,
                                parent,
                                false
                            )
                        )
                    }
                    // Tracked from creation, so a holder gets resume and scroll-stop calls even
                    // before its first bind.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = this@apply
                    return holder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    // Removing on recycle stops recycled holders from receiving events for items
                    // they no longer show.
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Fires only on the change into idle, so repeated idle callbacks do not
                        // call onScrollStop twice.
                        if (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            for (item in pageItemViewHolder) {
                                item.onScrollStop()
                            }
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Fade the list background in over the first gradientHeight pixels of scrolling
                    recyclerViewScrollY += dy
                    // Multiplying before dividing keeps small scrolls from truncating to zero:
                    // with a gradientHeight of 1000 px and 250 px scrolled, 255 * 250 / 1000 gives
                    // 63, and anything past 1000 px stays at 255.
                    val alpha = if (recyclerViewScrollY > gradientHeight) 255 else
                        255 * (recyclerViewScrollY) / gradientHeight
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight.toString() +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha.toString()

                    recyclerView.background?.alpha = alpha
                }
            })
            // The background starts fully transparent, matching a scroll offset of zero.
            mRecyclerView?.background?.alpha = 0
            adapter = mAdapter
        }
    }

    private fun requestData() {
        val lStringList: List<PagedResult>? = dramaList
        if (lStringList != null) {
            allDramaListByHeatTypeCallback(lStringList)
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val abc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Scans every page; each page whose token equals mTypeName and has non-empty items replaces
     * mDramaList, so with several matches the last non-empty one wins. Null or empty items leave
     * the current list as it was, and return@forEach only moves on to the next page.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<PagedResult>) {
        dramaList.forEach {
            if (it.token == mTypeName) {
                it.items?.apply {
                    if (isEmpty()) return@forEach
                    mDramaList.clear()
                    mDramaList.addAll(this)

                    // Called after the list is replaced and before notifying, so whatever it
                    // changes in mDramaList is shown by the same refresh.
                    checkCaseNumberItemAdd()

                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mTypeName must be set before requestData, since the callback filters pages by it.
        arguments?.apply {
            mTypeName = getString(TYPE_NAME) ?: ""
        }

        // The adapter must exist before requestData, because a preset dramaList is delivered at
        // once and the refresh goes through mAdapter.
        initRecyclerView()
        requestData()
    }

    override fun onResume() {
        super.onResume()

        val resumeLog = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Forwards resume to every tracked holder, bound or only created.
        for (item in pageItemViewHolder) {
            item.onResume()
        }
    }

    /**
     * Set at construction, before any scroll callback can read it.
     */
    private val gradientHeight = DimenUtil.getDimenPx(R.dimen.gz_dp_584)

    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {

        // Each view is looked up once per holder on first access and then cached.
        val coverRiv: ImageView? by lazy { itemView?.findViewById(R.id.cover_riv) }
        val hotTv: TextView? by lazy { itemView?.findViewById(R.id.hot_tv) }
        val noV: View? by lazy { itemView?.findViewById(R.id.no_v) }
        val titleTv: TextView? by lazy { itemView?.findViewById(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView?.findViewById(R.id.desc_tv) }
        val tipTv: TextView? by lazy { itemView?.findViewById(R.id.tip_tv) }

        @android.annotation.SuppressLint("")
        fun onBind(item: DramaItem, typeName: String, position: Int) {
            super.onBind(item, position)

            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Tracking order is one-based: position 0 is reported as 1.
            moduleOrder = position + 1

            if (position < 3) {
                noV?.background
            }
            noV?.let {
                // The badge depends on the position alone, so it is set again on every bind.
                DramaUtil.instance.setViewBadge(it, position)
            }

            tipTv?.let { tip ->
                val tag = item.gzType
                val indexUnlock = item.gzdpDrama.type
                DramaUtil.instance.setTypeTip(tip, tag, indexUnlock)
            }

            ImageLoader.load(itemView.context, coverRiv, item.gzdpDrama.coverImage)
            hotTv?.text = BigDecimalUtils.formatCount(item.heatNum)
            titleTv?.text = item.gzdpDrama.title
            // When the description contains the marker string, the title is shown in its place.
            descTv?.text =
                if (item.gzdpDrama.description.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ) item.gzdpDrama.title else item.gzdpDrama.description

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The click is reported before the play screen is launched, both with the same
                    // one-based position.
                    DramaTrackReporter.trackEvent2(
                        item,
                        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1
                    )
                    v?.apply {
                        DramaPlayActivity.launchDramaPlay(
                            item.gzdpDrama.id.toString(),
                            mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            position + 1, "", itemView.context
                        )
                    }
                }
            })
        }
    }

    /**
     * Stores the new presenter in the inherited field and sets this fragment as its view, so the
     * presenter has a view to answer to.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        (presenter as DramaHomeDetailPresenter).view = this
        return presenter as DramaHomeDetailPresenter
    }
}
