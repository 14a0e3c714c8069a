/*
 * Runs the short-drama playback screen. It builds one of two player fragments, chosen by
 * dramaSourceType, and gives it a shared callback and a per-load session id. It then drives the
 * movie-ticket unlock flow: a request goes to DramaPlayPresenter, and the presenter answers
 * through the MovieTicketCallback overrides (canUserMovieTicket, canNotUserMovieTicket,
 * addMovieTicket*), which open dialogs, slide the ticket panel and forward results back to the
 * fragment. Several fields keep the state that onResume, onNewIntent and EventBus subscribers use
 * to replay a ticket request. initView registers the EventBus and app-status listeners, and
 * onDestroy unregisters them and clears pending handler work.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityRewardInfo
import unnamed.ActivityWindowHelper
import unnamed.AnalyticsTracker2
import unnamed.BalanceCallback
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MovieTicketCallback
import unnamed.NavBarDialog
import unnamed.PermissionDialog
import unnamed.Placeholder2
import unnamed.RadarRedpackBean
import com.syvetor.drama.debug.DramaDebug
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.TaskInfo
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UniqueIdGenerator2
import unnamed.UnusedPlaceholder
import unnamed.UserInfo3
import unnamed.UserProfile

/**
 * Reached through ARouter at the route path. The presenter reports unlock and ticket results by
 * calling the MovieTicketCallback overrides further down this class.
 */
@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), MovieTicketCallback {
    /**
     * Extra keys and static launch helpers. Each helper builds an ARouter postcard and navigates
     * from the given context.
     */
    companion object {

        /**
         * Key under which initDrama passes dramaId to the CSJ player fragment. The other keys
         * below are used the same way for their fields.
         */
        @JvmField
        val DRAMA_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Passes id, name, episode index and entrance as extras, plus a fixed int 1 under a
         * further key. launchWithConfig passes 2 under a key built the same way.
         */
        fun launchDramaPlay(
            dramaId: String,
            dramaName: String,
            dramaIndex: Int,
            continueEntrance: String,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaIndex +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + continueEntrance
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaIndex)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * The tube info goes through the DataCenter singleton, not the extras, and is stored
         * before navigation starts. The only extra added here is the int 2.
         */
        fun launchWithConfig(
            context: Context,
            tubeInfo: TubeInfo
        ) {
            DataCenter.getInstance().setTubeInfo(tubeInfo)
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * Same as launchDramaPlay, but it also carries moduleOrder as an int extra next to the
         * episode index.
         */
        fun launchDramaPlayWithOrder(
            dramaId: String,
            dramaName: String,
            moduleOrder: Int,
            continueEntrance: String,
            dramaIndex: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + continueEntrance
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaIndex)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    /**
     * Events sent from the player fragments to this screen. One DramaPlayCallBackImpl instance
     * (see dramaPlayCallBack) is handed to whichever fragment exists whenever
     * initDramaPlayFragment runs.
     */
    interface DramaPlayCallback {
        fun onFinish()
        fun onProgressUpdate(progress: Int)
        fun onConfirm()
        fun closeOnClick()
        fun onRetry()
        /**
         * 当前短剧数据更新回调
         */
        fun onDramaItemUpdated(dramaItem: DramaItem)
        fun onDramaSelected(dramaItem: DramaItem)
        /**
         * 切换了新的一集
         */
        fun onEpisodeChanged(dramaIndex: Int)
        fun onUnlockRequested(episodeItem: DramaItem.EpisodeItem)
        fun onMovieTicketRequired(episodeItem: DramaItem.EpisodeItem)
        fun onCountChanged(total: Int)
        fun onDismiss()
        fun onStateChanged(state: Int)
    }


    /**
     * Current drama data. It stays null until assigned outside the lines here. Every read in this
     * class (tracking, unlock dialogs, addMovieTicketByOverSuccess) accepts null.
     */
    internal var dramaItem: DramaItem? = null

    /**
     * When this is 1, both initDrama and the same-drama branch of onNewIntent start the withdraw
     * guide on the balance view.
     */
    @Autowired(name = "FROM")
    @JvmField
    var from: Int = 0

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    /**
     * Video status, reset to -1 by every initDrama run.
     */
    var onVideoStatus = -1

    /**
     * Saved by canUserMovieTicket together with the next field. onNewIntent (from == 1) and
     * onResume (pending guide event) reuse the pair to repeat the ticket request, and only when
     * both are non-null.
     */
    internal var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserProfile? = null
    internal var isWithdrawGuideTest3CurrentEpisode: DramaItem.EpisodeItem? = null

    /**
     * One-shot flag. If it is set when canUserMovieTicket runs, the withdraw page opens; the flag
     * is then cleared there and again in initDrama.
     */
    var whenCanUserMovieTicketGotoWithdrawPage = false

    /**
     * Set by the withdrawGuideEvent subscriber and cleared by the first onResume that handles it.
     * One event therefore causes one replay.
     */
    private var needDealWithdrawGuideEvent = false

    /**
     * 解锁弹窗弹出上报数据
     */
    internal var lastUnlockDramaDialog2ShowTrack50Data: DramaTrackReporter.Track50Data? = null

    /**
     * 解锁弹窗弹出上报数据
     */
    internal var lastUnlockDramaDialogShowTrack50Data: DramaTrackReporter.Track50Data? = null

    /**
     * Read by the requestUserMovieTicket subscriber. Its rewardConfig serves as the episode to
     * retry with this same balance bean.
     */
    internal var lastLockMovieTicketBalanceBean: UserProfile? = null

    /**
     * The pending delayed hide for the ticket panel. It is kept so the next slide-in can cancel
     * the old hide before posting a new one.
     */
    private var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * Ticket panel. canUserMovieTicket slides it to translationY 0, and TicketHideAnimatorListener
     * pushes it down by its own height two seconds later.
     */
    private val flUseMovieTicket: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.flUseMovieTicket)
    }

    /**
     * These lazy views call findViewById on first access, so they must not be touched before the
     * layout from layoutResID is set.
     */
    internal val flUseMovieTicketCommonUser: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.flUseMovieTicketCommonUser)
    }

    internal val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.flUseMovieTicketLotteryAndLevelWithdrawUser)
    }

    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById<TextView>(R.id.tvFlUseMovieTicketLotteryAndLevelWithdrawUser)
    }

    private val flUseMovieTicketCommonUser1: TextView by lazy {
        findViewById<TextView>(R.id.flUseMovieTicketCommonUser1)
    }

    private val flUseMovieTicketCommonUser2: TextView by lazy {
        findViewById<TextView>(R.id.flUseMovieTicketCommonUser2)
    }

    /**
     * Animation overlay container. onDestroy removes all of its children.
     */
    internal val flAni by lazy { findViewById<FrameLayout>(R.id.flAni) }

    /**
     * Balance view, typed by its BalanceCallback interface. It may consume back presses, it is
     * refreshed on every resume, and it runs the withdraw guide when from is 1.
     */
    internal val dramaBalanceView: BalanceCallback by lazy { findViewById(R.id.dramaBalanceView) }

    /**
     * Lock overlay. dramaRewardArrivedFail shows it for channel-list users, and a click on it
     * retries the unlock through checkUseMovieTicket.
     */
    internal val ivDramaPlayLockEpisode: View by lazy { findViewById<View>(R.id.ivDramaPlayLockEpisode) }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Returns false, so the base class is told no translated bar is needed; the window setup in
     * initBeforeContentView handles the bars.
     */
    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    /**
     * Requested drama id. onNewIntent compares it with currentDramaId to decide whether to rebuild
     * the player.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId = ""

    /**
     * Id of the drama the current fragment was built for. It is set at the start of initDrama.
     */
    private var currentDramaId = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance = ""

    /**
     * 1 selects the CSJ player fragment; any other value selects the KS fragment, which also needs
     * an app config.
     */
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    @JvmField
    var dramaSourceType = 1

    /**
     * A new id is generated on each initDrama run and copied into the fragment by
     * initDramaPlayFragment.
     */
    private var sessionId: String = ""

    /**
     * Runs before the layout is set: hides the status bar, paints the navigation bar black and
     * keeps the screen on during playback.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        ActivityWindowHelper.setup(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Returns null, so this screen gets no title bar.
     */
    override fun titleBarOptions(): NavBarDialog? {
        return null
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    @SuppressLint("")
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        AppUtils.registerAppStatusChangedListener(appStatusListener)
        initDrama()
    }

    /**
     * initDrama assigns only the fragment that matches dramaSourceType. The other one keeps
     * whatever value it had before, so both can be non-null after a reuse that switches source.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null

    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null

    /**
     * 初始化短剧Fragment
     */
    private fun initDrama() {
        // Records which drama the new fragment serves, and starts a new session id that the
        // fragment receives next.
        currentDramaId = dramaId
        sessionId = UniqueIdGenerator2.generateId()
        if (dramaSourceType == 1) {
            // The fragment instance comes from ARouter navigation and is cast. The drama id,
            // module name and order, search keywords and entrance go in as arguments under the
            // companion keys.
            csjDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(DRAMA_ID, dramaId)
                .withString(MODULE_NAME, moduleName)
                .withInt(MODULE_ORDER, moduleOrder)
                .withString(SEARCH_KEYWORDS, searchKeywords)
                .withString(CONTINUE_ENTRANCE, continueEntrance)
                .navigation() as CSJDramaPlayFragment
            // Callback and session id are set before the transaction is committed. The commit runs
            // later, so the fragment already has them when its lifecycle starts.
            initDramaPlayFragment()

            // Replaces any previous player in the container and caps its lifecycle at RESUMED.
            // commitAllowingStateLoss avoids the exception a plain commit throws after the state
            // has been saved.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_play_container,
                    csjDramaPlayFragment!!
                )
                .setMaxLifecycle(
                    csjDramaPlayFragment!!,
                    Lifecycle.State.RESUMED
                )
                .commitAllowingStateLoss()
        } else {
            // The KS player needs the app config. Without it the user sees a toast, the screen
            // closes, and the method returns before any preload or state reset.
            if (DataCenter.getInstance().getAppConfig() == null) {
                // Debug builds show an extra toast before the common one.
                if (DramaDebug.isDebug()) {
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                onBackPressed()
                return
            }

            // The KS fragment gets only the continue entrance as an argument.
            ksDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(CONTINUE_ENTRANCE, continueEntrance)
                .navigation() as KSDramaPlayFragment
            initDramaPlayFragment()

            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_play_container,
                    ksDramaPlayFragment!!
                )
                .setMaxLifecycle(
                    ksDramaPlayFragment!!,
                    Lifecycle.State.RESUMED
                )
                .commitAllowingStateLoss()
        }

        // These preloads run for both player types, once a fragment is in place.
        presenter.preloadUnlockAdByKey()

        presenter.preloadUnlockAdByCurrentKey()

        presenter.queryEarnProgressRedEnvelope()

        if (from == 1) {
            dramaBalanceView.onWithdrawGuide()
        }

        presenter.preloadAOnPause(this)

        presenter.preloadUnLockShowKPA(this)

        // Resets the panel texts and the per-drama flags, so a reused activity starts a new drama
        // with clean state.
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    /**
     * Uses safe calls, so whichever fragment is null is skipped. The same callback instance is
     * reused on every call.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //针对同个短剧Activity被重用的情况
        if (currentDramaId != dramaId) {
            // A different drama: rebuild the fragment, the session and all the reset state.
            initDrama()
        } else {
            // Same drama: only rebind the callback and session id to the existing fragment.
            initDramaPlayFragment()

            if (from == 1) {
                dramaBalanceView.onWithdrawGuide()

                // Posts status 1. If an earlier canUserMovieTicket left an episode and a balance
                // bean, the ticket request is repeated with them.
                EventBus.getDefault().post(StatusHolder(1))
                val currentEpisode = isWithdrawGuideTest3CurrentEpisode
                val mb = isWithdrawGuideTest3CurrentMovieTicketBalanceBean
                if (currentEpisode != null && mb != null) {
                    presenter.requestUserMovieTicket(currentEpisode, mb)
                }
            }
        }
    }

    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView
        by lazy {
            findViewById<DoubleItRedEnvelopeView>(
                R.id.doubleItRedEnvelopeViewLargePayoutsModel
            )
        }

    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView
        by lazy { findViewById<RadarRedPacketsView>(R.id.doubleItRedEnvelopeViewLargeRebateModel) }

    /**
     * Mirrors onResume. The rebate radar view is paused here and resumed there, and the payouts
     * view switches its cirque animation.
     */
    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.showCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.pause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance on every return to the foreground, before any deferred withdraw
        // guide runs.
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.resume()

        if (needDealWithdrawGuideEvent) {
            // The flag is cleared before the work starts, so a later resume does not repeat it.
            needDealWithdrawGuideEvent = false
            dramaBalanceView.onWithdrawGuide()

            EventBus.getDefault().post(StatusHolder(1))
            val currentEpisode = isWithdrawGuideTest3CurrentEpisode
            val mb = isWithdrawGuideTest3CurrentMovieTicketBalanceBean
            if (currentEpisode != null && mb != null) {
                presenter.requestUserMovieTicket(currentEpisode, mb)
            }
        }
    }

    override fun onBackPressed() {
        // The balance view gets the back press first. A true result means it handled the press,
        // and the activity stays.
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Reports event 52, cancels every tracked animation, destroys both red-envelope views and
     * unregisters all listeners. Clearing both handlers drops any pending loading show, auto-hide
     * or title loop, so none of them run after destruction.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        AppUtils.unregisterAppStatusChangedListener(appStatusListener)
        DramaTrackReporter.trackEvent52(
            dramaItem, moduleName, moduleOrder, searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Views in animations had a ViewPropertyAnimator started on them; canUserMovieTicket adds
        // flUseMovieTicket. Each animator is cancelled before the set is emptied.
        val iterator = animations.iterator()
        while (iterator.hasNext()) {
            val animator: ViewPropertyAnimator? = iterator.next().animate()
            animator?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.clearAll()
        doubleItRedEnvelopeViewLargeRebateModel.destroy()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Created once on first use and shared by both fragment types across every rebind.
     */
    private val dramaPlayCallBack: DramaPlayCallback by lazy { DramaPlayCallBackImpl(this) }

    /**
     * A LinkedHashSet keeps insertion order and ignores repeated adds. Calling canUserMovieTicket
     * many times still leaves one entry.
     */
    private val animations: LinkedHashSet<View> = LinkedHashSet()

    private val animationsHashMap: HashMap<View, AnimatorSet> = HashMap()

    /**
     * Converts the presenter's UserInfo3 into a UserProfile, and the mapping does not go name for
     * name: token comes from openId, awardBalance from adTimes, and totalMovieTicket from awardExp
     * through toInt. vipFlag is always set to true. The result is passed to the success dialog
     * builder.
     */
    override fun receiveAward1Success(ticketCount: Int, balance: UserInfo3) {
        val mb = UserProfile()
        mb.userName = balance.userName
        mb.token = balance.openId
        mb.userExp = balance.userExp
        mb.userLevel = balance.userLevel
        mb.balance = balance.balance
        mb.awardBalance = balance.adTimes.toDouble()
        mb.addTimes = balance.addTimes
        mb.totalBalance = balance.totalBalance
        mb.totalMovieTicket = balance.awardExp.toInt()
        mb.profileConfig = balance.levelInfo
        mb.vipFlag = true

        successMovieTicketDramaDialog(ReceiveAward1Success1(mb, this))
    }

    /**
     * Holds a dialog reference. The function below with the same name is a separate member that
     * takes a builder callback.
     */
    internal var successMovieTicketDramaDialog: PermissionDialog? = null

    /**
     * Passes m, wrapped in SuccessMovieTicketDialogCallback1, to getRealOperateMode. Building the
     * dialog happens in that callback, not here.
     */
    fun successMovieTicketDramaDialog(m: (PermissionDialog) -> Unit) {
        OperateModeUtil.getInstance().getRealOperateMode(SuccessMovieTicketDialogCallback1(this, m))
    }

    /**
     * Each dialog is built on first access by a factory object that holds this activity. Creating
     * the activity therefore creates none of them.
     */
    internal val unlockDramaDialog: UnlockDramaDialog
        by lazy(UnlockDramaDialogFactory(this))
    internal val unlockDramaDialog2: UnlockDramaDialog2
        by lazy(UnlockDramaDialog2Factory(this))

    internal val unlockDramaDialog3: UnlockDramaDialog3
        by lazy(UnlockDramaDialog3Factory(this))

    internal val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy(SuccessMovieTicketDialog1Factory(this))

    internal val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy(SuccessMovieTicketDialog2Factory(this))

    internal val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy(SuccessMovieTicketDialog3Factory(this))

    internal val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy(SuccessMovieTicketDialog5Factory(this))

    internal val upLevelDramaDialog: UpLevelDramaDialog by lazy(UpLevelDramaDialogFactory(this))
    /**
     * A Runnable for the level-up dialog, built lazily by its factory like the dialogs above.
     */
    internal val upLevelDramaDialogRunnable: Runnable by lazy(UpLevelDramaDialogRunnableFactory(this))

    /**
     * 短剧结束弹窗
     */
    internal val dramaOverDramaDialog: DramaOverDramaDialog by lazy(DramaOverDramaDialogProvider(this))

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    /**
     * Black, the same color used for the navigation bar and the loading dialog.
     */
    fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    /**
     * Shows the loading dialog, which appears only after 300 ms, and asks for a ticket with no
     * balance bean. The presenter answers through canUserMovieTicket or canNotUserMovieTicket, and
     * both of them hide the dialog.
     */
    internal fun checkUseMovieTicket(episodeItem: DramaItem.EpisodeItem) {
        //点击锁episodeItem直接尝试解锁
        showLoading("")
        presenter.requestUserMovieTicket(episodeItem, null)
    }

    /**
     * Forwards to every fragment field that is non-null. After a source switch both fields can be
     * set, and both then receive the call.
     */
    internal fun dramaRewardArrived(episodeItem: DramaItem.EpisodeItem, mb: UserProfile?) {
        csjDramaPlayFragment?.dramaRewardArrived(episodeItem, mb)
        ksDramaPlayFragment?.dramaRewardArrived(episodeItem, mb)
    }

    /**
     * The KS fragment handles the failure itself, and the method returns. Otherwise channel-list
     * users get the lock overlay, with a click that retries. Other users have the CSJ fragment
     * record its last locked episode.
     */
    internal fun dramaRewardArrivedFail(episodeItem: DramaItem.EpisodeItem) {
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episodeItem)
            return
        }

        if (
            UserGroupTestManager.getInstance().isInChannelList()
        ) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episodeItem)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episodeItem)
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
        }
    }

    /**
     * Only reports event 52 when the app goes to the background. onDestroy sends the same report.
     */
    private val appStatusListener by lazy { AppStatusListener(this) }

    /**
     * Pauses radar scanning when the app leaves the foreground and resumes it when the app
     * returns.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            resumeScanRedPacked()
        }

        override fun onBackground(activity: Activity?) {
            pauseScanRedPacked()
        }
    }

    /**
     * Queries the lottery and level-withdraw status. The callback suspends scanning only when it
     * receives a non-null video id that DataCenter has tagged for the guide.
     */
    fun pauseScanRedPacked() {
        DataCenter.getInstance().getLotteryAndLevelWithdrawStatus(PauseScanRedPacketCallback)
    }

    fun resumeScanRedPacked() {
        DataCenter.getInstance().getLotteryAndLevelWithdrawStatus(ResumeScanRedPacked)
    }

    /**
     * Main-looper handler for the delayed show and the title loop. showLoading and hideLoading
     * clear it completely.
     */
    private val loadingV2DialogHandler: Handler by lazy(MainHandlerCreator)

    private val loadingV2Dialog: LoadingV2Dialog by lazy(LoadingDialogCreator(this))

    private var loadingV2DialogTitleNew = ""

    /**
     * The show is delayed by 300 ms, and a hideLoading call inside that window cancels it. For
     * example, an answer in 200 ms never shows the dialog. Any exception is ignored.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            // Clears everything pending on this handler, including the loop from
            // showLoadingWithAni and a show still waiting from an earlier call.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300L)
        } catch (e: Exception) {
        }
    }

    /**
     * Removes the pending show and the title loop before dismissing. Without that, a queued
     * runnable could show the dialog again after the hide.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * A separate handler, so that clearing loadingV2DialogHandler in showLoading does not cancel
     * the auto-hide timer set here.
     */
    internal val loadingV2DialogNoADHandler: Handler by lazy(NoAdMainHandlerCreator)

    /**
     * The show fires at 300 ms and the hide at 1000 ms, so the dialog is visible for about 700 ms.
     * A second call restarts both timers.
     */
    fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1_000L)
    }

    /**
     * Sets the starting title and starts the loop that grows the dots. The loop stops only when
     * loadingV2DialogHandler is cleared.
     */
    fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Every 300 ms a dot is added to the hint, or, once the hint contains the marker string
     * checked here, the hint goes back to its starting text. The dialog is shown, and the runnable
     * posts itself again.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()

            loadingV2DialogTitle()
        }, 300L)
    }

    /**
     * Posts status 1. If a locked balance bean was saved, the request is repeated with that bean's
     * rewardConfig as the episode. With no saved bean, only the status is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: Placeholder2) {
        EventBus.getDefault().post(StatusHolder(1))

        lastLockMovieTicketBalanceBean?.let {
            val lastEpisodeItem = it.rewardConfig
            presenter.requestUserMovieTicket(lastEpisodeItem, it)
        }
    }

    /**
     * Shows the pause ad page for the given ad position. DramaPlayAdListener receives its events.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.show(this, adPositionDramaPauseVideoSplashScreen, DramaPlayAdListener(this))
    }

    /**
     * Only sets a flag. onResume runs the guide, so the work happens once the screen is in the
     * foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: UnusedPlaceholder) {
        needDealWithdrawGuideEvent = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: TaskInfo) {
        // Only code -1 shows the message, using the self-hiding loading dialog. Other codes are
        // ignored.
        if (event.code == -1) {
            showLoadingAutoHide(event.message)
        }
    }

    /**
     * Switches to the main thread and attaches every callback before bindRedpack. The view then
     * has its handlers in place as soon as it binds the reward info.
     */
    override fun applyProgressRedpackBean(activityRewardInfo: ActivityRewardInfo) {
        ThreadHelper.runOnMainThreadImmediately {
            doubleItRedEnvelopeViewLargePayoutsModel.let {
                it.successCallback = { dramaBalanceView.refresh() }
                it.watchVideoStart = ProgressRedpackLoadAction(this, activityRewardInfo)
                it.onDoubleClick = ApplyProgressRedpackBean3(this)
                it.onRedpackShow = ApplyProgressRedpackBean4(this)
                it.onFullTipClick = ApplyProgressRedpackBean5(this)
                it.onGoClick = ApplyProgressRedpackBean6(this)
                it.balanceCallback = ApplyProgressRedpackBean7(this)
                it.doneCallback = ApplyProgressRedpackBean8(this)
                it.dismissCallback = ApplyProgressRedpackBean9(this)
                it.resultCallback = ProgressRedpackTrackAction(this)
                it.bindRedpack(activityRewardInfo)
            }
        }

    }

    /**
     * The same pattern for the radar view: all callbacks are set on the main thread before start
     * is called with the bean.
     */
    override fun applyRadarRedpackBean(radarRedpackBean: RadarRedpackBean) {
        ThreadHelper.runOnMainThreadImmediately {
            doubleItRedEnvelopeViewLargeRebateModel.let {
                it.onFinishCallbackValue = ApplyRadarRedpackBean1(this)
                it.onCloseCallback = RadarRedpackLambda2(this)
                it.clickFanliCallback = RadarRedpackLambda3(this)
                it.onCountCallback = RadarRedpackLambda4(this, radarRedpackBean)
                it.onBalanceAddCallback = RadarRedpackLambda5(this)
                it.onBalanceCallback = RadarRedpackLambda6(this)
                it.onTextCallback = RadarRedpackLambda7(this)
                it.onResultCallback = RadarRedpackLambda8(this)
                it.onStartCallback = ApplyRadarRedpackBeanTrackAction(this)
                it.onGoCallback = ApplyRadarRedpackBean10(this)
                it.onFinishCallback = ApplyRadarRedpackBean11(this)
                it.onTwoStringCallback = ApplyRadarRedpackBean12(this)
                it.onThreeStringCallback = ApplyRadarRedpackBean13(this)
                it.onVideoRewardCallback = ApplyRadarRedpackBean14(this)
                it.onVideoResult2Callback = RadarRedpackLambda15(this)
                it.onFullVideoCallback = RadarRedpackLambda16(this)
                it.onVideoResultCallback = RadarRedpackLambda17(this)
                it.onValidCacheCallback = RadarRedpackLambda18(this)
                it.start(radarRedpackBean)
            }
        }
    }

    /**
     * Marks the finish award as received (receiveFinishAwardNo = 1) if a drama is loaded and posts
     * status 0. The member-status check then continues in MovieTicketByOverSuccessHandler.
     */
    override fun addMovieTicketByOverSuccess(balanceBean: UserProfile, episodeIndex: Int) {
        dramaItem?.receiveFinishAwardNo = 1
        EventBus.getDefault().post(StatusHolder(0))

        DataCenter.getInstance().checkMemberStatusNow(MovieTicketByOverSuccessHandler(this, balanceBean))
    }

    /**
     * Posts status 0 and hides the loading dialog. The unlock dialog's open, go-to-member and
     * close actions are set before the member check, so they are present whatever
     * CanNotUserMovieTicketLambda does. Radar scanning may pause at this point.
     */
    override fun canNotUserMovieTicket(episodeItem: DramaItem.EpisodeItem) {
        EventBus.getDefault().post(StatusHolder(0))

        hideLoading()
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketUserInfoCallback(this, episodeItem))
        }
        unlockDramaDialog.gotoMemberRunnable = CanNotUserMovieTicketRunnable(this, episodeItem)
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketPurchaseCallback(this, episodeItem))
        }
        pauseScanRedPacked()
        DataCenter.getInstance().isMemberUser(CanNotUserMovieTicketLambda(this, episodeItem))
    }

    /**
     * Hides loading, passes the reward to the fragment and opens the withdraw page if the one-shot
     * flag was set. It saves the episode and bean for later replays, then slides in the ticket
     * panel.
     */
    @SuppressLint("")
    override fun canUserMovieTicket(episodeItem: DramaItem.EpisodeItem, balanceBean: UserProfile?) {
        hideLoading()

        dramaRewardArrived(episodeItem, balanceBean)

        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdrawPage(this, false)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        isWithdrawGuideTest3CurrentEpisode = episodeItem
        isWithdrawGuideTest3CurrentMovieTicketBalanceBean = balanceBean
        DataCenter.getInstance().getLotteryAndLevelWithdrawStatus(CanUserMovieTicketLambda(this, episodeItem, balanceBean))

        // The panel is tracked for cancelling in onDestroy. The running animation is cancelled
        // first, so a repeated success restarts the slide-in from where the panel stands.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate()
            .cancel()
        flUseMovieTicket.animate()
            .translationY(0f)
            .setDuration(300)
            .setListener(TicketHideAnimatorListener(this))
            .start()
    }

    override fun addMovieTicketSuccess(balanceBean: UserProfile, episodeIndex: Int, episodeItem: DramaItem.EpisodeItem) {
        hideLoading()
        // The success result continues in MovieTicketSuccessHandler once the withdraw status has
        // been read.
        DataCenter.getInstance().getLotteryAndLevelWithdrawStatus(MovieTicketSuccessHandler(balanceBean, this, episodeItem))
    }

    override fun addMovieTicketError(error: String, episodeIndex: Int, episodeItem: DramaItem.EpisodeItem) {
        // A failed ticket addition takes the same path as a failed reward delivery.
        dramaRewardArrivedFail(episodeItem)
    }

    /**
     * Reports a Track50Data that counts this showing: showCount is totalAddTicketTimes plus 1, and
     * a missing value counts as 1, giving 2. For example, 3 ticket additions give showCount 4.
     * Mode 1 is used only for the CSJ player with a non-channel user; every other case uses mode
     * 2.
     */
    fun unlockDramaDialogShow(episodeItem: DramaItem.EpisodeItem) {
        val trackData = DramaTrackReporter.Track50Data()
        val freeCount: Int? = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
        trackData.dramaItem = dramaItem
        trackData.moduleName = moduleName
        trackData.moduleOrder = moduleOrder
        trackData.searchKeywords = searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData.showCount = (freeCount ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTrackReporter.trackEvent50(trackData)
        if (ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().isInChannelList()) {
            unlockDramaDialog.show(dramaItem, episodeItem, 1)
        } else {
            unlockDramaDialog.show(dramaItem, episodeItem, 2)
        }
    }

    /**
     * 提现测试8，是否进行提现码引导
     */
    fun withdrawGuideTest8ShowGuide(): Boolean {
        // A null anywhere in the cache chain counts as 1. A user with no cached statistics is
        // treated like one with exactly one addition, so with a code-8 version the result is true;
        // a value of 2 gives false.
        var freeCount = 1
        DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes.let {
            freeCount = it ?: 1
        }
        val i = DataCenter.getInstance().getWithdrawGuideVersion()
        return UserUtil.isCode8(i) && freeCount == 1
    }

    /**
     * Runs when the panel's slide-in ends. It schedules the slide-out two seconds later and
     * resumes radar scanning.
     */
    private class TicketHideAnimatorListener(private val dramaActivity: DramaPlayActivity) : AnimatorListenerAdapter() {
        /**
         * Moves the panel down by its own measured height, pushing it out of the container's
         * visible area.
         */
        private fun hideTicketView(activity: DramaPlayActivity) {
            activity.flUseMovieTicket.animate()
                .translationY(activity.flUseMovieTicket.height.toFloat())
                .setDuration(300)
                .start()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // 1.重置所有动画状态
            dramaActivity.flUseMovieTicket.animate()?.setListener(null)
            // The view's handler is null while the view is detached. In that case no hide is
            // scheduled and the panel stays where it is.
            dramaActivity.flUseMovieTicket.animate()?.cancel()

            // 2.延时往下推隐藏
            if (dramaActivity.flUseMovieTicket.handler != null) {
                // 移除旧的延时任务，避免重复创建
                if (dramaActivity.flUseMovieTicketHideRunnable != null) {
                    dramaActivity.flUseMovieTicket.handler?.removeCallbacks(dramaActivity.flUseMovieTicketHideRunnable!!)
                }
                // 创建新的延时任务
                dramaActivity.flUseMovieTicketHideRunnable = Runnable { hideTicketView(dramaActivity) }

                // 执行
                dramaActivity.flUseMovieTicket.handler?.postDelayed(
                    dramaActivity.flUseMovieTicketHideRunnable!!,
                    2000
                )
            }

            // 3.重连雷达，开始按规则继续扫描新的红包
            dramaActivity.resumeScanRedPacked()
        }
    }

    /**
     * This creator and MainHandlerCreator build separate main-looper handlers.
     * removeCallbacksAndMessages(null) on one leaves the other's posts alone.
     */
    private object NoAdMainHandlerCreator : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    private object MainHandlerCreator : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    /**
     * Suspends radar scanning only for a non-null video id that DataCenter has tagged for the
     * guide. Other results leave scanning unchanged.
     */
    private object PauseScanRedPacketCallback : (String?) -> Unit {
        override fun invoke(videoId: String?) {
            if (videoId != null && DataCenter.getInstance().containsGuideTag(videoId)) {
                RadarRedPacketsCenter.instance.suspendScanning()
            }
        }
    }

    /**
     * A black loading dialog that cannot be cancelled, so back does not close it while a request
     * is pending.
     */
    private class LoadingDialogCreator(private val dramaActivity: DramaPlayActivity) : () -> LoadingV2Dialog {
        override fun invoke(): LoadingV2Dialog {
            return LoadingV2Dialog(dramaActivity, ContextCompat.getColor(dramaActivity, R.color.color_000000)).apply {
                setCancelable(false)
            }
        }
    }

    /**
     * Branches in priority order. Mode 5 comes first whatever the flags say, then the flags in the
     * order 2, 4, 123. For example, mode 3 with flags 2 and 4 both true runs only the flag-2
     * branch. The Ref.BooleanRef flags are read when the action runs, so the caller may still
     * change them after building it.
     */
    private class AwardSuccessAction(
        private val dramaActivity: DramaPlayActivity,
        private val isWithdrawGuideTest2: Ref.BooleanRef,
        private val isWithdrawGuideTest4: Ref.BooleanRef,
        private val isWithdrawGuideTest123: Ref.BooleanRef,
        private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
        private val ivMoveTickectLocation: IntArray?,
        private val ivRedPocketLocation: IntArray?
    ) : (Int) -> Unit {
        override fun invoke(mode: Int) {
            // Reported for every mode, before the branch is chosen.
            DramaTrackReporter.trackEvent51WithPop(dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder, dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            when {
                mode == 5 -> { // （兜底状态）关闭弹窗并回到最外层页面
                    AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
                    // Returns to the main page from the activity behind the context and then posts
                    // status 1.
                    ActivityUtils.getActivityByContext(dramaActivity)?.let {
                        DramaRouterPath.finishToMain(it)
                    }
                    EventBus.getDefault().post(StatusHolder(1))
                }
                isWithdrawGuideTest2.element -> { // 提现实验字段为2
                    AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
                    EventBus.getDefault().post(StatusHolder(1))
                }
                isWithdrawGuideTest4.element -> { // 提现实验字段为4，按提现引导版本打开网页或关闭弹窗
                    AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
                    val withdrawGuideVersion = DataCenter.getInstance().getWithdrawGuideVersion()
                    // With a code-12 withdraw guide version the floating web window opens; any
                    // other version only posts status 1.
                    if (UserUtil.isCode12(withdrawGuideVersion)) {
                        DramaCommonWebView.getFloatWindow().show(dramaActivity)
                    } else {
                        EventBus.getDefault().post(StatusHolder(1))
                    }
                }
                // Flag 123 and the default branch both run the dialog callback with the saved icon
                // locations. Only flag 123 also reports a popup click first.
                isWithdrawGuideTest123.element -> { // 提现实验字段为123
                    AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem)
                    successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
                }
                else -> {
                    successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
                }
            }
        }
    }

    /**
     * Receives the icon locations and starts the operate-mode lookup. The locations and flags go
     * into an AwardSuccessAction, which runs with the mode that comes back.
     */
    class AwardLocationAction(
        private val dramaActivity: DramaPlayActivity,
        private val isWithdrawGuideTest2: Ref.BooleanRef,
        private val isWithdrawGuideTest4: Ref.BooleanRef,
        private val isWithdrawGuideTest123: Ref.BooleanRef,
        private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
    ) : (IntArray?, IntArray?) -> Unit {
        override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
            OperateModeUtil.getInstance().getOperateMode(
                AwardSuccessAction(
                    dramaActivity,
                    isWithdrawGuideTest2,
                    isWithdrawGuideTest4,
                    isWithdrawGuideTest123,
                    successMovieTicketDramaDialogRunnable,
                    ivMoveTickectLocation,
                    ivRedPocketLocation
                )
            )
        }
    }

    /**
     * Does nothing on foreground. On background it sends the same event-52 report as onDestroy.
     */
    class AppStatusListener(private val dramaActivity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            DramaTrackReporter.trackEvent52(dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder, dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
