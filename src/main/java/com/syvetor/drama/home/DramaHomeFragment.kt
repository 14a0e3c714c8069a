/*
 * Runs the drama home screen: a pull-to-refresh header, a search entry, user level, balance and
 * withdraw controls, a horizontal recently-watched list and a pager of heat-ranked drama lists
 * with one tab per list. Requests go out through DramaHomePresenter when the view is created, on
 * resume, on pull-to-refresh and on a balance event. Answers come back through the DramaHomeView
 * and DramaListView callbacks, which fill the local lists and views. Each data callback calls
 * checkRefresh first, so a pending refresh animation ends on whichever response arrives first.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaListView
import unnamed.DramaTrackReporter
import unnamed.GlideRequestHelper
import unnamed.ImageLoader
import unnamed.PagedResult
import unnamed.PlaceholderStub
import unnamed.ProcessGuard
import unnamed.AnalyticsEvents
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * 首页
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaListView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy lookup resolves once on first read and keeps that result, so these must first be
     * read after the view exists; a read before onViewCreated would keep null.
     */
    private val refreshLayout by lazy { view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private val searchLl by lazy { view?.findViewById<LinearLayout>(R.id.search_ll) }
    private val searchTv by lazy { view?.findViewById<TextView>(R.id.search_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) } //最近观看标题
    private val recentWatchRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view) } //最近观看列表
    private val dramaViewPager by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager) }
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }
    private val userLevelCl by lazy { view?.findViewById<ViewGroup>(R.id.user_level_cl) }
    private val userHeadIv by lazy { view?.findViewById<ImageView>(R.id.user_head_iv) }
    private val userLevelNumTv by lazy { view?.findViewById<TextView>(R.id.user_level_num_tv) }
    private val userLevelTextTv by lazy { view?.findViewById<TextView>(R.id.user_level_text_tv) }
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }


    /**
     * Its order matches the adapter positions; dramaListHistoryCallback replaces the whole
     * contents and sends matching range notifications.
     */
    private val recentWatchList = ArrayList<DramaItem>() //最近观看列表
    /**
     * Filled only by allDramaListByHeatTypeCallback; the pager item count, the tab texts and the
     * tab widths all read it by position.
     */
    private val dramaListByHeatList: ArrayList<PagedResult> = arrayListOf() //新的按热度分类的数据类型
    private val fragments = HashMap<Int, DramaHomeDetailFragment?>() //缓存已经创建的fragment

    /**
     * Tab widths chosen by position in the tab mediator: dp80 for the first tab, dp69 for middle
     * tabs and dp49 for the last.
     */
    private val dp80 = DimenUtil.getDimen(R.dimen.gz_dp_80)
    private val dp69 = DimenUtil.getDimen(R.dimen.gz_dp_69)
    private val dp49 = DimenUtil.getDimen(R.dimen.gz_dp_49)

    /**
     * Recent-watch holders that are currently bound; they get onScrollStop when the list settles
     * and onResume when the fragment resumes.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()
    /**
     * -1 matches no RecyclerView scroll state, so the very first IDLE report still counts as a
     * change into IDLE.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Set by the pull-to-refresh listener and cleared by checkRefresh once the header has been
     * finished.
     */
    private var isRefresh = false
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null


    /**
     * Sums two parent-relative offsets, each treated as 0 when its view is missing; for example a
     * refresh layout at top 0 with the title at 300 gives 300.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }


    /**
     * Only the first callback after a refresh finishes the header; later callbacks find the flag
     * already cleared and do nothing.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * 获取缓存的fragment，key为position
     */
    private fun getCacheFragment(position: Int): Fragment {
        // Looks up the position in the map; on a miss it builds a detail fragment from the token
        // of the heat list at that position and hands it the heat lists. The position must be
        // below dramaListByHeatList.size, or the index read throws.
        var fragment = fragments[position]
        if (fragment == null) {
            val token = dramaListByHeatList[position].token
            fragment = DramaHomeDetailFragment.newInstance(token)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    /**
     * 初始化最近观看recycler view
     */
    private fun initRecentWatchRecyclerView() {
        // Does nothing when the list view is absent; runs from initView before any data is
        // requested, so the adapter exists when the history callback fires.
        recentWatchRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
                // The count is read live from recentWatchList, so every edit to that list has to
                // be followed by a matching notify call.
                override fun getItemCount(): Int = recentWatchList.size

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps exactly one entry per holder when an already
                    // bound holder is bound again.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                    val viewHolder =
                        RecentWatchHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                        )
                    pageItemViewHolder.add(viewHolder)
                    viewHolder.recyclerView = recyclerView
                    return viewHolder
                }

                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // A recycled holder is off screen, so it stops receiving scroll-stop and
                    // resume calls.
                    pageItemViewHolder.remove(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    //正常滚动事件是SCROLL_STATE_TOUCH_SCROLL-》SCROLL_STATE_FLING-》SCROLL_STATE_IDLE
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        // Fires only on the change into IDLE: a drag, then a fling, then IDLE
                        // notifies the holders once, and a repeated IDLE report is skipped because
                        // the last state is already IDLE.
                        pageItemViewHolder.forEach { holder -> holder.onScrollStop() }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            recyclerView.adapter = recentWatchAdapter
            // Adapter inserts and removes will not resize the RecyclerView itself, so those
            // changes do not force a relayout of its parent.
            recyclerView.setHasFixedSize(true)
            val normalPadding = DimenUtil.getDimen(R.dimen.gz_dp_8)
            val endPadding = DimenUtil.getDimen(R.dimen.gz_dp_12)
            recyclerView.addItemDecoration(SpaceItemDecoration(normalPadding, endPadding, normalPadding))
        }
    }

    private fun initTabLayout() {
        tabLayout?.let { tab ->
            for (position in 0 until dramaListByHeatList.size) {
                // One tab per heat list; the pager's mediator below sets each tab's text and
                // layout.
                val tabAt = tab.newTab()
                // Returning true consumes the long press, so the tab view takes no further action
                // on it.
                tabAt.view.setOnLongClickListener {
                    true
                }
                tabAt.view.setOnClickListener {
                    // 通过统计按钮元素点击事件，记录埋点逻辑
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tab.addTab(tabAt)
            }
        }
        dramaViewPager?.let { viewPager ->
            viewPager.offscreenPageLimit = 1
            // FragmentStateAdapter(this) ties the pages to this fragment's child fragments and
            // lifecycle; the page count follows dramaListByHeatList, and an offscreen limit of 1
            // keeps one page built on each side of the current one.
            viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment = getCacheFragment(position)

                override fun getItemCount(): Int = dramaListByHeatList.size
            }
        }
        if (tabLayout != null && dramaViewPager != null) {
            // attach() builds the tabs from the adapter's item count and runs this block once per
            // position, setting the heat list's token as text before swapping in the custom
            // layout.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].token
                tab.setCustomView(R.layout.gz_drama_home_tab)
                tab.customView?.let {
                    val tvContent = it.findViewById<RelativeLayout>(R.id.tab_content)
                    val tvLine = it.findViewById<View>(R.id.line)
                    // A when picks the first branch that matches, so with a single heat list
                    // position 0 is both first and last and takes the first-tab branch: 80 wide,
                    // left-aligned, line visible.
                    when (position) {
                        0 -> {
                            (tvContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                            it.layoutParams.width = dp80
                            tvLine.visibility = View.VISIBLE
                        }
                        dramaListByHeatList.size - 1 -> {
                            (tvContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                            it.layoutParams.width = dp49
                            tvLine.visibility = View.INVISIBLE
                        }
                        else -> {
                            (tvContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                            it.layoutParams.width = dp69
                            tvLine.visibility = View.VISIBLE
                        }
                    }
                    // The layout params were changed in place, so a new layout pass is needed for
                    // the new width and gravity to apply.
                    it.requestLayout()
                }
                // Only position 0 starts in the selected style, matching the page the pager shows
                // first.
                updateTabTextView(tab, position == 0)
            }.attach()
            // Restyles tabs as the selection moves: bold text and a visible underline on the new
            // tab, plain text and a hidden underline on the old one. Reselecting a tab does
            // nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }
            })
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // All static labels take their text from StringDecoder.decode.
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // Marks a refresh as pending so that the next data callback stops the header animation.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            AnalyticsEvents.trackPageView()
            activity?.let { fragmentActivity ->
                DramaSearchActivity.startActivity(fragmentActivity)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // User info is fetched unless this is the main process and the invite-lottery name from
        // the user service equals the decoded value; in that case no fetch is made.
        userLevelCl?.setOnClickListener {
            var needFetchUserInfo = true
            activity?.let { fragmentActivity ->
                val inviteLotteryName: String = ComponentManager.getInstance().getUserService().getInviteLottery().getName()
                if (ProcessGuard.isMainProcess(fragmentActivity)
                    && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == inviteLotteryName
                ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    needFetchUserInfo = false
                }
            }
            if (needFetchUserInfo) {
                presenter.fetchUserInfo()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        withdrawTv?.setOnClickListener {
            // The status comes back through a callback; when containsWithdrawTag accepts it, the
            // floating web window opens over the activity, otherwise the router opens the withdraw
            // page.
            DataCenter.getInstance().getLotteryAndLevelWithdrawStatus {
                if (DataCenter.getInstance().containsWithdrawTag(it)) {
                    activity?.let { activity -> DramaCommonWebView.getFloatWindow().show(activity) }
                } else {
                    DramaRouterPath.instance.jumpToWithdrawPageWithoutGuide(activity)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
    }


    /**
     * Results arrive in userModeCallback and allDramaListByHeatTypeCallback.
     */
    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * 获得热度的第一名的name，设置为搜索框文字
     */
    private fun setNumOneDramaName(dramaTypeList: List<PagedResult>) {
        // Takes the title of the first drama in the first heat list. An empty category list, null
        // or empty items, or a null or empty title leaves the search text and DramaUtil's source
        // unchanged.
        if (dramaTypeList.isEmpty()) {
            return
        }
        dramaTypeList[0].let {
            if (it.items != null && it.items.isNotEmpty()) {
                val name = it.items[0].gzdpDrama.title
                if (name != null && name.isNotEmpty()) {
                    DramaUtil.instance.setSource(name)
                    searchTv?.text = name
                }
            }
        }
    }

    /**
     * Both styles look up the same two views inside the tab's custom view; a tab without a custom
     * view is left as it is. Color.parseColor throws on text it cannot parse.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.apply {
            if (isSelect) {
                val tvContent = findViewById<TextView>(android.R.id.text1)
                val tvLine = findViewById<View>(R.id.under_line)
                tvContent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvContent.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                tvLine.visibility = View.VISIBLE
            } else {
                val tvContent = findViewById<TextView>(android.R.id.text1)
                val tvLine = findViewById<View>(R.id.under_line)
                tvLine.visibility = View.INVISIBLE
                tvContent.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvContent.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Ends any refresh, replaces the heat lists, rebuilds the tabs and pager, hides the page
     * loader, then puts the top drama's title in the search box. The lists are replaced before
     * initTabLayout because the tab and pager setup reads them by position.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<PagedResult>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList)
    }

    /**
     * Only the first entry is compared: when its drama id and lastViewNo both match the current
     * first entry, the call returns early and changes further down the list are ignored.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        //最新最前面的数据与当前重复的话不滚动列表
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].gzdpDrama.id == dramaList[0].gzdpDrama.id
            && recentWatchList[0].lastViewNo == dramaList[0].lastViewNo
        ) {
            return
        }
        // Removal is announced with the old size before the insert, so the adapter's count goes to
        // 0 and then up to the new size. For example 3 old and 5 new entries send a remove of 3
        // and then an insert of 5.
        if (recentWatchList.isNotEmpty()) {
            val oldSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, oldSize)
        }
        val changeCount = dramaList.size
        if (changeCount != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, changeCount)
        }
        // The title and the list are shown or hidden together, based on whether any history
        // remains.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the balance text as given, with no formatting.
     */
    override fun balanceInfoCallback(balanceInfo: UserInfo4.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        amountTv?.text = balanceInfo.showBalance
    }

    /**
     * The level panel is visible only when containsWithdrawTag accepts the user mode; a null mode
     * is passed through to it unchanged.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.getInstance().containsWithdrawTag(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    /**
     * A null or empty URL shows the default head icon; otherwise Glide loads the URL with a circle
     * crop.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let { imageView ->
                GlideRequestHelper.getRequestManager(imageView.context).load(userIconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(imageView)
            }
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }


    override fun layoutResID(): Int = R.layout.gz_drama_home_fragment

    /**
     * Sets the presenter field and the presenter's view back-reference before returning, so
     * presenter callbacks can reach this fragment.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * On every resume this refreshes the balance, the watch history, the user info and the user
     * level, then forwards onResume to the recent-watch holders that are currently bound.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.loadDramaHistory()
        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        pageItemViewHolder.forEach { it.onResume() }
    }

    /**
     * The EventBus registration and initView come before requestData, so the listeners and the
     * recent-watch adapter exist before any callback arrives. The page loader stays up until
     * allDramaListByHeatTypeCallback hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        showLoading()
        requestData()
    }


    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * A card in the recently-watched list: cover, title, last watched episode number and total
     * episode count; a tap reports the event and opens playback.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            this.moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // moduleOrder is 1-based, so the card at adapter position 0 reports 1.
            this.moduleOrder = position + 1
            ImageLoader.loadImage(itemView.context, coverRiv, item.gzdpDrama.coverImage)
            titleTv?.text = item.gzdpDrama.title
            // The watched text is a decoded prefix followed by lastViewNo; the total is the
            // episode total shown as a string.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.gzdpDrama.total + ""
            // The item view is tagged with its 0-based adapter position.
            itemView.tag = position
            itemView.setOnClickListener { v ->
                val moduleName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // This local 1-based value shadows the adapter position, so both the tracking call
                // and the play launch get it; for example the first card passes 1.
                val position: Int = position + 1
                DramaTrackReporter.trackEvent2(item, moduleName, position)
                v?.let { _ ->
                    DramaPlayActivity.launchDramaPlay(
                        item.gzdpDrama.id.toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position,
                        "",
                        itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Delivered on the main thread; any PlaceholderStub event requests the balance again, and
     * balanceInfoCallback then updates the amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: PlaceholderStub) {
        presenter?.requestBalanceInfo()
    }

}
