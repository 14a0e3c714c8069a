/*
 * Runs a short-drama player screen: lazyFetchData asks the presenter for the drama,
 * requestDramaDetailResult fills the title, status and episode labels, and
 * requestDramaDetailResultDpWidget embeds the player fragment in fl_container. A
 * DramaDetailListener built for each drama receives the player callbacks. It records the current
 * episode, restores a saved position once, loads unlock ads through DataCenter and sends track
 * events. Watch time builds up in cumulativeViewsMiss, counted from startPlayTimeByRecord, and is
 * saved to LocalPrefsStore when the app goes to background or the view is destroyed. EventBus
 * StatusHolder events pause or resume the player, and locked episodes are forwarded to
 * dramaPlayCallBack until dramaRewardArrived completes the stored ShowAdCallback.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DownloadLogWriter
import unnamed.DramaDetailCallback
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DimenUtil
import unnamed.FeatureFlags2
import unnamed.LocalPrefsStore
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.TextEllipsizer
import unnamed.ThreadHelper
import unnamed.UserProfile

/**
 * 穿山甲短剧播放fragment
 */
@Route(path = "/Drama/CSJDramaPlayFragment")
@SuppressLint("UseRequireInsteadOfGet")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailCallback {
    /**
     * Set by pauseVideo; onDPVideoPause sends trackEvent8 only while it is true, then clears it,
     * so user pauses are not reported as passive ones.
     */
    private var passivePause = false
    /**
     * Set by resumeVideo; the next onDPVideoContinue sends trackEvent3 once and clears it.
     */
    private var passiveResume = false
    /**
     * Remaining milliseconds before viewDramaFinishRunnable should fire; null means no countdown.
     * A pause subtracts the time played since startPlayTime, e.g. 10000 left and a pause after
     * 4000 ms leaves 6000, which onDPVideoContinue reposts.
     */
    internal var currentViewFinishEpisode: Long? = null
    /**
     * Milliseconds watched in the current episode, also used as the saved resume position; it
     * grows by elapsedRealtime deltas measured from startPlayTimeByRecord.
     */
    internal var cumulativeViewsMiss: Long = 0
    /**
     * Removed from ThreadHelper on page change, pause and view destruction, so it never fires for
     * an episode that is no longer playing.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * elapsedRealtime base for cumulativeViewsMiss; reset on play, continue and seek.
     */
    private var startPlayTimeByRecord: Long = 0
    /**
     * elapsedRealtime base used to shrink currentViewFinishEpisode on pause.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * Once true, the continue-entrance report in onDPVideoContinue is skipped; every onDPVideoPlay
     * sets it, so that report can only come before the first play callback.
     */
    private var callContinueEntrance = false
    private var dramaItem : DramaItem? = null
    /**
     * Stays null until requestDramaDetailResultDpWidget runs, so pause, resume, seek and index
     * calls before then do nothing.
     */
    internal var gzDPWidget: DramaDetailDpWidget? = null
    /**
     * Each lazy lookup keeps its first result, null included, so it must first be read after the
     * fragment view exists.
     */
    private val dramaTitle : TextView? by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode : TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc : TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus : TextView? by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    /**
     * flBottom and flBottom2 are alternative bottom bars; onViewCreated shows only one, picked by
     * the red-pocket code.
     */
    private val flBottom: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle : TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal : TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney : TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    internal val ivArrow : ImageView? by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    /**
     * Host callback that receives close, progress, episode, unlock and dismiss notices.
     */
    var dramaPlayCallBack : DramaPlayActivity.DramaPlayCallback? = null
    internal val topDramaEpisode : TextView? by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    internal val dp16 = DimenUtil.getDimen(R.dimen.gz_dp_16)
    /**
     * Used as the top margin of ivArrow and topDramaEpisode in operate mode 5.
     */
    internal val dp62 = DimenUtil.getDimen(R.dimen.gz_dp_62)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Pauses the embedded player fragment and hides it from the user-visible hint. needPauseVideo
     * ends true even when the widget exists, so the next onDPVideoPlay pauses once more and then
     * clears the flag; with no widget yet, the pause is kept for that first play.
     */
    private fun pauseVideo() {
        // 通过passivePause变量区分被动暂停的数据上报
        this.gzDPWidget?.let {
            passivePause = true
            needPauseVideo = false
            it.getFragment()?.onPause()
            gzDPWidget?.getFragment()?.setUserVisibleHint(false)
        }
        needPauseVideo = true
    }

    /**
     * Clears everything queued on videoStatusChangeHandler before resuming, so no queued message
     * runs after the resume. Clearing needPauseVideo stops a later play callback from pausing
     * again.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        // 通过passiveResume变量区分被动恢复的数据上报
        this.gzDPWidget?.let {
            passiveResume = true
            it.getFragment()?.onResume()
            gzDPWidget?.getFragment()?.setUserVisibleHint(true)
        }
        needPauseVideo = false
    }

    /**
     * Route parameters filled by ARouter injection under the given keys; the defaults stay when a
     * key is absent.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId = ""
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""
    /**
     * moduleName, moduleOrder and searchKeywords go with every DramaTrackReporter call as the
     * source context.
     */
    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0
    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""

    /**
     * True until the first onDPVideoPlay, so the saved position is restored at most once per
     * fragment.
     */
    private var needAutoJumpCumulativeViewsMiss = true

    /**
     * A non-empty value is copied into extraInfo on every play and allows one trackEvent3 in
     * onDPVideoContinue.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance = ""

    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Writes two log entries and then requests the drama by dramaId; the DramaDetailCallback
     * overrides below handle the detail and the player widget.
     */
    override fun lazyFetchData() {
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Pending pause: when true, the next onDPVideoPlay calls pauseVideo and clears it.
     */
    private var needPauseVideo = false


    /**
     * Tears down in pairs with onViewCreated: unregisters the app-status listener and EventBus,
     * and destroys the widget. Then it adds the time since the last record to the watch time and
     * saves it, e.g. base 1000, now 6000 and 2000 watched saves 7000.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        this.gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        LocalPrefsStore.saveCacheTime(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.let { ThreadHelper.removeCallbacks(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If any of the three red-pocket codes matches, flBottom2 is used; otherwise flBottom is
        // used.
        UserUtil.needShowNewUserRedPocket { needShow, newUserRedPocketHidden ->
            val flBottomTemp: ViewGroup? = if (UserUtil.isCode1(newUserRedPocketHidden) ||
                UserUtil.isCode2(newUserRedPocketHidden) || UserUtil.isCode3(newUserRedPocketHidden)) flBottom2 else flBottom
            flBottomTemp?.apply {
                visibility = View.VISIBLE
                // Posted so that height is measured; with a visible navigation bar the bar shrinks
                // by gz_dp_16, e.g. 200 px minus 48 px gives 152 px.
                this.post {
                    val hostActivity = activity
                    if (hostActivity != null && BarUtils.isNavBarVisible(hostActivity.window)) {
                        val layoutParams = this.layoutParams
                        layoutParams.height = this.height - (DimenUtil.getDimen(R.dimen.gz_dp_16))
                        this.requestLayout()
                    }
                }
            }
        }
        // Registered here and unregistered in onDestroyView so StatusHolder events reach only a
        // live view.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // In mode 5 both views get dp62 as top margin after layout; the cast needs their parent to
        // be a FrameLayout. Every other mode is handed to DataCenter with this fragment.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                val tempDp62 = dp62
                ivArrow?.post {
                    val oldLayoutParams = ivArrow?.layoutParams as FrameLayout.LayoutParams
                    oldLayoutParams.topMargin = tempDp62
                    ivArrow?.requestLayout()
                }
                topDramaEpisode?.post {
                    val oldLayoutParams = topDramaEpisode?.layoutParams as FrameLayout.LayoutParams
                    oldLayoutParams.topMargin = tempDp62
                    topDramaEpisode?.requestLayout()
                }
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(CSJDramaPlayFragmentOnViewCreatedLambda(this@CSJDramaPlayFragment))
            }
        }

        // The arrow goes through closeOnClick to the host callback.
        ivArrow?.setOnClickListener {
            closeOnClick()
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * On going to background the watch time is brought up to date and saved, so a killed process
     * keeps the resume position.
     */
    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            LocalPrefsStore.saveCacheTime(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Status 0 pauses and any other value resumes; the episode-picker click posts StatusHolder(0)
     * to pause while the dialog is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(statusHolder: StatusHolder) {
        ThreadHelper.runOnMainThreadImmediately {
            if (statusHolder.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Only used by resumeVideo, which clears its pending messages.
     */
    private val videoStatusChangeHandler: Handler by lazy(VideoStatusHandlerProvider)

    /**
     * Episodes treated as unlocked; isNeedBlock returns false for a matching episodeIndex before
     * asking the drama item.
     */
    internal val hasUnLockList: MutableList<DramaItem.EpisodeItem> = mutableListOf()

    /**
     * Stored by showAdIfNeeded and used once by dramaRewardArrived, then set to null so a second
     * reward cannot complete it twice.
     */
    private var showAdIfNeededCallback: DramaDetailListener.ShowAdCallback? = null

    /**
     * 跳回记录的剧集并恢复播放
     */
    fun setLastLockDramaIndex() {
        // Needs dramaItem, its gzdpDrama and localIndex all non-null. localIndex is set on every
        // play, so this jumps back to the last played episode.
        dramaItem?.let { item ->
            item.gzdpDrama?.let {
                item.localIndex?.let { index ->
                    gzDPWidget?.setCurrentDramaIndex(index)
                    resumeVideo()
                }
            }
        }
    }

    /**
     * Does nothing once detached. It moves the player to the rewarded episode. A pending ad
     * callback gets trackEvent6, using userMovie's profileConfig when given and dramaItem
     * otherwise, and is then completed and cleared. The fragment resumes directly without
     * passiveResume, so no resume event is sent.
     */
    fun dramaRewardArrived(dramaItem: DramaItem.EpisodeItem, userMovie: UserProfile?) {
        if (isDetached) {
            return
        }
        gzDPWidget?.setCurrentDramaIndex(dramaItem.episodeIndex)
        showAdIfNeededCallback?.let {
            if (userMovie != null) {
                DramaTrackReporter.trackEvent6(userMovie.profileConfig, moduleName, moduleOrder, searchKeywords, userMovie)
            } else {
                DramaTrackReporter.trackEvent6(this.dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            it.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }
        gzDPWidget?.let {
            it.getFragment()?.onResume()
            gzDPWidget?.getFragment()?.setUserVisibleHint(true)
        }
    }

    /**
     * 请求DPDrama数据列表及对象
     */
    override fun requestDramaDetailOnIGZDPDramaListener(it: DramaItem): DramaDetailListener {
        // The listener captures the drama item as it and shares the fragment's timing fields, so
        // callbacks for one drama change the state the fragment saves.
        return object : DramaDetailListener() {
            /**
             * 切换剧集并开始播放回调
             */
            override fun onDPVideoPlay(params: Map<String, Any>?) {
                // The current index comes from a decoded params key; a missing or non-Int value is
                // swallowed and leaves current unchanged.
                super.onDPVideoPlay(params)
                // 更新当前播放index剧集
                if (params != null) {
                    try {
                        it.gzdpDrama.current = params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (e: Exception) {
                    }
                }
                dramaPlayCallBack?.onProgressUpdate(it.gzdpDrama.current)
                callContinueEntrance = true
                // Each episode start restarts the watch-time clock at zero.
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // One-time restore: a saved time above zero, for users outside the OS list, seeks
                // back three seconds, e.g. 45000 seeks to 42000 and sets the watch time to 42000.
                // The index passed is the current index minus one.
                if (needAutoJumpCumulativeViewsMiss) {
                    val cacheTime = LocalPrefsStore.getSavedCacheTime(it)
                    if (cacheTime > 0 && !UserGroupTestManager.getInstance().isInOsList()) {
                        gzDPWidget?.apply {
                            seekTo(this.getCurrentDramaIndex() - 1, cacheTime - 3000)
                            cumulativeViewsMiss = cacheTime - 3000
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }
                // A new episode drops any countdown and pending finish task from the previous one.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let { ThreadHelper.removeCallbacks(it) }
                startPlayTime = SystemClock.elapsedRealtime()
                val current = it.gzdpDrama.current
                // localIndex marks that a play has happened; page change, completion and
                // setLastLockDramaIndex read it.
                it.localIndex = current
                it.extraInfo = continueEntrance
                val dramaInfo = it.gzdpDrama
                if (dramaInfo != null) {
                    // Loads the ad for this episode; the success and fail lambdas capture current
                    // so they act on the episode that started the request.
                    DataCenter.getInstance().loadAd(it, dramaInfo.id, current, 1, dramaInfo.title, dramaInfo.type, 1,
                        CSJDramaPlayFragmentUnlockSuccessLambda(this@CSJDramaPlayFragment, it, current),
                        CSJDramaPlayFragmentUnlockFailLambda(this@CSJDramaPlayFragment, current))
                }
                // The duration is another decoded params key; with it the progress lambda receives
                // the ratio DataCenter supplies.
                if (params != null) {
                    try {
                        val duration = params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        // 当前剧集播放的进度
                        DataCenter.getInstance().getViewFinishEpisodeRatio(CSJDramaPlayFragmentVideoProgressLambda(this@CSJDramaPlayFragment, duration, it, current))
                    } catch (e: Exception) {
                    }
                }

                // A pause asked for before playback began is applied now, once.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            /**
             * 切换剧集事件
             */
            override fun onDPPageChange(index: Int, params: Map<String, Any>?) {
                // Cancels the finish task. trackEvent5 and the vibrate notification are sent only
                // after a play has set localIndex, and the episode labels show the params value as
                // text.
                super.onDPPageChange(index, params)
                viewDramaFinishRunnable?.let { ThreadHelper.removeCallbacks(it) }
                if (it.localIndex != null) {
                    DramaTrackReporter.trackEvent5(it, moduleName, moduleOrder, searchKeywords)
                }
                params?.run {
                    try {
                        it.gzdpDrama.current = this@run[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        if (it.localIndex != null) {
                            DramaNotificationManagement.getInstance().showVibrateNotification()
                        }
                    } catch (e: Exception) {
                    }
                    dramaEpisode?.text = "${this[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                    topDramaEpisode?.text = "${this[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                }
            }

            /**
             * Shrinks the remaining countdown by the time played, reports a passive pause once,
             * and tells the host the current episode.
             */
            override fun onDPVideoPause(params: Map<String, Any>?) {
                super.onDPVideoPause(params)
                viewDramaFinishRunnable?.let { ThreadHelper.removeCallbacks(it) }
                currentViewFinishEpisode?.run {
                    currentViewFinishEpisode = this - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                if (passivePause) {
                    DramaTrackReporter.trackEvent8(it, moduleName, moduleOrder, searchKeywords)
                    passivePause = false
                }
                dramaPlayCallBack?.onEpisodeChanged(it.gzdpDrama.current)
            }

            /**
             * Stores the callback and asks the host to unlock only when the params index maps to
             * an episode; otherwise the callback is not kept.
             */
            override fun showAdIfNeeded(drama: DramaInfo?, callback: DramaDetailListener.ShowAdCallback?, params: Map<String, Any>?) {
                if (params != null) {
                    try {
                        val episodeItem = it.getEpisode(params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int)
                        if (episodeItem != null) {
                            showAdIfNeededCallback = callback
                            dramaPlayCallBack?.onUnlockRequested(episodeItem)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            /**
             * The watch time is replaced by the time since the last record, and all bases restart.
             * A stored countdown below zero runs the finish task at once; otherwise it is posted
             * with the remaining delay.
             */
            override fun onDPVideoContinue(params: Map<String, Any>?) {
                super.onDPVideoContinue(params)
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                if (viewDramaFinishRunnable != null) {
                    if (currentViewFinishEpisode != null) {
                        currentViewFinishEpisode?.run {
                            if (this < 0) {
                                viewDramaFinishRunnable?.run()
                            } else {
                                ThreadHelper.postDelayed(viewDramaFinishRunnable, this)
                            }
                        }
                    }
                }
                if (passiveResume) {
                    // 暂停后重新播放事件触发
                    DramaTrackReporter.trackEvent3(it, moduleName, moduleOrder, searchKeywords)
                    passiveResume = false
                }

                // 从继续观看入口进入时只上报一次
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTrackReporter.trackEvent3(it, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }

                passivePause = false
                dramaPlayCallBack?.onCountChanged(it.gzdpDrama.current)
            }

            /**
             * 播放完成，最后一集时通知外部
             */
            override fun onDPVideoCompletion(params: Map<String, Any>?) {
                super.onDPVideoCompletion(params)
                // Only the last episode, where localIndex equals total, sends the item to the
                // host.
                if (it.localIndex == it.gzdpDrama.total) {
                    dramaPlayCallBack?.onDramaItemUpdated(it)
                }
            }

            /**
             * 判断短剧剧集是否需要解锁
             */
            override fun isNeedBlock(drama: DramaInfo?, index: Int, params: Map<String, Any>?): Boolean {
                // Any hasUnLockList entry with this index overrides the item's lock state.
                hasUnLockList.find { item -> item?.episodeIndex?.toInt() == index }?.run { return false }
                return it.isEpisodeLocked(index)
            }

            override fun onDPSeekTo(currentIndex: Int, progress: Long) {
                super.onDPSeekTo(currentIndex, progress)
                // The seek target becomes the watch position, so saved time follows the jump.
                cumulativeViewsMiss = progress
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * Given to the loaded item as sourceTag unless a current drama already exists.
     */
    var sessionId: String = ""

    @SuppressLint("")
    override fun requestDramaDetailResult(it: DramaItem?) {
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it == null))
        if (it == null) {
            if (FeatureFlags2.getSound()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        } else {
            dramaPlayCallBack?.onDramaSelected(it)
        }
        dramaItem = it
        dramaItem?.run {
            extraInfo = it.extraInfo
        }
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null))
        // Same red-pocket rule as the bottom bar. The click reports, pauses playback through
        // EventBus, and opens the episode dialog with result, fail and track actions.
        UserUtil.needShowNewUserRedPocket { needShow, newUserRedPocketHidden ->
            val selectEpisodeTemp: TextView? = if (UserUtil.isCode1(newUserRedPocketHidden) ||
                UserUtil.isCode2(newUserRedPocketHidden) || UserUtil.isCode3(newUserRedPocketHidden)) selectEpisode2 else selectEpisode
            selectEpisodeTemp?.setOnClickListener { _ ->
                // 选集弹框埋点
                DramaTrackReporter.trackEvent3(it, moduleName, moduleOrder, searchKeywords)
                EventBus.getDefault().post(StatusHolder(0))
                activity?.let { hostActivity ->
                    SelectEpisodeDialog.showDialog(hostActivity, it,
                        CSJDramaPlayFragmentDetailResultLambda(this, it),
                        CSJDramaPlayFragmentDetailFailLambda(this, it),
                        DramaDetailTrackAction(it, this))
                }
            }
        }
        // The title passes through TextEllipsizer with limit 15 and is reused by three labels.
        val title = TextEllipsizer.ellipsize(it.gzdpDrama.title, 15)
        dramaTitle?.text = title
        // Status 0 picks one label and text order for the totals; any other status picks the
        // other.
        dramaStatus?.text = if (it.gzdpDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${it.gzdpDrama.current}"
        topDramaEpisode?.text = "${it.gzdpDrama.current}"
        dramaEpisodeDesc?.text = if (it.gzdpDrama.status == 0) "${title}${it.gzdpDrama.total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "${title}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.gzdpDrama.total}"
        dramaEpisodeTitle?.text = title
        dramaEpisodeTotal?.text = if (it.gzdpDrama.status == 0) "${it.gzdpDrama.total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.gzdpDrama.total}"
        // The reward shown is total times award, cut toward zero by toInt, e.g. 80 episodes at
        // 1.25 shows 100.
        DataCenter.getInstance().getEpisodeBalanceAward { award: Double ->
            dramaEpisodeMoreMoney?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(it.gzdpDrama.total * award).toInt()}"
        }
        // The player widget is created only while the fragment has a context.
        context?.run {
            presenter.createDramaDetail(this, it)
        }
        it.sourceTag = sessionId
        // If a current drama is already registered, this item takes its sourceTag and the
        // DataCenter listener is cleared; otherwise the sessionId set above stays. The item then
        // becomes the current drama.
        val currentDrama = DataCenter.getInstance().getCurrentDrama()
        currentDrama?.let {
            dramaItem?.sourceTag = it.sourceTag // 保持原有的 sourceTag
            DataCenter.getInstance().setListener(null)
        }?: run {
            dramaItem?.sourceTag = it.sourceTag // 新剧集使用传入的 sourceTag
        }

        DataCenter.getInstance().setCurrentDrama(dramaItem)
        DramaNotificationManagement.getInstance().subscribeToNewUser()
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Keeps the widget, adds its fragment with commitAllowingStateLoss so the commit does not
     * throw after state is saved, and turns taps on fl_container, which must be a CsjPlayView,
     * into onDismiss.
     */
    override fun requestDramaDetailResultDpWidget(it: DramaDetailDpWidget) {
        gzDPWidget = it
        val currentFragment = it.getFragment()
        if (currentFragment != null) {
            childFragmentManager.beginTransaction().add(R.id.fl_container, currentFragment, "").commitAllowingStateLoss()
        }
        val playView = view?.findViewById<CsjPlayView>(R.id.fl_container)
        playView?.setTapCallback {
            dramaPlayCallBack?.onDismiss()
        }
    }
}
