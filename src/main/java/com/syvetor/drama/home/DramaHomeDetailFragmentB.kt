/*
 * Shows one heat-ranked category of dramas as a two-column grid. newInstance packs the category
 * name and order into arguments, and onViewCreated reads them back, builds the RecyclerView and
 * then requests data. Data comes either from a preset dramaList or from the presenter, and
 * allDramaListByHeatTypeCallback keeps only the PagedResult whose token equals the category name
 * before refreshing the adapter. The adapter tracks live holders in pageItemViewHolder so that
 * fragment resume and scroll stop reach them, while scrolling fades in the list background.
 * DramaHolderB fills each card, wires click tracking and playback launch, and the first bound card
 * may post the new-user guide mask.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AnalyticsTracker2
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader
import unnamed.NewUserMaskEvent
import unnamed.PagedResult
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    /**
     * Created in initRecyclerView and null until then, so a data callback arriving earlier fills
     * mDramaList without notifying any adapter.
     */
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * Looked up on every access, so it is null before the fragment view exists or after it is
     * gone.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    private val gradientHeight = DimenUtil.getPixelSize(R.dimen.gz_dp_584)
    /**
     * Running sum of the vertical scroll deltas from onScrolled, used to derive the background
     * alpha.
     */
    private var recyclerViewScrollY = 0

    private var mTypeOrder = 0
    /**
     * Holders that are created or bound and not yet recycled; each appears at most once, because
     * onBindViewHolder removes a holder before adding it.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    @JvmField
    var mTypeName = ""
    /**
     * Starts at -1 so that the first IDLE report also counts as a change of state.
     */
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * When assigned before the view is created, requestData replays it instead of asking the
     * presenter.
     */
    var dramaList: List<PagedResult>? = null

    companion object {
        /**
         * Argument key for the category name, which is later compared against PagedResult.token.
         */
        @JvmField
        val TYPE_NAME = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmField
        val TYPE_ORDER = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmField
        val MY_TAG = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        /**
         * Values are read back in onViewCreated; order 0 marks the first category, which alone
         * sets the pending pair and checks the new-user guide.
         */
        fun newInstance(typeName: String, order: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val bundle = Bundle()
            bundle.putString(TYPE_NAME, typeName)
            bundle.putInt(TYPE_ORDER, order)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 标记：是否已检查过新用户引导
         */
        var isCheckNewUserAnimator = false
    }


    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()
        val logTag = mTypeName + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        // Forwards resume to every holder still tracked in pageItemViewHolder.
        for (holder in pageItemViewHolder) {
            holder.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before the list is built and data is requested, since binding
        // uses mTypeOrder and the callback filters by mTypeName.
        arguments?.run {
            mTypeName = getString(TYPE_NAME) ?: ""
            mTypeOrder = getInt(TYPE_ORDER, 0)
        }

        initRecyclerView()
        requestData()
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Links the new presenter back to this fragment as its view before returning it.
        presenter = DramaHomeDetailPresenter()
        (presenter as DramaHomeDetailPresenter).view = this
        return presenter as DramaHomeDetailPresenter
    }

    private fun initRecyclerView() {
        mRecyclerView?.run {
            layoutManager = getGridLayoutManager(2)
            val decoration = GridSpaceItemDecoration(
                2,
                DimenUtil.getPixelSize(R.dimen.gz_dp_10),
                DimenUtil.getPixelSize(R.dimen.gz_dp_4),
                DimenUtil.getPixelSize(R.dimen.gz_dp_12),
                DimenUtil.getPixelSize(R.dimen.gz_dp_12)
            )
            addItemDecoration(decoration)
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolderB) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    // Removing and then adding moves a rebound holder to the end of the list
                    // without duplicating it.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    // View types that the base class reports as case-number entries get its own
                    // holder; every other type gets a DramaHolderB card.
                    val holder: BaseViewHolder = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        val itemView =
                            LayoutInflater.from(parent.context).inflate(
                                R.layout.gz_drama_holder_home_detail_b,
                                parent,
                                false
                            )
                        DramaHolderB(itemView)
                    }
                    // Tracked from creation; the bind that follows moves it to the end.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = this@run
                    return holder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders no longer receive onResume or onScrollStop.
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires onScrollStop only on a change into IDLE, so repeated IDLE reports do
                    // not repeat it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        recyclerViewOnScrollStateChangedLastState != newState
                    ) {
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Alpha rises linearly from 0 to 255 over gradientHeight pixels of scroll,
                    // using integer math with the multiply done first. For example, with
                    // gradientHeight 1000 and 250 px scrolled, 255*250/1000 gives 63; past 1000 px
                    // it stays at 255.
                    val alpha = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        255 * recyclerViewScrollY / gradientHeight
                    }

                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )

                    val logMessage = StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + recyclerViewScrollY + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + gradientHeight + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + alpha

                    // The alpha is applied to the list's own background drawable; without a
                    // background nothing changes.
                    recyclerView.background?.alpha = alpha
                }
            })

            // The background starts fully transparent to match zero scroll.
            mRecyclerView?.background?.alpha = 0

            adapter = mAdapter
        }
    }


    /**
     * 一次性请求全部数据
     */
    private fun requestData() {
        // A preset list skips the presenter request and is delivered through the same callback.
        if(dramaList != null) {
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
            }
            return
        }
        StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        val loadLogTag = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + mTypeName + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        presenter.requestAllDramaListByHeatType()
    }

    override fun allDramaListByHeatTypeCallback(allDramaList: List<PagedResult>) {
        // Each entry whose token equals mTypeName replaces the list, while null or empty items
        // keep the current contents. If several entries match, the last non-empty one wins.
        for (pagedResult in allDramaList) {
            if (pagedResult.token != mTypeName) {
                continue
            }
            pagedResult.items?.run {
                if (isEmpty()) {
                    return@run
                }
                mDramaList.clear()
                mDramaList.addAll(this)
                // Runs on the new contents before the adapter is notified.
                checkCaseNumberItemAdd()
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Views are looked up lazily on first use and then cached for this holder.
         */
        val coverRiv: ImageView? by lazy{ itemView.findViewById<ImageView>(R.id.cover_riv) }
        val noV: View? by lazy{ itemView.findViewById<View>(R.id.no_v) }
        val getMoneyDescTv: TextView? by lazy{ itemView.findViewById<TextView>(R.id.get_money_desc_tv) }
        val tipTv: TextView? by lazy{ itemView.findViewById<TextView>(R.id.tip_tv) }
        val titleTv: TextView? by lazy{ itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv: TextView? by lazy{ itemView.findViewById<TextView>(R.id.desc_tv) }


        @SuppressLint("")
        fun onBind(item: DramaItem, typeName: String, position: Int) {
            super.onBind(item, position)

            // Only the first card of the first category is handed to DramaUtil as the pending
            // pair.
            if (mTypeOrder == 0 && position == 0) {
                DramaUtil.instance.setPendingPair(Pair(item, typeName))
            }

            moduleName = typeName + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
            // Position is reported 1-based here, and the click events use the same +1.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.run {
                    background
                }
            }

            noV?.run {
                DramaUtil.instance.setViewBadge(this, position)
            }

            tipTv?.run {
                DramaUtil.instance.setTypeTip(
                    this,
                    item.gzType,
                    item.gzdpDrama.type
                )
            }

            ImageLoader.load(itemView.context, coverRiv, item.gzdpDrama.coverImage)
            titleTv?.text = item.gzdpDrama.title
            descTv?.run {
                // When the description contains the decoded marker, the title is shown in its
                // place.
                text = if (item.gzdpDrama.description.contains(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                ) {
                    item.gzdpDrama.title
                } else {
                    item.gzdpDrama.description
                }
            }
            // Each bind replaces the listener, so a click reports the item and position of the
            // latest bind.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Both tracking calls run before the play screen is launched with the drama id
                    // as a string and the 1-based position.
                    DramaTrackReporter.trackEvent2(item,
                        mTypeName + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), position + 1
                    )
                    AnalyticsTracker2.trackDramaClick(item)
                    v?.run {
                    DramaPlayActivity.launchDramaPlay(
                        item.gzdpDrama.id.toString(), mTypeName + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), position + 1, "", itemView.context
                    )
                    }
                }
            });

            // The award value is multiplied by gzdpDrama.total and truncated; for example, 0.35
            // with a total of 20 gives 7.0, which is shown as 7.
            DataCenter.instance.getEpisodeBalanceAward() {
                getMoneyDescTv?.run {
                    text = StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + (it * item.gzdpDrama.total).toInt() + ""
                }
            }

            checkNewUserAnimator(position)
        }

        /**
         * 检查新用户引导，满足条件时发送遮罩事件
         */
        private fun checkNewUserAnimator(position: Int) {
            // The flag lives in the companion, so every instance of this fragment shares it, and
            // it is set before the position test. Only the first card bound while the flag is
            // clear is ever considered.
            if (isCheckNewUserAnimator) {
                return
            }
            isCheckNewUserAnimator = true
            if (mTypeOrder == 0 && position == 0) {
                UserUtil.instance.needShowNewUserGuide { state, step ->
                    if (state && step == 2) {
                        val logTag = StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        val logTag2 = StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                        // The mask event carries this card's view and an 8dp dimension converted
                        // to pixels.
                        EventBus.getDefault().post(
                            NewUserMaskEvent(
                                itemView, DimenUtil.getPixelSizeFloat(R.dimen.gz_dp_8).toInt()
                            )
                        )
                    }
                }
            }
        }
    }

    private val loadingV2Dialog by lazy {
        // Built on first use; it requires an attached fragment, because activity is forced
        // non-null.
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff)).apply {
            setCancelable(false)
        }
    }

    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun showLoading(hint: String) {
        try {
            // Clearing pending posts first means only the latest hint is shown, and the 300 ms
            // delay lets a hideLoading inside that window stop the dialog before it appears.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (ignore: Exception) {
        }
    }

    private fun hideLoading() {
        try {
            // Removes a show that is still waiting in the handler before dismissing; any exception
            // here, including one from building the dialog, is swallowed.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (ignore: Exception) {
        }
    }
}
