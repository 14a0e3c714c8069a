/*
 * Builds a drama home screen with a pull-to-refresh area, a horizontal recently-watched strip, and
 * a tab bar bound to a ViewPager2 of per-channel detail pages. On view creation it wires the
 * views, shows the loading view and asks the presenter for every channel list. The presenter
 * answers through allDramaListByHeatTypeCallback, which replaces dramaListByHeatList and, once the
 * operate-mode lookup replies, builds the tabs and pages and hides loading. Each onResume asks for
 * watch history, which dramaListHistoryCallback loads into recentWatchList with range
 * notifications. isRefresh ties a pull gesture to the next callback, and pageItemViewHolder lets
 * scroll-stop and resume events reach the bound strip holders.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.ArrayList
import java.util.HashMap

import unnamed.AnalyticsEvents
import unnamed.AnalyticsTracker2
import unnamed.DimenUtil
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaListView
import unnamed.DramaTrackReporter
import unnamed.ImageLoader
import unnamed.PagedResult
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * Serves as both view interfaces of the DramaHomePresenter built in newBasePresenter, so all data
 * reaches this fragment through the callback overrides below.
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView,
    DramaListView{
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Set by the refresh listener and cleared by checkRefresh, so whichever data callback arrives
     * first ends the pull-to-refresh animation.
     */
    private var isRefresh = false

    /**
     * Each lazy lookup goes through view?, and lazy keeps its first result, so reading one of
     * these before the view exists would store null for good; they are first read from
     * onViewCreated onward.
     */
    private val refreshLayout by lazy {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    }

    /**
     * 搜索区域View
     */
    private val searchIconV by lazy { view?.findViewById<View>(R.id.search_icon_v) }
    /**
     * 最近观看标题
     */
    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) }
    /**
     * 最近观看区域
     */
    private val recentWatchRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view) }
    /**
     * 按各热度分类短剧列表区域
     */
    private val dramaViewPager by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager)}
    /**
     * TabLayout区域
     */
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }
    /**
     * 加载区域
     */
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }
    /**
     * Its top margin is set to the status bar height in initView, and it refreshes itself on every
     * resume.
     */
    private val dramaBalanceView by lazy { view?.findViewById<DramaBalanceView>(R.id.drama_balance_view) }

    /**
     * 最近观看数据
     */
    private val recentWatchList = ArrayList<DramaItem>()
    /**
     * 所有热度分类短剧数据
     */
    private val dramaListByHeatList = ArrayList<PagedResult>()
    /**
     * The holder type is DramaHomeFragment.RecentWatchHolder, not the RecentWatchHolder nested at
     * the end of this class.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null
    /**
     * Keyed by page index and read by getCacheFragment before it builds a new detail page.
     */
    private var fragments = HashMap<Int, DramaHomeDetailFragmentB>()
    /**
     * Tab widths in the fallback layout: dp73 for the first tab, dp56 for every other tab.
     */
    private val dp73 = DimenUtil.getDimenPx(R.dimen.gz_dp_73)
    private val dp56 = DimenUtil.getDimenPx(R.dimen.gz_dp_56)
    private val dp49 = DimenUtil.getDimenPx(R.dimen.gz_dp_49)
    /**
     * Strip holders that get onScrollStop and onResume broadcasts. Holders are added on create,
     * moved to the end on bind, and removed on recycle.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Starts at -1 so the first IDLE report still counts as a change into idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Ends the refresh animation only when a pull started it, and clears the flag so a later
     * callback does not end it again.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Returns the cached page for index, or else a new detail fragment made from the channel token
     * at that index. index must lie within dramaListByHeatList, which holds one entry per page.
     */
    private fun getCacheFragment(index: Int): Fragment {
        var fragment = fragments[index]
        if (fragment == null) {
            val channelType = dramaListByHeatList[index].token
            fragment = DramaHomeDetailFragmentB.newInstance(channelType, index)
            // Hands over this fragment's own list object, which the callbacks later clear and
            // refill in place.
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter =
                object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {
                    override fun getItemCount(): Int {
                        return recentWatchList.size
                    }

                    override fun onBindViewHolder(
                        holder: DramaHomeFragment.RecentWatchHolder,
                        position: Int
                    ) {
                        holder.onBind(recentWatchList[position], position)
                        // Removing before adding keeps each holder in the list only once, even
                        // when a recycled holder is bound again.
                        pageItemViewHolder.remove(holder)
                        pageItemViewHolder.add(holder)
                    }

                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): DramaHomeFragment.RecentWatchHolder {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                        val holder = DramaHomeFragment.RecentWatchHolder(view)
                        pageItemViewHolder.add(holder)
                        holder.recyclerView = it
                        return holder
                    }

                    override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                        super.onViewRecycled(holder)
                        pageItemViewHolder.remove(holder)
                    }
                }
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the change into idle, so repeated IDLE reports do not call
                    // onScrollStop twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { holder ->
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            it.adapter = recentWatchAdapter
            it.setHasFixedSize(true)
            val dp8 = DimenUtil.getDimenPx(R.dimen.gz_dp_8)
            it.addItemDecoration(
                SpaceItemDecoration(
                    dp8,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12),
                    dp8
                )
            )
        }
    }

    /**
     * Runs after each channel-list load. It adds one tab per channel, sets a pager adapter sized
     * to the list, works out the tab spacing, and attaches the mediator that names and styles each
     * tab.
     */
    fun initTabLayout() {
        tabLayout?.let {
            for(i in 0 until dramaListByHeatList.size) {
                val tab = it.newTab()
                // Returning true consumes the long press, so the tab does no default long-press
                // handling.
                tab.view.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
                // This click listener only reports the click to the analytics helper; switching
                // tabs is left to TabLayout.
                tab.view.setOnClickListener { v ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)

                }
                it.addTab(tab)
            }
        }

        dramaViewPager?.let {vp ->
            vp.offscreenPageLimit = 1
            vp.adapter = object: FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }
            }
        }

        if(tabLayout != null && dramaViewPager != null) {
            val size = dramaListByHeatList.size
            // If the tab bar has not been laid out yet, width is 0 and the spacing below comes out
            // negative, which selects the fallback layout.
            val tabWidth = tabLayout?.width?:0
            var textTopMargin = 0
            var totalTextWidth = 0f
            // With five or fewer channels, each token is measured at 15dp text size and the
            // leftover width is split evenly. Example: width 1000, total text 700, four tabs gives
            // (1000-700)/4 = 75 px.
            if(size <= 5) {
                val paint = TextPaint()
                paint.textSize = DimenUtil.getDimenPx(R.dimen.gz_dp_15).toFloat()
                dramaListByHeatList.forEach {
                    totalTextWidth += paint.measureText(it.token)
                }
                if(size > 0) {
                    textTopMargin = ((tabWidth - totalTextWidth) / size).toInt()
                }
            }
            TabLayoutMediator(
                tabLayout!!, dramaViewPager!!,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    tab.text = dramaListByHeatList[position].token
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    tab.customView?.let {
                        val content = it.findViewById<RelativeLayout>(R.id.tab_content)
                        val line = it.findViewById<View>(R.id.line)
                        line.visibility = View.GONE
                        // The measured spacing is used only when it is positive. Every tab then
                        // wraps its text, and every tab after the first gets the spacing as its
                        // left margin.
                        if(size <= 5 && textTopMargin > 0 && totalTextWidth > 0) {
                            if(position == 0) {
                                (content.layoutParams as FrameLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            } else {
                                (content.layoutParams as FrameLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                (content.layoutParams as FrameLayout.LayoutParams).leftMargin = textTopMargin;
                            }
                        } else {
                            // Fallback layout: the first tab is 73dp wide with left, vertically
                            // centered content, and the others are 56dp wide with centered
                            // content.
                            if (position == 0) {
                                (content.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT;
                                it.layoutParams.width = dp73;
                            } else {
                                (content.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER;
                                it.layoutParams.width = dp56;
                            }
                        }
                        it.requestLayout()
                    }
                    // Styles position 0 as selected at creation, matching the pager's starting
                    // page. Other tabs get the unselected style.
                    updateTabTextView(tab, position == 0)
                }
            ).attach()
            // Keeps the bold text and underline on the selected tab only, and reports each
            // selection to the analytics helper.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if(tab != null) {
                        updateTabTextView(tab, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(
                        this,
                        tab
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if(tab != null) {
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * Called once from onViewCreated before the first request, so the refresh listener, search
     * click and strip exist before data arrives.
     */
    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        refreshLayout?.setOnRefreshListener {
            // The flag is set after the request so the next callback knows a pull is in progress
            // and ends its animation.
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            AnalyticsEvents.trackPageView()
            activity?.let { activity ->
                DramaSearchActivity.startActivity(activity)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(
                it
            )
        }
        initRecentWatchRecyclerView()
        dramaBalanceView?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).topMargin = StatusBarUtils.getStatusBarHeight(activity)
            it.requestLayout()
        }
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * 回调请求所有热度的短剧列表数据
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<PagedResult>) {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Ends any pull-to-refresh before the list is replaced.
        checkRefresh()
        // The list is cleared and refilled in place, so detail fragments holding this same list
        // object see the new channels.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        // The tabs and pages are built only inside this callback. When showMode is 5, building
        // waits for getDramaIndex. In every other case, including book 4, it happens at once, and
        // each path registers a data-center listener that calls markReadyAndFlush.
        OperateModeUtil.getInstance().getAllOperateMode {
            book, showMode ->
            if(showMode == 5) {
                DataCenter.getInstance().getDramaIndex { drama ->
                    ComponentManager.getInstance().getDataCenter()
                        .addListener(Runnable() {
                            AnalyticsTracker2.markReadyAndFlush()
                        })
                    initTabLayout()
                    hideLoading()
                }
                return@getAllOperateMode
            }
            if(book == 4) {
                ComponentManager.getInstance().getDataCenter()
                    .addListener(Runnable() {
                        AnalyticsTracker2.markReadyAndFlush()
                    })
                initTabLayout()
                hideLoading()
                return@getAllOperateMode
            }
            ComponentManager.getInstance().getDataCenter()
                .addListener(Runnable() {
                    AnalyticsTracker2.markReadyAndFlush()
                })
            initTabLayout()
            hideLoading()
        }
    }

    /**
     * 回调请求历史短剧记录
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Ends any pull-to-refresh, even if the early return below fires.
        checkRefresh()
        //最新观看短剧可能已经在最近浏览之中
        if(dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].gzdpDrama.id == dramaList[0].gzdpDrama.id && recentWatchList[0].lastViewNo == dramaList[0].lastViewNo) {
            // Returning here also skips the visibility update below, so the strip keeps its
            // current state.
            return
        }
        // Replaces the strip by removing everything and inserting the new items. Example: 3 old
        // and 5 new items give notifyItemRangeRemoved(0,3) and then notifyItemRangeInserted(0,5).
        if(!recentWatchList.isNullOrEmpty()) {
            val lastSize = recentWatchList.size;
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0,lastSize)
        }
        val size = dramaList.size;
        if(size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0,size)
        }

        // The title and the strip are hidden together when no history is left.
        if(recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * The order matters: views and listeners are wired first, loading stays visible until the
     * channel callback hides it, and only then is data requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    /**
     * Stores the presenter and gives it a reference back to this fragment, which the presenter's
     * callbacks need.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    override fun onResume() {
        super.onResume()
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // History is reloaded on every resume, which is why dramaListHistoryCallback skips reloads
        // whose first item has not changed.
        presenter.loadDramaHistory()
        // Forwards resume to every strip holder that is still bound.
        pageItemViewHolder.forEach { it.onResume() }
        dramaBalanceView?.refresh()
    }

    /**
     * 更新Tab的选中状态样式(文字加粗、文字颜色、下划线)
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // Works only on tabs whose custom view was set in the mediator; a tab with no custom view
        // is left unchanged.
        tab.customView?.let {
            if(isSelect) {
                val tv = it.findViewById<TextView>(android.R.id.text1)
                val underLineView = it.findViewById<View>(R.id.under_line)
                tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLineView.visibility = View.VISIBLE
            } else {
                val tv = it.findViewById<TextView>(android.R.id.text1)
                val underLineView = it.findViewById<View>(R.id.under_line)
                underLineView.visibility = View.INVISIBLE
                tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * The balance, level, bind and mode callbacks are empty, so this screen ignores those results.
     * The balance view refreshes itself on resume instead.
     */
    override fun balanceInfoCallback(balanceInfo: UserInfo4.BalanceInfo) {
    }
    override fun userLevelCallback(userLevel: Int) {
    }

    override fun userBindInfoCallback(userIconUrl: String?) {

    }

    override fun userModeCallback(userMode: String?) {

    }

    override fun getDramaDataTop(): Int {
        // Adds the refresh layout's top to the title's top, each inside its own parent. Example:
        // 120 + 40 = 160. A missing view counts as 0.
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * Fills one recently-watched card with the cover, title, last watched episode and total
     * episode count of a DramaItem, and launches playback when tapped.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The module order is 1-based, so position 0 is reported as 1.
            moduleOrder = position + 1
            ImageLoader.loadImage(itemView.context, coverRiv, item.gzdpDrama.coverImage)
            titleTv?.text = item.gzdpDrama.title
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${item.lastViewNo}"
            totalNoTv?.text = "${item.gzdpDrama.total}"
            // Tags the item view with its adapter position at bind time.
            this.itemView.tag = position
            // Each tap reports a tracking event with the 1-based position, then opens the play
            // screen for this drama's id with the same position.
            itemView.setOnClickListener { v ->
                val moduleOrder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackEvent2(item, moduleOrder, position + 1)
                v?.let {
                    val dramaId = item.gzdpDrama.id.toString()
                    DramaPlayActivity.launchDramaPlay(dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
