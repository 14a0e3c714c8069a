/*
 * Shows a new-user popup that recommends dramas in a paged carousel with a call-to-action button,
 * then either plays an ad or opens the play screen for the chosen drama. The first call to
 * setListener while items is empty starts requestData. It fetches the recommendation list, then
 * details for those ids, then bindData builds the pager, reports exposure and may start an
 * auto-play countdown. Every click path, and the end of the countdown, reads dramas at
 * currentIndex and routes through checkNeedAd to showDrama or goToWatch. The listener receives
 * each outcome. Detaching stops the countdown and the loading timer.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdManager2
import unnamed.AnalyticsTracker2
import unnamed.DialogConfig
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.dimenPx

/**
 * 描述:新手看剧推荐弹窗
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleRes) {
    /**
     * Internal bridges to private state. Each one forwards to the instance member, so callers get
     * the live lists rather than copies.
     */
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The view's members that its detached callbacks (DramaListCallback, DramaLoadCallback, DramaPlayCallback) reach.
        internal fun dramas(view: NewUserTipView) = view.dramas

        internal fun items(view: NewUserTipView) = view.items

        /**
         * Rebuilds the pager through bindData, which also reports exposure and may start the
         * countdown again.
         */
        internal fun applyDramasFrom(view: NewUserTipView, status: Int, list: List<UserInfo4.ConfigInfo.RecommendDrama>) =
            view.bindData(status, list)

        /**
         * Clears the loading flag and hides the loading dialog, so showDrama can start another ad
         * load.
         */
        internal fun resetLoadingOf(view: NewUserTipView) = view.resetLoading()

        internal fun activity2(view: NewUserTipView) = view.getActivity()

        internal fun showToastFromView(view: NewUserTipView) = view.checkShowToast()

        internal fun freeGetTvOf(view: NewUserTipView) = view.freeGetTv

        internal fun showDramaFromView(view: NewUserTipView) = view.showDrama()
    }

    /**
     * Set from the withdraw-guide code in init. It only decides whether updateTimeOutButton may
     * run the auto-play countdown.
     */
    private var isVip: Boolean = false
    private var listener: NewUserTipListener? = null

    /**
     * Assigned first in init. Every lazy lookup below reads it, so touching one of them earlier
     * would throw for an uninitialized lateinit.
     */
    private lateinit var rootView: View

    /**
     * Lookups are lazy and nullable. If an id is missing from the layout, the ?. calls skip that
     * view's updates instead of failing.
     */
    private val tipRootLayout: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    private val freeGetBtnLayout: View? by lazy { rootView.findViewById(R.id.free_get_btn_cl) }
    private val freeGetTv: TextView? by lazy { rootView.findViewById(R.id.free_get_tv) }
    private val titleTextView: TextView? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl1) }
    private val videoIcon: ImageView? by lazy { rootView.findViewById(R.id.video_icon_iv) }
    private val titleLayout: ViewGroup? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl) }
    private val timeOutTv: TextView? by lazy { rootView.findViewById(R.id.free_get_btn_time_out_tv) }

    /**
     * Recommendation entries. Their count is the adapter's page count, and they are cleared and
     * refilled on each non-empty fetch.
     */
    private var items: MutableList<UserInfo4.ConfigInfo.RecommendDrama> = mutableListOf()
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    /**
     * Detail entries read at the same position as items. Every read checks index < size, so a
     * shorter list gives a null drama instead of an exception.
     */
    private var dramas: MutableList<DramaItem?> = mutableListOf()
    /**
     * Selected page. Only onPageSelected changes it, and every click, report and play path reads
     * it.
     */
    private var currentIndex: Int = 0
    /**
     * First page to show. It defaults to 1 and is overwritten by the last entry whose center is 1;
     * centers [0,1,1] give 2.
     */
    private var initialIndex: Int = 1
    /**
     * Blocks a second ad load while one is pending. showDrama sets it with compareAndSet and
     * resetLoading clears it.
     */
    private var loading: AtomicBoolean = AtomicBoolean(false)
    /**
     * Delayed task that shows the loading dialog. Disposing it before it fires means a quick load
     * never shows the dialog.
     */
    private var timerDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Auto-play delay in seconds, taken from autoPlayDramaSec. It keeps its previous value when
     * the config comes back null.
     */
    private var countdown: Double = 0.0
    private var recyclerView: RecyclerView? = null
    private var loadingDialog: CoverPageLoadingDialog? = null
    private var player: AdManager2? = null
    /**
     * True until the first onPageSelected call, so that first selection is not reported as a user
     * click.
     */
    private var autoPlay: Boolean = true

    init {
        // attachToRoot is true, so the layout is added under this view and the lookups search its
        // subtree.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleTextView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 拦截点击，避免穿透到下层
        tipRootLayout?.setOnClickListener { }
        // Button text depends on the result. Status 1 with code 1002 or 1004 gets one text, any
        // other status gets another, and status 1 with other codes keeps the default set above.
        DataCenter.getInstance().fetchUserInfo { userStatus ->
            if (userStatus == 1) {
                DataCenter.getInstance().getWithdrawGuide { code ->
                    if (UserUtil.instance.isCode1002(code) || UserUtil.instance.isCode1004(code)) {
                        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Code 1004 marks the user VIP, which enables the countdown, and switches the title
        // background.
        DataCenter.getInstance().getWithdrawGuide {
            if (UserUtil.instance.isCode1004(it)) {
                setVipFlag(true)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                setVipFlag(false)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // Shows the video icon under the same condition that sends clicks to the ad flow.
        checkNeedAd {
            if (it) {
                videoIcon?.visibility = View.VISIBLE
            } else {
                videoIcon?.visibility = View.GONE
            }
        }

        // Cancels the countdown first, so auto-play cannot fire after the user has chosen. It then
        // reports the 1-based position and routes the click.
        freeGetBtnLayout?.setOnClickListener {
            cancelCountdownTask()
            listener?.onDramaClick()
            val drama = if (currentIndex < dramas.size) {
                dramas[currentIndex]
            } else {
                null
            }
            DramaTrackReporter.trackEvent7(
                drama,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            AnalyticsTracker2.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                drama
            )
            // The ad decision is queried again at click time, not cached from init.
            checkNeedAd { it1 ->
                if (it1) {
                    showDrama()
                } else {
                    goToWatch()
                }
            }
        }

        // Sets a black navigation bar while the popup is shown; goToWatch sets it back to white.
        if (context is Activity) {
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    /**
     * Single decider for the icon, clicks and auto-play: true when the withdraw-guide code is 1002
     * or 1004.
     */
    private fun checkNeedAd(m: (b: Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuide {
            val need = UserUtil.instance.isCode1002(it) || UserUtil.instance.isCode1004(it)
            m.invoke(need)
        }
    }

    /**
     * An empty recommendation list reports failure. Otherwise items is filled and the ids are
     * collected. Details are fetched after the user status, and an empty detail list also reports
     * failure, with items left filled. Only a full success replaces dramas and binds.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend {
            if (it.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                listener?.onWatchResult(this, false)
            } else {
                items.clear()
                items.addAll(it)

                val ids = mutableListOf<String>()
                // When several entries have center 1, the last one wins.
                it.forEachIndexed { index, rd ->
                    ids.add(rd.id)
                    if (rd.center == 1) {
                        initialIndex = index
                    }
                }
                DataCenter.getInstance().fetchUserInfo { status ->
                    DataCenter.getInstance().getDramaDetail(ids) { list ->
                        if (list.isEmpty()) {
                            listener?.onWatchResult(this, false)
                        } else {
                            dramas.clear()
                            dramas.addAll(list)
                            bindData(status, items)
                        }
                    }
                }
            }
        }
    }

    /**
     * Order: build the pager, adjust the button margin, tell the listener the view is bound, then
     * report exposure of the current page on the main service.
     */
    private fun bindData(status: Int, list: List<UserInfo4.ConfigInfo.RecommendDrama>) {
        setupViewPager()
        updateTopMargin(status, list)
        listener?.onViewBound(this)
        val ref = if (currentIndex < dramas.size) {
            dramas[currentIndex]
        } else {
            null
        }
        ComponentManager.getInstance().getMainService()
            .runTask {
                DramaTrackReporter.trackEvent52(
                    ref,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    currentIndex + 1,
                    "",
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                AnalyticsTracker2.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ref
                )
                // The countdown starts from inside this task, so each bind can start it.
                updateTimeOutButton()
            }
    }

    /**
     * Runs only when isVip is set. A positive countdown shows its whole seconds and starts
     * ticking; for example 5.7 shows "5" plus the suffix. Zero or less hides the label.
     */
    private fun updateTimeOutButton() {
        if (isVip) {
            DataCenter.getInstance().getFastAdConfig {
                it?.let {
                    countdown = it.autoPlayDramaSec
                }
                if (countdown > 0) {
                    timeOutTv?.let {
                        it.visibility = View.VISIBLE
                        it.text = countdown.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        startCountdownTask()
                    }
                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    /**
     * Shows secondAdToast only when the config and the text are non-null and non-empty.
     */
    private fun checkShowToast() {
        DataCenter.getInstance().getFastAdConfig {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it?.secondAdToast
            it?.secondAdToast?.let { text ->
                if (text.isNotEmpty()) {
                    DramaToastDialogView(context).show(text, 1000L, 1000L)
                }
            }
        }
    }

    /**
     * Called when the countdown reaches zero. It sends the same click reports as the button, but
     * notifies onDramaSwitch instead of onDramaClick.
     */
    private fun autoPlayCurrent() {
        listener?.onDramaSwitch()
        val drama = if (currentIndex < dramas.size) {
            dramas[currentIndex]
        } else {
            null
        }

        DramaTrackReporter.trackEvent7(
            drama,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        AnalyticsTracker2.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            drama
        )

        checkNeedAd {
            if (it) {
                showDrama()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * Registers the current drama with DataCenter, then checks the code again. Codes 1002 and 1004
     * start an ad load; any other code shows the toast and opens the play screen directly.
     */
    private fun showDrama() {
        if (dramas.size > currentIndex) {
            DataCenter.getInstance().setListener(dramas[currentIndex])
        }
        DataCenter.getInstance().getWithdrawGuide { code ->
            if (UserUtil.instance.isCode1002(code)
                || UserUtil.instance.isCode1004(code)) {
                // 构建请求
                val dialogConfig = DialogConfig()
                dialogConfig.context = getActivity()
                dialogConfig.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                player = AdManager2(dialogConfig)
                // Only the caller that flips false to true starts the timer and the load. The flag
                // stays set until resetLoading runs.
                if (loading.compareAndSet(false, true)) {
                    scheduleTimeout()
                    // manager is the instance that DramaPlayCallback is bound to.
                    val manager = player!!
                    manager.setListener(DramaPlayCallback(this, manager))
                    manager.loadDefault()
                }
            } else {
                DataCenter.getInstance().getFastAdConfig {
                    checkShowToast()
                    goToWatch()
                }
            }
        }
    }

    /**
     * After 500 ms, on the main thread, it creates the dialog once and reuses it, then shows it.
     * disposeAndDismiss before then cancels the dialog.
     */
    private fun scheduleTimeout() {
        timerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                if (loadingDialog == null) {
                    loadingDialog = CoverPageLoadingDialog(
                        getActivity()!!,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        true,
                        false
                    )
                }
                loadingDialog?.show()
            }
    }

    /**
     * Uses the context directly when it is an Activity; otherwise resolves it through
     * ActivityUtils, which may return null.
     */
    private fun getActivity(): Activity? {
        val activity: Activity? = context as? Activity
        if (activity == null) {
            return ActivityUtils.getActivityByContext(context)
        }
        return activity
    }

    private fun resetLoading() {
        loading.set(false)
        disposeAndDismiss()
    }


    /**
     * The dialog object is kept, so scheduleTimeout reuses it on the next load.
     */
    private fun disposeAndDismiss() {
        timerDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    fun setVipFlag(vip: Boolean) {
        isVip = vip;
    }

    /**
     * Opens the play screen only when the user status is 1 and currentIndex is within dramas. Any
     * other status calls onNoDramaLeft. In every case it restores the white navigation bar and
     * reports the result; status 1 with index 3 of 3 dramas reports false.
     */
    fun goToWatch() {
        DataCenter.getInstance().fetchUserInfo { userStatus ->
            var success = false
            if (userStatus == 1) {
                if (currentIndex < dramas.size) {
                    val item = dramas[currentIndex]
                    DramaPlayActivity.launchDramaPlay(
                        (item?.gzdpDrama?.id ?: 0L).toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1,
                        "",
                        context
                    )
                    success = true
                }
            } else {
                listener?.onNoDramaLeft()
            }
            if (context is Activity) {
                BarUtils.setNavBarColor(
                    context as Activity,
                    ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            notifyListener(success)
        }
    }

    fun notifyListener(success: Boolean) {
        listener?.onWatchResult(this, success)
    }

    /**
     * Loads data on the first call. If items is already filled, it reports failure at once instead
     * of rebinding. A null listener still triggers the load.
     */
    fun setListener(listener: NewUserTipListener?) {
        this.listener = listener
        if (items.isEmpty()) {
            requestData()
        } else {
            notifyListener(false)
        }
    }

    fun getListener(): NewUserTipListener? {
        return listener
    }

    /**
     * onViewBound follows binding. onDramaClick or onDramaSwitch precede routing. onWatchResult
     * carries the final outcome.
     */
    interface NewUserTipListener {
        fun onViewBound(view: View)
        fun onWatchResult(view: View, success: Boolean)
        fun onNoDramaLeft()
        fun onDramaSwitch()
        fun onDramaClick()
    }

    /**
     * Stops the countdown and the pending loading timer and hides the dialog.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdownTask()
        disposeAndDismiss()
    }

    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }

        /**
         * The cover comes from gzdpDrama when the source type is 1, otherwise from gzKsDrama, with
         * an empty URL when missing. The description prefers the recommendation text and falls
         * back to the gzdpDrama description only for type 1. It is hidden when both are empty.
         */
        fun onBind(
            item: UserInfo4.ConfigInfo.RecommendDrama,
            drama: DramaItem?
        ) {
            drama?.let {
                if (it.dramaSourceType == 1) {
                    ImageLoader.loadImage(
                        itemView.context,
                        coverRiv,
                        it.gzdpDrama?.coverImage ?: ""
                    )
                } else {
                    ImageLoader.loadImage(
                        itemView.context,
                        coverRiv,
                        it.gzKsDrama?.info?.coverUrl ?: ""
                    )
                }
            }
            var desc = ""
            if (!TextUtils.isEmpty(item.recommendation)) {
                desc = item.recommendation
            } else if (drama?.dramaSourceType == 1 && !TextUtils.isEmpty(drama?.gzdpDrama?.description)) {
                desc = drama?.gzdpDrama?.description!!
            }
            descTv?.let {
                if (!TextUtils.isEmpty(desc)) {
                    it.text = desc
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * INVISIBLE keeps the page layout unchanged while hiding the overlay.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Drops the button's top margin when no page can show a description. Recommendation texts
     * count only when non-empty. With status 1, any non-empty drama description also counts; for
     * example, empty texts plus one description give the 20dp margin. Other statuses ignore
     * descriptions.
     */
    private fun updateTopMargin(
        status: Int,
        list: List<UserInfo4.ConfigInfo.RecommendDrama>
    ) {
        var hasNoDesc =
            list.none { item -> !TextUtils.isEmpty(item.recommendation) }
        if (status == 1 && hasNoDesc) {
            loop@ for (item in dramas) {
                val desc = item?.gzdpDrama?.description
                if (!TextUtils.isEmpty(desc)) {
                    hasNoDesc = false
                    break@loop;
                }
            }
        }
        freeGetBtnLayout?.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            if (hasNoDesc) {
                params.topMargin = 0
            } else {
                params.topMargin = R.dimen.gz_dp_20.dimenPx
            }
            it.layoutParams = params
        }
    }

    /**
     * Runs on every bind. The inner RecyclerView gets 70dp side padding and clipToPadding false so
     * neighbour pages peek in, offscreenPageLimit 1 keeps them built, and the transformer scales
     * them.
     */
    private fun setupViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            val rv: RecyclerView = getChildAt(0) as RecyclerView
            val offsetPx = R.dimen.gz_dp_70.dimenPx
            rv.setPadding(offsetPx, 0, offsetPx, 0)
            rv.clipToPadding = false
            recyclerView = rv
            this.setPageTransformer(ViewPagerTransformer())
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old index is kept so the previous page's overlay can be hidden.
                    val old = currentIndex
                    currentIndex = position

                    recyclerView?.apply {
                        val holder = findViewHolderForAdapterPosition(old)
                        if (holder is NewUserTipHolder) {
                            holder.hideCoverBg()
                        }
                        // Posted because the new page's holder may not be attached yet when the
                        // selection fires.
                        post {
                            val ih = findViewHolderForAdapterPosition(currentIndex)
                            if (ih is NewUserTipHolder) {
                                ih.showCoverBg()
                            }
                        }
                    }
                    val drama = if (currentIndex < dramas.size) {
                        dramas[currentIndex]
                    } else {
                        null
                    }
                    if (autoPlay) {
                        autoPlay = false
                    } else {
                        DramaTrackReporter.trackEvent7(drama,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        AnalyticsTracker2.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            drama
                        )
                    }
                    // Exposure is reported for every selection, including the first.
                    ComponentManager.getInstance().getMainService()
                        .runTask {
                            DramaTrackReporter.trackEvent1(
                                drama,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                currentIndex + 1
                            )
                        }
                }
            })
            this@NewUserTipView.adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun getItemCount(): Int {
                    return items.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val drama = if (position < dramas.size) {
                        dramas[position]
                    } else {
                        null
                    }
                    // The listener captures position at bind time and looks up the drama on click,
                    // so it sees the list as it is then.
                    holder.itemView.setOnClickListener {
                        cancelCountdownTask()
                        listener?.onDramaClick()
                        val clicked = if (position < dramas.size) {
                            dramas[position]
                        } else {
                            null
                        }
                        DramaTrackReporter.trackEvent2(
                            clicked,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                        AnalyticsTracker2.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            clicked
                        )
                        checkNeedAd {
                            if (it) {
                                showDrama()
                            } else {
                                goToWatch()
                            }
                        }
                    }
                    holder.onBind(items[position], drama)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): NewUserTipHolder {
                    val holder = NewUserTipHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    )
                    return holder
                }
            }
            adapter = this@NewUserTipView.adapter
            // Jumps to initialIndex without animation.
            setCurrentItem(initialIndex, false)
        }
    }

    /**
     * interval emits 0, 1, 2… one second apart, and the label shows countdown-1-second. With
     * countdown 5 it shows 5, then 4, 3, 2, 1, 0. At 0 it cancels itself and plays, five seconds
     * in.
     */
    private fun startCountdownTask() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown
        countdownDisposable = Observable
            .interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { second: Long ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + second
                val time = (countdown - 1 - second).toInt()
                timeOutTv?.text = time.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (time <= 0) {
                    cancelCountdownTask()
                    autoPlayCurrent()
                }
            }
    }

    /**
     * Disposing an already disposed subscription has no effect, so every click path can call this
     * freely.
     */
    private fun cancelCountdownTask() {
        countdownDisposable?.dispose()
    }

    // ViewPager页面切换动画（部分大小重叠）
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        // 最小缩放
        private val mMinScale = 0.7f

        // 默认是1.0，不缩放的情况下
        private val mDefaultScale = 1.0f

        /**
         * Scale falls linearly from 1.0 at position 0 to 0.7 at ±1 and stays there beyond. The
         * pivot moves to the edge facing the centre page, so shrunken neighbours stay close to it.
         * For example, -0.5 gives (0.5)*0.3+0.7=0.85, pivoted on the right edge.
         */
        override fun transformPage(view: View, position: Float) {
            val width = view.width
            view.pivotY = (view.height / 2).toFloat()
            view.pivotX = (width / 2).toFloat()

            if (position < -1) {
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = width.toFloat()
            } else if (position <= 1) { // [-1,1]
                if (position < 0) { // [0,-1]
                    val scaleFactor = (position + 1) * (1 - mMinScale) + mMinScale
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = width.toFloat()
                } else {
                    val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = 0f
                }
            } else {
                view.pivotX = 0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }
    }
}
