/*
 * Shows a progress ring for a red-envelope reward and, once the required number of circles is
 * reached, a tip that opens a doubling dialog. bindRedpack reads the reward's circle counts and
 * starts the ring; each completed circle advances currentCount, reloads the balance, hands that
 * circle's award to DataCenter.dealShowBalance and reports progress through requestDramaList. Taps
 * on the ring or the full tip go to clickDoubleView, which opens the doubling dialog when
 * currentCount equals totalCount and otherwise shows a hint for three seconds. Choosing to watch a
 * video in that dialog runs watchVideoStart, and a non-null result opens a success dialog. The
 * host sets behaviour through the public callback properties and calls clearAll to cancel
 * animators, queued handler tasks and those callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityRewardInfo
import unnamed.BigDecimalUtils
import unnamed.DimenUtil
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.ViewBounds

/**翻倍红包View*/
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Distance the "+amount" tip starts below its resting place; showRewardAnimation animates
     * translationY from this value down to 0.
     */
    private val translationDistance = DimenUtil.getDimen(R.dimen.gz_dp_64).toFloat()
    /**
     * Each view lookup is lazy, so it resolves on first access; all are first read in init after
     * the layout has been inflated into this view.
     */
    private val cirqueView by lazy { findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val tvCircle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvNoFullTip by lazy { findViewById<TextView>(R.id.tv_no_full_tip) }
    val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }
    internal val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val ivFullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }

    /**
     * Views whose ViewPropertyAnimator clearAll cancels; a set, so re-adding the same view on
     * every tap or reward adds no duplicates.
     */
    private val animatedViews = mutableSetOf<View>()

    /**余额数字淡入淡出动画*/
    private var alphaAnimatorSet: AnimatorSet? = null

    /**增加金额提示上移动画*/
    private var envelopeAnimatorSet: AnimatorSet? = null

    /**
     * Main-looper handler for the delayed hiding of the not-full hint; clearing it lets a new tap
     * restart the 3 s timer.
     */
    private val noFullTipHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val llBalanceNumHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Both dialogs are built on first use and then reused, so their runnables are reassigned
     * before every show.
     */
    private val doubleItRedEnvelopeViewDialog by lazy(DoubleItRedEnvelopeViewDialogProvider(context))
    private val doubleItSuccessRedEnvelopeViewDialog by lazy(DoubleItSuccessRedEnvelopeViewDialogProvider(context))

    /**领取成功弹窗去看看*/
    var doneCallback: (() -> Unit)? = null

    /**进度上报结果回调*/
    var resultCallback: ((balance: String?) -> Unit)? = null

    /**领取成功弹窗关闭*/
    var dismissCallback: (() -> Unit)? = null

    /**领取成功*/
    var successCallback: (() -> Unit)? = null

    /**领取成功弹窗展示前回调*/
    var balanceCallback: (() -> Unit)? = null

    /**翻倍弹窗展示时回调*/
    var onRedpackShow: ((ActivityRewardInfo?) -> Unit)? = null

    /**翻倍弹窗关闭*/
    var onFullTipClick: ((ActivityRewardInfo?) -> Unit)? = null

    /**翻倍弹窗放弃点击*/
    var onDoubleClick: ((ActivityRewardInfo?) -> Unit)? = null

    /**翻倍弹窗看视频点击*/
    var onGoClick: ((ActivityRewardInfo?) -> Unit)? = null

    /**看视频，结果通过回调返回*/
    var watchVideoStart: ((watchVideoCallback: ((code: String?) -> Unit)) -> Unit)? = null

    /**
     * Circles done and circles required, copied from the reward's achieveCondition; equal values
     * mean the reward is full and a tap opens the doubling dialog.
     */
    private var currentCount = 0
    private var totalCount = 0
    private var redpackBean: ActivityRewardInfo? = null

    /**
     * The view stays INVISIBLE until bindRedpack finds an active reward or showCirqueDelayed runs;
     * taps on the full tip and on the ring share one handler.
     */
    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = View.INVISIBLE
        ivFullTip.setOnClickListener {
            clickDoubleView()
        }
        cirqueView.setOnClickListener {
            clickDoubleView()
        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**进度已满时弹出翻倍弹窗，否则展示未满提示*/
    private fun clickDoubleView() {
        // Full branch: StatusHolder(0) is posted before showing the dialog, and StatusHolder(1) is
        // posted when it closes or the user gives up, but not on the watch-video path, which posts
        // it later in doubleItSuccessRedEnvelopeViewDone.
        if (currentCount == totalCount) {
            alpha = 1f //设置透明度为100%
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redpackBean
            EventBus.getDefault().post(StatusHolder(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(StatusHolder(1))
                onFullTipClick?.invoke(redpackBean)
            }
            // The give-up handler receives positions from the dialog and forwards them to
            // ClickDoubleResultHandler together with this view, which handles the result of the
            // request.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { positions ->
                EventBus.getDefault().post(StatusHolder(1))
                onDoubleClick?.invoke(redpackBean)
                redpackBean?.also {
                    DataCenter.getInstance().requestDramaList(it.activityId, -1, 0, ClickDoubleResultHandler(this, positions))
                }
            }
            // onGoClick fires before the video starts, so the host sees the click even if
            // watchVideoStart is unset.
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                onGoClick?.invoke(redpackBean)
                startWatchVideo()
            }
            onRedpackShow?.invoke(redpackBean)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1f //设置透明度为100%
            // Drops any pending hide from an earlier tap, so a quick second tap shows the hint for
            // a full 3000 ms from now.
            noFullTipHandler.removeCallbacksAndMessages(null) // 清除之前的任务

            animatedViews.add(tvNoFullTip)
            // The running fade is cancelled and alpha reset to 0 so that every tap replays the
            // same 300 ms fade-in from nothing.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()

            animatedViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()

            // After 3 s, both hint views fade to alpha 0 but stay VISIBLE, and the whole view dims
            // back to 60 %.
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate().setDuration(300).alpha(0f).start()
                tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
                alpha = 0.6f
            }, 3000)
        }
    }

    /**看视频，成功后弹出领取成功弹窗*/
    private fun startWatchVideo() {
        // The host runs the video and calls back with a code; a null code shows nothing. A
        // non-null code is passed to both success-dialog handlers.
        watchVideoStart?.invoke { code ->
            if (code != null) {
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redpackBean
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = StartWatchVideoSuccessCallback(this, code)
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = StartWatchVideoDoneCallback(this, code)
                // balanceCallback runs just before the success dialog appears.
                balanceCallback?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * Called with the dialog's view positions and the video result code; it reloads the balance
     * with a callback that carries both, then notifies successCallback.
     */
    internal fun doubleItSuccessRedEnvelopeViewDone(viewArray: IntArray?, it: String) {
        EventBus.getDefault().post(StatusHolder(1))
        DataCenter.getInstance().loadBalanceInfo(DoubleItSuccessRedEnvelopeViewDoneCallback(this, it, viewArray))
        successCallback?.invoke()
    }

    /**绑定红包进度并开始转圈*/
    @SuppressLint("")
    fun bindRedpack(info: ActivityRewardInfo?) {
        // The reward is stored even when it is not shown, so later taps and progress reports use
        // this bean.
        redpackBean = info
        ivRedPocket.visibility = View.VISIBLE
        cirqueView.visibility = View.VISIBLE
        redpackBean?.let {
            // Only status 0 with a non-null achieveCondition makes the view visible and starts the
            // ring; other inputs leave visibility unchanged.
            if (it.status == 0) {
                it.achieveCondition?.also { bean ->
                    visibility = View.VISIBLE
                    totalCount = bean.requireCircles
                    currentCount = bean.currCircle
                    tvCircle.text = "$currentCount/$totalCount"
                    // Hint text is built around the remaining count, for example requireCircles 5
                    // and currCircle 2 put 3 in the middle.
                    tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvCircle.visibility = View.VISIBLE
                    // Full-tip views are hidden at alpha 0 so the completion branch can fade them
                    // in from a known state.
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.INVISIBLE
                    ivFullTipBg.visibility = View.INVISIBLE
                    tvFullTip.visibility = View.INVISIBLE
                    // Passes the remaining count minus one; for 5 required and 2 done that is 2.
                    // The first lambda counts one more finished circle and refreshes progress; the
                    // second runs when the sweep ends.
                    cirqueView.startSweep(bean.circleTime, totalCount - currentCount - 1, {
                        currentCount++
                        showRedpackBalance(bean)
                        tvCircle.visibility = View.VISIBLE
                    }, {
                        // If the per-circle calls stopped short of the total, the count jumps to
                        // totalCount and the final progress is still reported once.
                        if (currentCount != totalCount) {
                            currentCount = totalCount
                            showRedpackBalance(bean)
                        }
                        alpha = 1f //设置透明度为100%
                        // Full opacity is held for 15 s and then dimmed to 60 %; this uses
                        // ThreadHelper, not the view's handlers.
                        ThreadHelper.postDelayed({ alpha = 0.6f }, 15000)
                        tvCircle.visibility = View.INVISIBLE
                        tvNoFullTip.visibility = View.INVISIBLE
                        ivFullTip.alpha = 0f
                        ivFullTipBg.alpha = 0f
                        tvFullTip.alpha = 0f
                        ivFullTip.visibility = View.VISIBLE
                        ivFullTipBg.visibility = View.VISIBLE
                        tvFullTip.visibility = View.VISIBLE
                        // Only ivFullTip is tracked here, so clearAll cancels its fade-in.
                        animatedViews.add(ivFullTip)
                        ivFullTip.animate().setDuration(300).alpha(1f).start()
                        tvFullTip.animate().setDuration(300).alpha(1f).start()
                        ivFullTipBg.animate().setDuration(300).alpha(1f).start()
                    })
                }
            }
        }
    }

    /**
     * Cancels the tracked view animations and both stored AnimatorSets, removes the flying
     * envelope views, stops the ring and empties both handlers. It then nulls every callback, so
     * no delayed result reaches a stale host.
     */
    fun clearAll() {
        animatedViews.forEach { it.animate()?.cancel() }
        animatedViews.clear()
        alphaAnimatorSet?.cancel()
        envelopeAnimatorSet?.cancel()
        flAni.removeAllViews()
        cirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onRedpackShow = null
        onFullTipClick = null
        onDoubleClick = null
        onGoClick = null
        balanceCallback = null
        doneCallback = null
        dismissCallback = null
        successCallback = null
        resultCallback = null
    }

    /**展示剩余次数和进度*/
    @SuppressLint("")
    private fun showRedpackBalance(bean: ActivityRewardInfo.AchieveCondition?) {
        // A null bean skips loading and reporting, but the counter texts below are still
        // refreshed.
        bean?.also {
            // The award is indexed by currentCount - 1 because the count has already been
            // incremented. Going from 2 to 3 reads circleAward[2], the third circle; the last
            // circle does not reach this branch.
            if (currentCount < totalCount) {
                DataCenter.getInstance().loadBalanceInfo { info ->
                    alpha = 0.6f //设置透明度为60%
                    DataCenter.getInstance().dealShowBalance(it.circleAward[currentCount - 1].toString(), ShowBalanceNumCallback(this@DoubleItRedEnvelopeView, info))
                }
            }
            redpackBean?.also {
                // Progress is reported with the new count on every call, including the final one,
                // and the result string goes to resultCallback.
                DataCenter.getInstance().requestDramaList(it.activityId, currentCount, 0) {
                    resultCallback?.invoke(it)
                }
            }
        }
        tvCircle.text = "$currentCount/$totalCount"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 展示奖励动画
     */
    fun showRewardAnimation(showBalanceNum: String, showBalanceAdd: String, fromBounds: IntArray?, proportion: Float) {
        // 首先，改变红包金额
        tvBalanceNum.text = showBalanceNum
        // Timeline: the balance row fades in over 150 ms and out from 1150 ms to 1300 ms. The
        // "+amount" tip starts at 400 ms, then fades in, rises and fades out by 1600 ms. The
        // counting and pulse run from 500 ms to 700 ms.
        tvBalanceAdd.text = "+${showBalanceAdd}"

        // 取消之前的动画
        animatedViews.add(llBalanceNum)
        // Cancelling the stored set stops a previous reward's fades before the new ones overwrite
        // the same alpha.
        alphaAnimatorSet?.cancel()

        //余额淡入后淡出
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        alphaAnimatorSet = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener {
                        llBalanceNum.alpha = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    // Inside playTogether this child's own delay keeps the balance fully shown
                    // from 150 ms until 1150 ms.
                    startDelay = 1150
                    duration = 150
                    addUpdateListener {
                        llBalanceNum.alpha = it.animatedValue as Float
                    }
                },
            )
        }
        alphaAnimatorSet?.start()

        // 取消之前的动画
        envelopeAnimatorSet?.cancel()

        // 开始新的动画并保存引用
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = translationDistance
        envelopeAnimatorSet = AnimatorSet().apply {
            // 渐现、上移、渐隐依次播放
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        llBalanceAddTip.alpha = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(translationDistance, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener {
                        llBalanceAddTip.translationY = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        llBalanceAddTip.alpha = it.animatedValue as Float
                    }
                },
            )
            // The set's delay applies once before the three steps play in sequence (100 + 1000 +
            // 100 ms).
            startDelay = 400
        }
        envelopeAnimatorSet?.start()

        // ivBalanceNum's bounds are the flight target; if either bounds array is null, only the
        // text animations run.
        val toBounds = ViewBounds.getBounds(ivBalanceNum)
        // Clears envelopes left from an earlier reward, because finished flying views are not
        // removed when they end.
        flAni.removeAllViews()
        if (fromBounds != null && toBounds != null) {
            // 播放动画
            addFlyingRedpack(fromBounds, toBounds, proportion)
            // Three envelopes are launched 0, 100 and 200 ms apart, so they arrive one after
            // another.
            addFlyingRedpack(fromBounds, toBounds, proportion, 100)
            addFlyingRedpack(fromBounds, toBounds, proportion, 200)
            // 红包余额放大抖一下，红包金额开始动画
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        // One repeat plays the 1 → 1.2 → 1 pulse twice, 200 ms in total, in step
                        // with the 200 ms count-up.
                        repeatCount = 1
                        duration = 100
                        addUpdateListener {
                            ivBalanceNum.scaleX = it.animatedValue as Float
                            ivBalanceNum.scaleY = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 200
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // 动画结束，展示最终金额
                                tvBalanceNum.text = BigDecimalUtils.addFormatted(showBalanceNum, showBalanceAdd)
                            }
                        })
                        addUpdateListener {
                            // The shown balance is the original plus the animated fraction of the
                            // added amount, so the number counts up over 200 ms.
                            val add = BigDecimalUtils.multiplyToDecimal(showBalanceAdd, it.animatedValue.toString())
                            var text = BigDecimalUtils.addFormatted(showBalanceNum, add.toString())
                            //比原金额短时在后面补0，否则截到原金额的长度
                            if (text.length < showBalanceNum.length) {
                                for (i in 0 until showBalanceNum.length - text.length) {
                                    text += "0"
                                }
                            } else {
                                text = text.substring(0, showBalanceNum.length)
                            }
                            tvBalanceNum.text = text
                        }
                    }
                )
                startDelay = 500
            }.start()
        }
    }

    /**红包从起点飞向余额位置并缩小消失*/
    private fun addFlyingRedpack(fromBounds: IntArray, toBounds: IntArray, proportion: Float, startDelay: Long = 0) {
        val ivAni = ImageView(context)
        // Bounds are read as x, y, width and height; the envelope is sized to the start bounds and
        // placed with translations inside flAni.
        val marginParams = FrameLayout.LayoutParams(fromBounds[2], fromBounds[3])
        ivAni.scaleType = ImageView.ScaleType.FIT_XY
        ivAni.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        flAni.addView(ivAni, marginParams)
        val startTranslationY = fromBounds[1].toFloat()
        // This offset centres a start-sized view on the target. For start height 100, target
        // height 40 and target y 300, it ends at y 270, so its centre sits at 320, the centre of
        // the target.
        val endTranslationY = toBounds[1] - ((fromBounds[3] - toBounds[3]) / 2F)
        val startTranslationX = fromBounds[0].toFloat()
        val endTranslationX = toBounds[0] - ((fromBounds[2] - toBounds[2]) / 2F)
        AnimatorSet().apply {
            //设置初始位置
            ivAni.translationY = startTranslationY
            ivAni.translationX = startTranslationX
            playTogether(
                ValueAnimator.ofFloat(startTranslationY, endTranslationY).apply {
                    interpolator = LinearInterpolator()
                    this.duration = 500
                    addUpdateListener {
                        ivAni.translationY = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(startTranslationX, endTranslationX).apply {
                    //OvershootInterpolator提供超出效果
                    interpolator = OvershootInterpolator(proportion)
                    this.duration = 500
                    addUpdateListener {
                        ivAni.translationX = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    this.duration = 500
                    addUpdateListener {
                        ivAni.scaleX = it.animatedValue as Float
                        ivAni.scaleY = it.animatedValue as Float
                    }
                },
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            // This sets the delay for the whole set, so the initial translations apply at once but
            // movement waits.
            setStartDelay(startDelay)
        }.start()
    }

    /**转圈动画演示*/
    fun showCirqueDelayed() {
        // Plays a demo sweep with fixed arguments and an empty end callback; the counters and
        // reward are not touched.
        visibility = View.VISIBLE
        cirqueView.startSweep(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {
        })
    }

    /**暂停动画*/
    fun showCirqueAnimation() {
        // Pauses the ring's animation; startCirqueAnimation resumes it.
        cirqueView.pauseAnimation()
    }

    /**开始动画*/
    fun startCirqueAnimation() {
        cirqueView.resumeAnimation()
    }

}
