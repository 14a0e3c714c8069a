/*
 * Drives a radar-style red packet widget: a progress ring, a count text, a balance readout and an
 * overlay container (aniContainer) where fly and scale animations run. start() reads a
 * RadarRedpackBean, clamps progress, and starts the ring; each ring completion raises
 * currentCount, and reaching totalCount fades in the full-tip icon. On the first start it also
 * wires RadarRedPacketsCenter callbacks and begins scanning, so scanned caches lead to
 * startWatchBigVideo and the startRadarRedPacketAnim sequence. Reward paths end in
 * doubleItSuccessRedEnvelopeViewDone, which resumes the ring, fetches the balance, runs
 * showBalanceAddAni and consumes one count through showNextOrFinish. destroy() marks the view
 * closed and cancels animators, handlers, scanning and most host callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.BigDecimalUtils
import unnamed.DimenUtil
import unnamed.AdManager2
import unnamed.RadarRedpackBean
import unnamed.RadarStateEvent
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.ViewLocationUtil

/**
 * 雷达红包控件
 */
class RadarRedPacketsView : FrameLayout {

    /**
     * Invoked in startWatchVideo right before the award dialog is shown.
     */
    var onStartCallback: (() -> Unit)? = null

    var onGoCallback: (() -> Unit)? = null

    var onTwoStringCallback: ((String, String, Boolean) -> Unit)? = null

    var onThreeStringCallback: ((String, String, Boolean) -> Unit)? = null

    var onVideoRewardCallback: ((String, String, Boolean) -> Unit)? = null

    var onBalanceAddCallback: ((String) -> Unit)? = null

    var onBalanceCallback: ((String) -> Unit)? = null

    var onCloseCallback: (() -> Unit)? = null

    /**
     * Handed to RadarRedPacketsCenter as its onCacheReady the first time start() wires the center.
     */
    var onValidCacheCallback: ((ValidCache) -> Unit)? = null

    var onTextCallback: ((String) -> Unit)? = null

    var onVideoResult2Callback: ((String, Boolean) -> Unit)? = null

    var onFullVideoCallback: ((String, Boolean) -> Unit)? = null

    var onVideoResultCallback: ((String, Boolean) -> Unit)? = null

    /**
     * Called with currentCount and a continuation; the host answers with an award string, or null
     * to resume the ring without a dialog.
     */
    var onCountCallback: ((Int, (String?) -> Unit) -> Unit)? = null

    /**
     * 计数达到上限时的回调
     */
    var onFinishCallback: (() -> Unit)? = null

    /**
     * Receives the award string when the award dialog's go action runs.
     */
    var onResultCallback: ((String) -> Unit)? = null

    /**
     * Receives a BalanceNumCallback on every ring completion that raises the count.
     */
    var onFinishCallbackValue: (((String) -> Unit) -> Unit)? = null

    /**
     * Receives a continuation that the host calls with an AdManager2 result, or null; see
     * clickFanliView for how each case is handled.
     */
    var clickFanliCallback: (((AdManager2?) -> Unit) -> Unit)? = null

    /**
     * Both handlers are only cleared in destroy().
     */
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }

    private val llBalanceNumHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each dialog is built lazily by its factory, used as the lazy initializer, so nothing is
     * constructed until the dialog is first touched.
     */
    internal val doubleItDialog by lazy(DoubleItDialogFactory(context))

    internal val radarBigDialog by lazy(RadarBigViewDialogFactory(context))

    internal val fanliDialog by lazy(FanliSuccessDialogFactory(context))

    constructor(context: Context) : this(context, null)

    /**
     * All child lookups below run once on first access; they rely on the constructor having
     * inflated the layout into this view.
     */
    private val cirqueView by lazy {
        findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }

    private val radarCirqueView by lazy {
        findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view)
    }

    private val countText by lazy {
        findViewById<TextView>(R.id.tv_circle)
    }

    val balanceNumView by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val balanceAddTipText by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }

    private val tipView by lazy {
        findViewById<View>(R.id.ll_balance_num)
    }

    private val balanceAddTipView by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }

    internal val aniContainer by lazy {
        findViewById<ViewGroup>(R.id.fl_ani)
    }

    private val balanceNumIcon by lazy {
        findViewById<View>(R.id.iv_balance_num)
    }

    internal val centerRedPocketView by lazy {
        findViewById<ImageView>(R.id.iv_red_pocket)
    }

    // 感叹号图标
    private val fullTipIcon by lazy {
        findViewById<View>(R.id.iv_full_tip)
    }

    private val fullTipText by lazy {
        findViewById<TextView>(R.id.tv_full_tip)
    }

    private val centerAniView by lazy {
        findViewById<View>(R.id.iv_radar_red_pocket_center_ani)
    }

    private val balanceUnitView by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }

    private val balanceNumUnitView by lazy {
        findViewById<TextView>(R.id.tv_balance_unit)
    }

    /**
     * Overlay views owned by aniContainer for the radar sequence; each startRadarRedPacketAnim
     * removes the previous ones and sets new ones.
     */
    internal var bigRedPocketImage: ImageView? = null

    internal var radarCenterImage: ImageView? = null

    internal var lottieAnimationView: LottieAnimationView? = null

    /**
     * Views whose animate() is cancelled in destroy(); a LinkedHashSet keeps repeated adds of
     * tipView and fullTipIcon from piling up.
     */
    private val shownViews = LinkedHashSet<View>()

    /**
     * Fly-to-center set from startRadarRedPacketAnim; cancelled before each new run and in
     * destroy().
     */
    internal var radarAnimator: AnimatorSet? = null

    /**
     * Light-scale and rotation set started after the fly ends; its rotation repeats forever, so it
     * must be cancelled by flyBack, a new run or destroy().
     */
    internal var linkAnimator: AnimatorSet? = null

    /**
     * Kept so a new balance animation can cancel the running one before restarting.
     */
    private var tipAnimator: AnimatorSet? = null

    private var balanceAddTipAnimator: AnimatorSet? = null

    private var totalCount = 0

    /**
     * Kept within 0..totalCount by start(); ring completions add one and showNextOrFinish removes
     * one.
     */
    internal var currentCount = 0

    /**
     * Set once by destroy(); makes later scan results be ignored.
     */
    private var closed = false

    /**
     * Guards the one-time RadarRedPacketsCenter wiring and scan start, so calling start() again
     * only refreshes counts and the ring.
     */
    private var started = false

    private var radarData: RadarRedpackBean? = null

    /**
     * Vertical offset the "+amount" tip rises from in showBalanceAddAni.
     */
    private val dp64 = DimenUtil.getDimension(R.dimen.gz_dp_64)

    /**
     * Width and height of the light image added in startRadarRedPacketAnim.
     */
    private val dp638 = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_638)

    /**
     * Inflates the layout into this view and keeps it INVISIBLE until start() finds usable radar
     * data; both the full-tip icon and the radar ring route taps to clickFanliView.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE
        fullTipIcon.setOnClickListener {
            clickFanliView()
        }

        radarCirqueView.setOnClickListener {
            clickFanliView()
        }

        // Unit and tip labels are filled from decoded strings rather than layout text.
        balanceUnitView.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceNumUnitView.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fullTipText.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * A scanned packet takes priority: when the center shows one, the view returns to full
     * opacity, a new scan is requested and nothing else happens.
     */
    private fun clickFanliView() {
        if (RadarRedPacketsCenter.instance.tryShowRedPacket()) {
            alpha = 1.0F
            RadarRedPacketsCenter.instance.scanRedPackets(true)
            return
        }
        // Otherwise a tap does something only while the count is above zero; with zero and no
        // packet it is ignored.
        if (currentCount > 0) {
            alpha = 1.0F
            // A result with a non-null sourceType has its ecpm divided by 1000 (2500.0 becomes
            // 2.5) and passed to dealShowFanli; any other result just resumes the ring and posts
            // the running event.
            clickFanliCallback?.invoke { result ->
                if (result != null && result.adInfo.sourceType != null) {
                    DataCenter.getInstance().dealShowFanli(
                        BigDecimalUtils.divideDoubles(result.adInfo.ecpm, 1000.0).toString(),
                        FanliBalanceCallback(this)
                    )
                } else {
                    resumeAndPostEvent()
                }
            }
        }
    }

    /**
     * Pauses the ring and posts the paused event before showing the dialog, so the ring does not
     * advance while the dialog is up. Closing the dialog credits s from the red pocket's on-screen
     * rect; the go action hands s to onResultCallback instead.
     */
    internal fun startWatchVideo() {
        onCountCallback?.invoke(currentCount) { s ->
            if (s == null) {
                resumeAndPostEvent()
            } else {
                fanliDialog.awardNumber = s
                fanliDialog.closeRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(ViewLocationUtil.getViewRect(centerRedPocketView), s)
                }
                fanliDialog.goRunnable = { onResultCallback?.invoke(s) }
                onStartCallback?.invoke()
                pauseAndPostEvent()
                fanliDialog.show()
            }
        }
    }

    /**
     * Returns without doing anything when start() has not stored radar data. The center plays the
     * video for the data's scene and current count; its reward amount then drives the radar
     * animation, whose dialog step shows radarBigDialog at the light's rect with both buttons
     * wired to the returned close and go actions.
     */
    internal fun startWatchBigVideo(
        cache: ValidCache,
        isSmallVideo: Boolean,
        onBack: () -> Unit
    ) {
        val data = radarData ?: return
        RadarRedPacketsCenter.instance
            .startWatchBigVideo(
                ActivityUtils.getTopActivity(), cache,
                data.scene, currentCount
            ) { addBalance ->
                startRadarRedPacketAnim(isSmallVideo, { rect, onClose, onGo ->
                    radarBigDialog.addBalance = addBalance
                    radarBigDialog.goRunnable = { onGo() }
                    radarBigDialog.closeRunnable = { onClose() }
                    radarBigDialog.xy(rect)
                    radarBigDialog.show()
                }, onBack)
            }
    }

    /**
     * Pairs ring control with a RadarStateEvent: 0 after pausing, 1 after resuming; pause() and
     * resume() below touch only the ring and post nothing.
     */
    internal fun pauseAndPostEvent() {
        cirqueView.pause()
        EventBus.getDefault().post(RadarStateEvent(0))
    }

    internal fun resumeAndPostEvent() {
        cirqueView.resume()
        EventBus.getDefault().post(RadarStateEvent(1))
    }

    fun pause() {
        cirqueView.pause()
    }

    fun resume() {
        cirqueView.resume()
    }

    /**
     * closed is set first so scan callbacks arriving during or after teardown are dropped.
     * Property animations on shown views are cancelled before the set is cleared, and overlays are
     * removed with the container background reset to a decoded color.
     */
    fun destroy() {
        closed = true
        shownViews.forEach { it.animate()?.cancel() }
        shownViews.clear()
        tipAnimator?.cancel()
        balanceAddTipAnimator?.cancel()
        aniContainer.removeAllViews()
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        cirqueView.destory()
        RadarRedPacketsCenter.instance.stopScanning()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        // Host callbacks are nulled so pending ring ticks or continuations cannot reach the host
        // after teardown.
        onCountCallback = null
        onFinishCallback = null
        clickFanliCallback = null
        onFinishCallbackValue = null
        onResultCallback = null
        onTextCallback = null
        onBalanceCallback = null
        onStartCallback = null
        onCloseCallback = null
        onGoCallback = null
        radarAnimator?.cancel()
        linkAnimator?.cancel()
    }

    /**
     * Acts only when data is non-null, its status is 0 and radarInfo is present; otherwise the
     * data is still stored but visibility and counts stay as they were.
     */
    fun start(data: RadarRedpackBean?) {
        this.radarData = data
        if (data != null && data.status == 0) {
            data.radarInfo?.let { info ->
                visibility = View.VISIBLE
                totalCount = info.total
                currentCount = info.progress
                // Clamps progress into 0..total: progress -3 becomes 0, and progress 12 with total
                // 10 becomes 10.
                if (currentCount < 0) currentCount = 0
                if (currentCount > totalCount) currentCount = totalCount
                countText.setText("$currentCount/$totalCount")
                countText.visibility = View.VISIBLE
                // Already full: the tip appears at once without a fade and the count text is
                // hidden. Not full: the tip starts hidden and the view dims to 0.6 alpha after 15
                // seconds.
                if (currentCount >= totalCount) {
                    // 直接全部显示
                    fullTipIcon.alpha = 1.0f
                    fullTipText.alpha = 1.0f
                    fullTipIcon.visibility = View.VISIBLE
                    fullTipText.visibility = View.VISIBLE
                    countText.visibility = View.INVISIBLE
                } else {
                    fullTipIcon.alpha = 0.0f
                    fullTipText.alpha = 0.0f
                    fullTipIcon.visibility = View.INVISIBLE
                    fullTipText.visibility = View.INVISIBLE
                    alpha = 1.0F
                    ThreadHelper.postDelayed({
                        // 15秒后半透明
                        alpha = 0.6F
                    }, 15_000L)
                }
                // Passes the interval and the remaining count minus one: total 10 with progress 4
                // passes 5, and an already full widget passes -1.
                cirqueView.start(
                    info.interval,
                    totalCount - currentCount - 1
                ) {
                    // Per completion, the count rises only while below the total. On reaching it,
                    // the view returns to full opacity and dims again after 15 seconds, the
                    // counter is hidden and the tip fades in over 300 ms.
                    if (currentCount < totalCount) {
                        currentCount += 1
                        showBalanceNum(info)
                        countText.visibility = View.VISIBLE
                        if (currentCount == totalCount) {
                            alpha = 1.0F
                            ThreadHelper.postDelayed({ alpha = 0.6F }, 15_000L)
                            countText.visibility = View.INVISIBLE
                            fullTipIcon.alpha = 0.0F
                            fullTipText.alpha = 0.0F
                            fullTipIcon.visibility = View.VISIBLE
                            fullTipText.visibility = View.VISIBLE
                            shownViews.add(fullTipIcon)
                            fullTipIcon.animate().setDuration(300L).alpha(1.0F).start()
                            fullTipText.animate().setDuration(300L).alpha(1.0F).start()
                        }
                    }
                }

                // One-time wiring: the center icon switches to the big red pocket while the
                // center's set is non-empty and back to the small one when it empties.
                if (!started) {
                    RadarRedPacketsCenter.instance
                        .onSetUpdated = { set ->
                            if (set.isEmpty()) {
                                // 没有就缩小为普通Icon
                                centerRedPocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                            } else {
                                centerRedPocketView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                            }
                        }
                    RadarRedPacketsCenter.instance
                        .onCacheReady = onValidCacheCallback
                    // Scan results are ignored after destroy() or when no cache came back.
                    // Otherwise the ring pauses, the paused event is posted, and the cache reward
                    // divided by a decoded divisor goes to dealShowFanli, whose continuation
                    // starts the big-video flow.
                    RadarRedPacketsCenter.instance
                        .onScanCallback = { isSmallVideo, cache, onBack ->
                            if (!closed && cache != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                cirqueView.pause()
                                EventBus.getDefault().post(RadarStateEvent(0))
                                DataCenter.getInstance().dealShowFanli(
                                    BigDecimalUtils.divideStringsDefault(
                                        cache.reward.toString(),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ).toString()
                                ) {
                                    startWatchBigVideo(
                                        cache, isSmallVideo, onBack
                                    )
                                }
                            }

                        }
                    // 1秒后开始扫描
                    ThreadHelper.postDelayed({
                        // Scanning starts one second after the wiring above is in place.
                        RadarRedPacketsCenter.instance.startScanning()
                    }, 1000L)
                    started = true
                }
            }
        }
    }

    /**
     * Does nothing until start() has stored radar data; after handing the host a
     * BalanceNumCallback, it refreshes the counter text with the new count.
     */
    private fun showBalanceNum(config: RadarRedpackBean.RadarInfo) {
        val data = radarData
        if (data != null) {
            onFinishCallbackValue?.invoke(BalanceNumCallback(data, this))
            countText.setText("$currentCount/$totalCount")
        }
    }

    /**
     * At the total the finish callback runs and the ring is left as is. Below it, one count is
     * consumed (3/10 becomes 2/10; zero stays zero) and the ring resumes.
     */
    private fun showNextOrFinish() {
        if (currentCount == totalCount) {
            onFinishCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                countText.setText("$currentCount/$totalCount")
            }
            cirqueView.resume()
        }
    }

    /**
     * Resumes the ring first, then asks for the balance. The fetched balance plus addBalance (for
     * example 12.30 and 0.50) is formatted and animated when the request returns. showNextOrFinish
     * and resumeScanning run right away, without waiting for that request.
     */
    internal fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        resumeAndPostEvent()
        DataCenter.getInstance().requestBalance { data ->
            val balance = BigDecimalUtils.formatNumberString(BigDecimalUtils.addToDecimal(data.balance.toString(), addBalance).toString())
            showBalanceAddAni(balance, addBalance, ivRedPocketPosition, 1.0F)
        }
        showNextOrFinish()
        RadarRedPacketsCenter.instance.resumeScanning()
    }

    /**
     * balance is the final amount and addBalance the increase. Two tips run: the balance tip fades
     * in over 150 ms and out from 1150 to 1300 ms. The "+amount" tip waits 400 ms, fades in for
     * 100 ms, rises from dp64 to 0 over 1000 ms, then fades out, ending at 1600 ms.
     */
    internal fun showBalanceAddAni(balance: String, addBalance: String, ivRedPocketPosition: IntArray?, tension: Float) {
        // 红包从起点飞向余额图标并缩小消失
        fun addFlyRedPocket(startRect: IntArray, endRect: IntArray, tension: Float, delay: Long) {
            // Rects are read as [x, y, width, height]; the pocket is sized to the start rect and
            // positioned purely by translation inside aniContainer.
            val redPocket = ImageView(context)
            redPocket.scaleType = ImageView.ScaleType.FIT_XY
            redPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            aniContainer.addView(redPocket, LayoutParams(startRect[2], startRect[3]))
            val startY = startRect[1].toFloat()
            // End offsets line up centers: a 100-wide pocket flying to a 40-wide target at x 300
            // ends at 300 - 30 = 270, so both centers sit at 320.
            val endY = endRect[1] - (startRect[3] - endRect[3]) / 2F
            val startX = startRect[0].toFloat()
            val endX = endRect[0] - (startRect[2] - endRect[2]) / 2F
            val set = AnimatorSet()
            redPocket.translationY = startY
            redPocket.translationX = startX
            val animatorY = ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener { animator ->
                    redPocket.translationY = animator.animatedValue as Float
                }
            }
            val animatorX = ValueAnimator.ofFloat(startX, endX).apply {
                // Only the X motion overshoots, by the given tension, giving a sideways swing
                // while Y moves linearly and the pocket shrinks to nothing over the same 500 ms.
                interpolator = OvershootInterpolator(tension)
                duration = 500L
                addUpdateListener { animator ->
                    redPocket.translationX = animator.animatedValue as Float
                }
            }
            val animatorScale = ValueAnimator.ofFloat(1F, 0F).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener { animator ->
                    redPocket.scaleX = animator.animatedValue as Float
                    redPocket.scaleY = animator.animatedValue as Float
                }
            }
            set.playTogether(animatorY, animatorX, animatorScale)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            set.startDelay = delay
            set.start()
        }

        balanceNumView.text = balance
        balanceAddTipText.text = "+$addBalance"
        shownViews.add(tipView)
        // Cancelling the previous set first lets a new credit restart the tip cleanly instead of
        // two sets fighting over alpha.
        tipAnimator?.cancel()
        tipView.alpha = 0F
        tipView.visibility = View.VISIBLE
        val tipSet = AnimatorSet()
        tipSet.playTogether(
            ValueAnimator.ofFloat(0F, 1F).apply {
                interpolator = LinearInterpolator()
                duration = 150L
                addUpdateListener { animator ->
                    tipView.alpha = animator.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1F, 0F).apply {
                interpolator = LinearInterpolator()
                startDelay = 1150L
                duration = 150L
                addUpdateListener { animator ->
                    tipView.alpha = animator.animatedValue as Float
                }
            }
        )
        tipAnimator = tipSet
        tipAnimator?.start()

        balanceAddTipAnimator?.cancel()
        balanceAddTipView.alpha = 0F
        balanceAddTipView.visibility = View.VISIBLE
        balanceAddTipView.translationY = dp64
        val addTipSet = AnimatorSet()
        addTipSet.playSequentially(
            ValueAnimator.ofFloat(0F, 1F).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener { animator ->
                    balanceAddTipView.alpha = animator.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(dp64, 0F).apply {
                interpolator = LinearInterpolator()
                duration = 1000L
                addUpdateListener { animator ->
                    balanceAddTipView.translationY = animator.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1F, 0F).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener { animator ->
                    balanceAddTipView.alpha = animator.animatedValue as Float
                }
            }
        )
        addTipSet.startDelay = 400L
        balanceAddTipAnimator = addTipSet
        balanceAddTipAnimator?.start()

        val balanceRect = ViewLocationUtil.getViewRect(balanceNumIcon)
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Clearing the container removes pockets from an earlier credit and any overlays left by
        // startRadarRedPacketAnim. Without both rects the tips still run, but no pockets fly and
        // the icon and number do not animate.
        aniContainer.removeAllViews()
        if (ivRedPocketPosition != null && balanceRect != null) {
            // Three pockets leave 100 ms apart along the same path.
            addFlyRedPocket(ivRedPocketPosition, balanceRect, tension, 0L)
            addFlyRedPocket(ivRedPocketPosition, balanceRect, tension, 100L)
            addFlyRedPocket(ivRedPocketPosition, balanceRect, tension, 200L)
            val set = AnimatorSet()
            // 1 to 1.2 to 1 in 100 ms, played twice by repeatCount 1, so the icon pulses for 200
            // ms, matching the number roll; both begin at 500 ms, when the first pocket lands.
            val iconAnimator = ValueAnimator.ofFloat(1F, 1.2F, 1F).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100L
                addUpdateListener { animator ->
                    balanceNumIcon.scaleX = animator.animatedValue as Float
                    balanceNumIcon.scaleY = animator.animatedValue as Float
                }
            }
            val numAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
                interpolator = LinearInterpolator()
                duration = 200L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The final balance is written at the end so the last frame shows it
                        // exactly.
                        balanceNumView.text = balance
                    }
                })
                // Shown value is balance minus addBalance times progress, rolling up to the final
                // amount: with 12.80 and 0.50 at progress 0.5 it is 12.55. A shorter result such
                // as 12.5 gets zeros appended to 12.50, and a longer one such as 12.555 is cut,
                // not rounded, to 12.55.
                addUpdateListener { animator ->
                    // 按动画进度滚动余额，并把位数补齐或截断到最终余额的长度
                    var text = BigDecimalUtils.subtractToDecimal(
                        balance,
                        BigDecimalUtils.multiplyToDecimal(addBalance, animator.animatedValue.toString()).toString()
                    ).toString()
                    val diff = balance.length - text.length
                    if (diff > 0) {
                        for (i in 0 until diff) {
                            text += "0"
                        }
                    } else {
                        text = text.substring(0, balance.length)
                    }
                    balanceNumView.text = text
                }
            }
            set.playTogether(iconAnimator, numAnimator)
            set.startDelay = 500L
            set.start()
        }
    }

    //<editor-fold desc="测试代码">

    fun showTestDialog(

    ) {
        // Shows the view and runs the full radar sequence with a decoded amount in radarBigDialog;
        // when the pocket flies back the center switches to the big red pocket image.
        visibility = View.VISIBLE
        val l: (IntArray, () -> Unit, () -> Unit) -> Unit = { iss, onClose, onGo ->
            radarBigDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            radarBigDialog.goRunnable = { onGo.invoke() }
            radarBigDialog.closeRunnable = { onClose.invoke() }
            radarBigDialog.xy(iss)
            radarBigDialog.show()
        }
        val onBack = {
            centerRedPocketView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }
        startRadarRedPacketAnim(true, l, onBack)
    }

    //</editor-fold>

    internal fun startRadarRedPacketAnim(
        redPackets: Boolean,
        onStartCallbackValue: (IntArray, () -> Unit, () -> Unit) -> Unit,
        onGoCallbackValue: () -> Unit,
    ) {
        // Each run resets the container background, cancels both earlier sets and shows the small
        // pocket on the center view before measuring. If either rect is missing nothing else
        // happens. endX and endY place the pocket so its center matches centerAniView's center.
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        radarAnimator?.cancel()
        linkAnimator?.cancel()
        centerRedPocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val redPaketsRect = ViewLocationUtil.getViewRect(centerRedPocketView)
        val centerRect = ViewLocationUtil.getViewRect(centerAniView)
        if (redPaketsRect != null && centerRect != null) {
            val startX = redPaketsRect[0].toFloat()
            val endX = centerRect[0] - (redPaketsRect[2] - centerRect[2]) / 2F
            val startY = redPaketsRect[1].toFloat()
            val endY = centerRect[1] - (redPaketsRect[3] - centerRect[3]) / 2F
            // Earlier overlays are removed inside runCatching, so a failed removal does not stop
            // the new run.
            bigRedPocketImage?.let {
                runCatching { aniContainer.removeView(it) }
            }
            lottieAnimationView?.let {
                runCatching { aniContainer.removeView(it) }
            }
            radarCenterImage?.let {
                runCatching { aniContainer.removeView(it) }
            }
            linkAnimator?.cancel()
            val bigPocket = ImageView(context)
            bigPocket.scaleType = ImageView.ScaleType.FIT_XY
            bigPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            aniContainer.addView(bigPocket, LayoutParams(redPaketsRect[2], redPaketsRect[3]))
            bigPocket.translationX = startX
            bigPocket.translationY = startY
            val animators = ArrayList<Animator>()
            var startDelay = 0L
            // With redPackets true the pocket first pops in twice, scaling 0 to 1.2 to 1 and
            // wobbling ±15 degrees. The pops run over 0 to 700 ms and 850 to 1550 ms, so the fly
            // starts at 1700 ms. With false it flies at once from full scale.
            if (redPackets) {
                bigPocket.scaleX = 0F
                bigPocket.scaleY = 0F
                animators.add(ValueAnimator.ofFloat(0F, 1F, 1.2F, 1F).apply {
                    interpolator = LinearInterpolator()
                    duration = 700L
                    addUpdateListener { animator ->
                        bigRedPocketImage?.scaleX = animator.animatedValue as Float
                        bigRedPocketImage?.scaleY = animator.animatedValue as Float
                    }
                })
                animators.add(ValueAnimator.ofFloat(0F, 1F, 1.2F, 1F).apply {
                    interpolator = LinearInterpolator()
                    duration = 700L
                    this.startDelay = 850L
                    addUpdateListener { animator ->
                        bigRedPocketImage?.scaleX = animator.animatedValue as Float
                        bigRedPocketImage?.scaleY = animator.animatedValue as Float
                    }
                })
                animators.add(ValueAnimator.ofFloat(0F, -15F, 15F, -15F, 15F, 0F).apply {
                    interpolator = LinearInterpolator()
                    duration = 700L
                    addUpdateListener { animator ->
                        bigRedPocketImage?.rotation = animator.animatedValue as Float
                    }
                })
                animators.add(ValueAnimator.ofFloat(0F, -15F, 15F, -15F, 15F, 0F).apply {
                    interpolator = LinearInterpolator()
                    duration = 700L
                    this.startDelay = 850L
                    addUpdateListener { animator ->
                        bigRedPocketImage?.rotation = animator.animatedValue as Float
                    }
                })
                startDelay = 1700L
            }
            // Both fly animators share duration and delay, so the end listener on the Y animator
            // marks the end of the whole move.
            animators.add(ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = AccelerateInterpolator()
                duration = 500L
                this.startDelay = startDelay
                addUpdateListener { animator ->
                    bigRedPocketImage?.translationX = animator.animatedValue as Float
                }
            })
            animators.add(ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = AccelerateInterpolator()
                duration = 500L
                this@apply.startDelay = startDelay
                addUpdateListener { animator ->
                    bigRedPocketImage?.translationY = animator.animatedValue as Float
                }
                addListener(object : AnimatorListenerAdapter() {
                    // At arrival the pocket hides and the Lottie overlay plays from decoded asset
                    // paths. 800 ms later the light scales up over 300 ms while rotating once
                    // every 10 seconds without end.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        bigRedPocketImage?.visibility = View.INVISIBLE
                        lottieAnimationView?.visibility = View.VISIBLE
                        lottieAnimationView?.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        lottieAnimationView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieAnimationView?.playAnimation()
                        linkAnimator?.cancel()
                        val set = AnimatorSet()
                        val animator1 = ValueAnimator.ofFloat(0F, 1F).apply {
                            interpolator = LinearInterpolator()
                            duration = 300L
                            addUpdateListener { animator ->
                                radarCenterImage?.scaleX = animator.animatedValue as Float
                                radarCenterImage?.scaleY = animator.animatedValue as Float
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // The dialog is shown only after the light has finished
                                    // scaling in; it gets centerAniView's rect and the same
                                    // flyBack for both close and go.
                                    super.onAnimationEnd(animation)
                                    // 弹窗关闭后红包飞回原位置
                                    val flyBack: () -> Unit = {
                                        linkAnimator?.cancel()
                                        radarCenterImage?.visibility = View.INVISIBLE
                                        lottieAnimationView?.visibility = View.INVISIBLE
                                        bigRedPocketImage?.translationX = endX
                                        bigRedPocketImage?.translationY = endY
                                        bigRedPocketImage?.visibility = View.VISIBLE
                                        bigRedPocketImage?.animate()?.translationX(startX)?.translationY(startY)
                                            ?.setDuration(500L)?.withEndAction { onGoCallbackValue() }?.start()
                                    }
                                    onStartCallbackValue(centerRect, flyBack, flyBack)
                                }
                            })
                        }
                        val animator2 = ValueAnimator.ofFloat(0F, 360F).apply {
                            interpolator = LinearInterpolator()
                            repeatCount = ValueAnimator.INFINITE
                            duration = 10_000L
                            addUpdateListener { animator ->
                                radarCenterImage?.rotation = animator.animatedValue as Float
                            }
                        }
                        set.playTogether(animator1, animator2)
                        set.startDelay = 800L
                        set.start()

                        linkAnimator = set
                    }
                })
            })
            radarAnimator = AnimatorSet().apply { playTogether(animators); start() }
            // The update listeners act through bigRedPocketImage rather than bigPocket, so they
            // move whatever view that field holds when each frame runs; it is pointed at bigPocket
            // right after the set starts.
            bigRedPocketImage = bigPocket

            // The light starts at zero scale, centered in the container, and stays invisible until
            // the delayed set scales it up.
            val lightImage = ImageView(context)
            lightImage.scaleX = 0F
            lightImage.scaleY = 0F
            lightImage.scaleType = ImageView.ScaleType.FIT_XY
            lightImage.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            aniContainer.addView(lightImage, LayoutParams(dp638, dp638).apply { gravity = Gravity.CENTER })
            radarCenterImage = lightImage

            // The Lottie view fills the container but stays hidden until the fly finishes.
            val lottie = LottieAnimationView(context)
            aniContainer.addView(
                lottie,
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            lottie.visibility = View.INVISIBLE
            lottieAnimationView = lottie
        }
    }
}
