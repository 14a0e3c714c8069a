/*
 * Shows the user's balance, experience and withdraw entry as a header, and plays reward feedback
 * when the BalanceCallback methods are called. playBalanceAnimation picks the start positions and
 * may show a guide overlay, then hands off to showBalanceData. showBalanceData writes the new
 * values, runs count-up and floating-tip animations through showHintAnimation, and launches icons
 * that fly from those positions onto the ticket and balance icons. Running AnimatorSets are stored
 * per view in animatorSets, so a repeat call on the same view cancels the previous one and
 * detaching cancels them all. refresh reloads the values from DataCenter and UserCenter and
 * rebinds the click handlers.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.BalanceCallback
import unnamed.BigDecimalUtils
import unnamed.DimenUtil
import unnamed.GlideRequestHelper
import unnamed.ProcessGuard
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.ViewBounds
import unnamed.ViewCornerHolder

/**
 * Custom FrameLayout that inflates gz_drama_balance_2 into itself and implements BalanceCallback,
 * so the hosting screen drives it only through playBalanceAnimation, onWithdrawGuide, setHidden,
 * refresh and onBackPressed.
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr), BalanceCallback {
    
    /**
     * Lazy so balanceNumLayout is looked up only after init has inflated the layout; the four
     * radii come from dimens and the holder is passed to guideView in showGuideAnimation.
     */
    private val balanceHolder by lazy {
        ViewCornerHolder(
            balanceNumLayout,
            intArrayOf(
                DimenUtil.getDimen(R.dimen.gz_dp_8),
                DimenUtil.getDimen(R.dimen.gz_dp_26),
                DimenUtil.getDimen(R.dimen.gz_dp_8),
                DimenUtil.getDimen(R.dimen.gz_dp_26)
            )
        )
    }

    /**
     * 64dp in pixels: the distance a reward tip starts below its resting place before sliding up
     * in showHintAnimation.
     */
    private val translationDistance: Float by lazy { SizeUtils.dp2px(64f).toFloat() }
    /**
     * Keyed by the animated view. showHintAnimation cancels the set stored for a view before
     * storing a new one, and onDetachedFromWindow cancels every stored set. Entries are
     * overwritten, never removed, so the map holds at most one set per distinct view.
     */
    private val animatorSets = HashMap<View, AnimatorSet>()
    private val ticketNumLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ticketNumIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val ticketNumText: TextView by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val balanceNumLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val balanceAddTip: View by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val expAddTip: View by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val expAddIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val expAddText: TextView by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val balanceAddUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val balanceAddIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val balanceNumIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val balanceNumText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val balanceNumUnitText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val balanceAddText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val userHeadIv: ImageView by lazy { findViewById<ImageView>(R.id.user_head_iv) }
    private val withdrawText: TextView by lazy { findViewById<TextView>(R.id.withdrawals) }
    private val ticketTitle: TextView by lazy { findViewById<TextView>(R.id.tv_ticket_title) }
    private val nextWithdrawHintLeft: TextView by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_left) }
    private val nextWithdrawHintRight: TextView by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_right) }
    private val nextWithdrawHintLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.rl_next_withdraw_hint) }
    private val nextWithdrawHintMiddle: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle) }
    private val guideView: GuideView2 by lazy { findViewById<GuideView2>(R.id.guide_view2) }
    private val balanceNumView: View by lazy { findViewById<View>(R.id.v_balance_num) }
    private val fingerGuideView: LottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.finger_guide_view) }
    private val aniLeftView: View by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val aniRightView: View by lazy { findViewById<View>(R.id.iv_ani_right) }
    /**
     * Set by refresh from whether the user info carries a bindCode; onTicketClick only starts a
     * login while this is false.
     */
    private var hasUserHead = false
    /**
     * Width of a '.' image in the next-withdraw amount; other characters get digitWidth, and all
     * use digitHeight. For example, "12.5" is 14+14+7+14 = 49dp wide.
     */
    private val dotWidth = DimenUtil.getDimen(R.dimen.gz_dp_7)
    private val digitWidth = DimenUtil.getDimen(R.dimen.gz_dp_14)
    private val digitHeight = DimenUtil.getDimen(R.dimen.gz_dp_22)
    /**
     * Created once in onWithdrawGuide and reused, so removeCallbacks can find the pending instance
     * and restart its 3s timer.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Changed only through setHidden; while false, onWithdrawClick does nothing.
     */
    private var withdrawEnabled = true

    init {
        // Must run before any lazy view property is read, because each one resolves through
        // findViewById on the inflated children.
        inflate(context, R.layout.gz_drama_balance_2, this)

        // Operate mode 5 hides the ticket row with INVISIBLE, so it keeps its space.
        // showBalanceData sets it VISIBLE again whenever awardExp is positive.
        OperateModeUtil.getInstance().getRealOperateMode {
            if (it == 5) {
                ticketNumLayout.visibility = View.INVISIBLE
            } else {
                ticketNumLayout.visibility = View.VISIBLE
            }
        }

        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * All of these update helpers cast animatedValue to Float. The cast holds because every
     * animator that calls them is built with ValueAnimator.ofFloat.
     */
    private fun onTranslationYUpdate(translationView: View, va: ValueAnimator) {
        val v = va.animatedValue as Float
        translationView.translationY = v
    }

    private fun onImageScaleUpdate(translationView: ImageView, va: ValueAnimator) {
        val v = va.animatedValue as Float
        translationView.scaleX = v
        translationView.scaleY = v
    }

    private fun onViewScaleUpdate(translationView: View, va: ValueAnimator) {
        val v = va.animatedValue as Float
        translationView.scaleX = v
        translationView.scaleY = v
    }

    private fun onImageTranslationYUpdate(translationView: ImageView, va: ValueAnimator) {
        val v = va.animatedValue as Float
        translationView.translationY = v
    }

    private fun onImageTranslationXUpdate(translationView: ImageView, va: ValueAnimator) {
        val v = va.animatedValue as Float
        translationView.translationX = v
    }

    private fun onAlphaUpdate(translationView: View, va: ValueAnimator) {
        val v = va.animatedValue as Float
        translationView.alpha = v
    }

    private fun onAlphaFadeUpdate(translationView: View, va: ValueAnimator) {
        val v = va.animatedValue as Float
        translationView.alpha = v
    }

    /**
     * Undoes the guide state that playBalanceAnimation and showGuideAnimation set up: it hides the
     * overlay and finger animation, restores the hint2 background and makes the balance row
     * non-clickable again. It is called after jumping to the withdraw page.
     */
    private fun resetTicketState() {
        guideView.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        balanceNumLayout.isClickable = false
    }

    /**
     * tequestPos and tbalancePos are the launch bounds for the two fly animations. The icon bounds
     * are read first and become the targets. Texts and icons are always written, but the tips and
     * flights run only when bottomLayer is non-null.
     */
    private fun showBalanceData(bottomLayer: ViewGroup?, tequestPos: IntArray?, tbalancePos: IntArray?, ui: UserProfile) {
        var ivTicketNumPositon: IntArray? = ViewBounds.getBounds(ticketNumIcon)
        var ivBalanceNumPositon: IntArray? = ViewBounds.getBounds(balanceNumIcon)
        balanceNumText.text = ui.balance.toString()
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddText.text = "+" + ui.userName
        balanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddText.text = "+" + ui.awardExp
        ticketNumText.text = ui.userExp.toString()
        bottomLayer?.let {
            // A null target disables the matching branch of startTicketFlyAnimation, so no icon
            // flies toward a counter that received nothing.
            if (ui.awardExp > 0L) {
                ticketNumLayout.visibility = View.VISIBLE
                showHintAnimation(
                    ticketNumLayout,
                    ticketNumIcon,
                    null,
                    "",
                    ui.awardExp.toString(),
                    expAddTip,
                    ""
                )
            } else {
                ivTicketNumPositon = null
            }
            // The count-up starts from balance minus ui.userName (used here as the added amount),
            // formatted by BigDecimalUtils. updateBalanceText then adds the amount back step by
            // step until it reaches the full balance.
            if (ui.awardBalance > 0.0) {
                showHintAnimation(
                    balanceNumLayout,
                    balanceNumIcon,
                    balanceNumText,
                    BigDecimalUtils.formatDouble(BigDecimalUtils.subtractToDecimal(ui.balance.toString(), ui.userName).toDouble()),
                    ui.userName,
                    balanceAddTip,
                    ""
                )
            } else {
                ivBalanceNumPositon = null
            }

            // Clears icons left by an earlier call; the flown icons shrink to scale 0 but stay in
            // bottomLayer until this line runs.
            it.removeAllViews()
            // Three waves, 0, 100 and 200ms apart, give a short stream of icons instead of a
            // single one.
            startTicketFlyAnimation(tequestPos, tbalancePos, ivTicketNumPositon, it, it, ivBalanceNumPositon, 0)
            startTicketFlyAnimation(tequestPos, tbalancePos, ivTicketNumPositon, it, it, ivBalanceNumPositon, 100)
            startTicketFlyAnimation(tequestPos, tbalancePos, ivTicketNumPositon, it, it, ivBalanceNumPositon, 200)
        }
    }

    /**
     * Pulses anim1View and counts anim2View up at the same time, then floats the optional
     * anim3View tip. Each set is stored under its own view so a quick repeat cancels the old run
     * rather than stacking on it.
     */
    private fun showHintAnimation(
        hintLayout: View,
        anim1View: View,
        anim2View: TextView?,
        num: String,
        add: String,
        anim3View: View?,
        add2: String
    ) {
        animatorSets[hintLayout]?.cancel()
        val animatorSet = AnimatorSet()
        // Scale 1 → 1.2 → 1 over 100ms, played twice (repeatCount 1), starting 500ms in, so the
        // pulse comes right after the 200ms count-up.
        val animator1 = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener {
                onViewScaleUpdate(anim1View, it)
            }
        }
        // Runs 0 → 1 over 200ms; the fraction scales the added amount in updateBalanceText. A
        // TextSetOnEndListener with the same arguments is attached for the end of the run.
        val animator2 = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(
                TextSetOnEndListener(
                    num, add, anim2View, add2
                )
            )
            addUpdateListener {
                updateBalanceText(num, add, anim2View, add2, it)
            }
        }
        animatorSet.playTogether(animator1, animator2)

        animatorSets[hintLayout] = animatorSet
        animatorSet.start()

        // The tip is reset to invisible and 64dp low before its set starts. It stays VISIBLE with
        // alpha 0 afterwards, so the next call can restart it from the same state.
        anim3View?.let { tipView ->
            tipView.alpha = 0f
            tipView.visibility = View.VISIBLE
            tipView.translationY = translationDistance
            animatorSets[tipView]?.cancel()
            val animatorSet = AnimatorSet()
            val animator1 = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    onAlphaUpdate(tipView, it)
                }
            }
            val animator2 = ValueAnimator.ofFloat(translationDistance, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    onTranslationYUpdate(tipView, it)
                }
            }
            val animator3 = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    onAlphaFadeUpdate(tipView, it)
                }
            }
            // In sequence after a 400ms delay: fade in over 100ms, rise to translationY 0 over
            // 1000ms, fade out over 100ms, about 1.6s in total.
            animatorSet.playSequentially(animator1, animator2, animator3)
            animatorSet.startDelay = 400
            animatorSets[tipView] = animatorSet
            animatorSet.start()
        }
    }

    /**
     * 更新余额文本
     */
    private fun updateBalanceText(
        num: String,
        add: String,
        anim2View: TextView?,
        add2: String,
        it: ValueAnimator
    ) {
        // An empty num skips the text update; the experience hint passes "" and a null TextView,
        // so only its pulse plays.
        if (!TextUtils.isEmpty(num)) {
            val sum = BigDecimalUtils.multiplyToDecimal(add, it.animatedValue.toString())
            var sub = BigDecimalUtils.addFormatted(num, sum.toString())
            // Keeps the text exactly as long as num so the width does not jitter. With num "1.20",
            // a result "1.3" gets a "0" appended to give "1.30", while "1.375" is cut to "1.37".
            val decPartCount = num.length - sub.length
            if (decPartCount > 0) {
                for (i in 0 until decPartCount) {
                    sub += "0"
                }
            } else {
                sub = sub.substring(0, num.length)
            }
            anim2View?.setText("${sub}$add2")
        }
    }

    /**
     * Maps one character of the amount to its image. Any character outside 0-9 and '.' also gets
     * the point image, but onWithdrawGuide sizes it with digitWidth.
     */
    @DrawableRes
    private fun getDigitDrawable(char: Char): Int {
        return when (char) {
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '.' -> R.drawable.drama_next_withdraw_hint_point

            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    private fun onImageTranslationXUpdateFor(translationView: ImageView, va: ValueAnimator) {
        val v = va.animatedValue as Float
        translationView.translationX = v
    }

    /**
     * Each bounds array is read as [x, y, width, height]. The first branch flies from
     * mIvMoveTickectLocation to mIvAniLeftPositon, and the second flies a red-pocket icon from
     * mIvTicketNumPositon to mIvAniRightPositon. Each branch runs only when both of its arrays are
     * non-null.
     */
    private fun startTicketFlyAnimation(
        mIvMoveTickectLocation: IntArray?,
        mIvTicketNumPositon: IntArray?,
        mIvAniLeftPositon: IntArray?,
        bottomLayer: ViewGroup,
        flAni: ViewGroup,
        mIvAniRightPositon: IntArray?,
        delayTime: Long
    ) {
        // The operate mode is resolved before the icon is built, because it decides which drawable
        // flies.
        if (mIvMoveTickectLocation != null && mIvAniLeftPositon != null) {
            OperateModeUtil.getInstance().getRealOperateMode { mode ->
                val mIvMoveTicket = ImageView(bottomLayer.context)
                val ivMoveTicketLayoutParams =
                    LayoutParams(mIvMoveTickectLocation[2], mIvMoveTickectLocation[3])
                mIvMoveTicket.scaleType = ImageView.ScaleType.FIT_XY
                // 模式 4、5 下飞经验图标，其余飞影票
                if (mode != 4 && mode != 5) {
                    mIvMoveTicket.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                } else {
                    mIvMoveTicket.setImageResource(R.drawable.hh_drama_detail_exp)
                }
                flAni.addView(mIvMoveTicket, ivMoveTicketLayoutParams)
                val fromX = mIvMoveTickectLocation[0].toFloat()
                // Offsets the target so the centers line up: a 60px source at x 100 aimed at a
                // 40px target at x 300 ends at 300 - (60 - 40)/2 = 290. Its center then sits at
                // 320, the target's center, while the default center pivot shrinks it to scale 0.
                val finalX =
                    mIvAniLeftPositon[0] - (mIvMoveTickectLocation[2] - mIvAniLeftPositon[2]) / 2f
                val fromY = mIvMoveTickectLocation[1].toFloat()
                val finalY =
                    mIvAniLeftPositon[1] - (mIvMoveTickectLocation[3] - mIvAniLeftPositon[3]) / 2f
                mIvMoveTicket.translationX = fromX
                mIvMoveTicket.translationY = fromY
                val moveAnimatorSet = AnimatorSet()
                val xMoveAnimator = ValueAnimator.ofFloat(fromX, finalX).apply {
                    // The strong overshoot (tension 20) makes the horizontal path swing past the
                    // target before settling during the 800ms, while Y moves linearly.
                    interpolator = OvershootInterpolator(20f)
                    duration = 800
                    addUpdateListener {
                        onImageTranslationXUpdateFor(mIvMoveTicket, it)
                    }
                }
                val yMoveAnimator = ValueAnimator.ofFloat(fromY, finalY).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener {
                        onImageTranslationYUpdate(mIvMoveTicket, it)
                    }
                }
                val scaleMoveAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener {
                        onImageScaleUpdate(mIvMoveTicket, it)
                    }
                }
                moveAnimatorSet.playTogether(xMoveAnimator, yMoveAnimator, scaleMoveAnimator)
                moveAnimatorSet.startDelay = delayTime
                moveAnimatorSet.start()
            }
        }
        if (mIvTicketNumPositon != null && mIvAniRightPositon != null) {
            val mIvMoveTicket = ImageView(bottomLayer.context)
            val ivMoveTicketLayoutParams =
                LayoutParams(mIvTicketNumPositon[2], mIvTicketNumPositon[3])
            mIvMoveTicket.scaleType = ImageView.ScaleType.FIT_XY
            mIvMoveTicket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(mIvMoveTicket, ivMoveTicketLayoutParams)
            val fromX = mIvTicketNumPositon[0].toFloat()
            val finalX =
                mIvAniRightPositon[0] - (mIvTicketNumPositon[2] - mIvAniRightPositon[2]) / 2f
            val fromY = mIvTicketNumPositon[1].toFloat()
            val finalY =
                mIvAniRightPositon[1] - (mIvTicketNumPositon[3] - mIvAniRightPositon[3]) / 2f
            mIvMoveTicket.translationX = fromX
            mIvMoveTicket.translationY = fromY
            val moveAnimatorSet = AnimatorSet()
            val xMoveAnimator = ValueAnimator.ofFloat(fromX, finalX).apply {
                // This branch is shorter at 500ms with a mild overshoot of 1.
                interpolator = OvershootInterpolator(1f)
                duration = 500
                addUpdateListener {
                    onImageTranslationXUpdate(mIvMoveTicket, it)
                }
            }
            val yMoveAnimator = ValueAnimator.ofFloat(fromY, finalY).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener {
                    onImageTranslationYUpdate(mIvMoveTicket, it)
                }
            }
            val scaleMoveAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener {
                    onImageScaleUpdate(mIvMoveTicket, it)
                }
            }
            moveAnimatorSet.playTogether(xMoveAnimator, yMoveAnimator, scaleMoveAnimator)
            moveAnimatorSet.startDelay = delayTime
            moveAnimatorSet.start()
        }
    }

    /**
     * Runs 300ms after playBalanceAnimation makes the guide views visible. It switches the balance
     * background to hint3, gives guideView the corner holder of the balance row, and starts the
     * finger animation.
     */
    private fun showGuideAnimation() {
        balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView.attachHolder(balanceHolder)
        guideView.show()
        fingerGuideView.playAnimation()
    }

    /**
     * Rebuilds the amount as one image per character, fades the hint in over 300ms and schedules a
     * 300ms fade-out 3s later. A repeat call removes the pending fade-out first, so the 3s count
     * starts over.
     */
    override fun onWithdrawGuide() {
        DataCenter.getInstance().getNextBalanceCouldWithDrawInfo {
            it?.let {
                val chars = it.amount.toCharArray()
                nextWithdrawHintMiddle.removeAllViews()
                // 根据每个字符的内容动态加载图片
                for (char in chars) {
                    val imageView = ImageView(context).apply {
                        val params = if (char == '.') {
                            LinearLayout.LayoutParams(dotWidth, digitHeight)
                        } else {
                            LinearLayout.LayoutParams(digitWidth, digitHeight)
                        }
                        layoutParams = params
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(getDigitDrawable(char))
                    }
                    nextWithdrawHintMiddle.addView(imageView)
                }

                if (hideRunnable == null) {
                    hideRunnable = Runnable {
                        nextWithdrawHintLayout.animate().alpha(0f).setDuration(300).start()
                    }
                }
                nextWithdrawHintMiddle.removeCallbacks(hideRunnable)
                nextWithdrawHintMiddle.postDelayed(hideRunnable, 3000)
                nextWithdrawHintLayout.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    /**
     * Stores the flag that onWithdrawClick checks; true allows the withdraw click.
     */
    override fun setHidden(enabled: Boolean) {
        withdrawEnabled = enabled
    }

    override fun playBalanceAnimation(
        bottomLayer: ViewGroup?,
        ivAniLeftPositon: IntArray?,
        ivAniRightPositon: IntArray?,
        profile: UserProfile
    ) {
        // dailyFlagA turns on the guide: the balance row becomes clickable and the overlay and
        // finger become visible now, while the hint3 background and finger playback follow after
        // 300ms.
        if (profile.dailyFlagA) {
            balanceNumLayout.isClickable = true
            guideView.visibility = View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE
            DramaCommonWebView.getFloatWindow().setPlacement("")
            guideView.postDelayed({
                showGuideAnimation()
            }, 300)
        } else {
            balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView.visibility = View.GONE
        }
        var mIvMoveTickectLocation: IntArray?
        mIvMoveTickectLocation = ivAniLeftPositon
        var mIvTequestPositon: IntArray?
        mIvTequestPositon = ivAniRightPositon
        // With no positions passed in and dailyFlagB set, launch bounds come from the two ani
        // views. aniRightView feeds the first fly branch and aniLeftView feeds the second.
        if (ivAniLeftPositon == null && ivAniRightPositon == null && profile.dailyFlagB) {
            val mIvTicketRedPocketPositon =
                ViewBounds.getBounds(aniLeftView)
            mIvMoveTickectLocation = ViewBounds.getBounds(aniRightView)
            mIvTequestPositon =
                mIvTicketRedPocketPositon
        }
        showBalanceData(bottomLayer, mIvMoveTickectLocation, mIvTequestPositon, profile)
    }

    /**
     * Returns true exactly while the guide overlay is visible.
     */
    override fun onBackPressed() = guideView.visibility == View.VISIBLE

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every stored set so no update listener keeps writing to views after detach.
        for (mutableEntry in animatorSets) {
            mutableEntry.key
            mutableEntry.value.cancel()

        }
    }

    /**
     * Starts three separate fetches, and each one writes only its own views when its result
     * arrives. The click listeners are set again on every call, which replaces the earlier ones.
     */
    override fun refresh() {
        // 刷新余额
        DataCenter.getInstance().getBalanceInfo {
            balanceNumText.text = it.showBalance
            balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().getUserExpAndLevel { _: Long, newExp: Int ->
            ticketNumText.text = newExp.toString()
        }

        // A null user leaves the avatar and hasUserHead unchanged. bindCode only decides whether
        // an avatar exists; the image loaded is bindMessage, or bindDefaultMessage when that is
        // empty, cropped to a circle.
        UserCenter.instance.fetchUserInfo(true) {
            if (it == null) {
                return@fetchUserInfo
            }
            val headUrl = it.bindCode
            if (headUrl.isNullOrEmpty()) {
                hasUserHead = false
                userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
            } else {
                hasUserHead = true
                val context = userHeadIv.context
                GlideRequestHelper.getRequestManager(context)
                    .load(if (it.bindMessage.isNullOrEmpty()) it.bindDefaultMessage else it.bindMessage)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(userHeadIv)
            }
        }
        userHeadIv.setOnClickListener {
            onTicketClick(it)
        }
        withdrawText.setOnClickListener {
            onWithdrawClick(it)
        }
    }

    /**
     * Acts only when withdrawing is enabled and the context resolves to an Activity. Without the
     * guide it opens the wallet page; with the guide showing it opens the withdraw page and then
     * clears the guide through resetTicketState.
     */
    private fun onWithdrawClick(it: View?) {
        if (withdrawEnabled) {
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.let {
                if (guideView.visibility != View.VISIBLE) {
                    DramaRouterPath.openWalletPage()
                } else {
                    DramaRouterPath.jumpToWithdrawPage(it, true)
                    resetTicketState()
                }
            }
        }
    }

    /**
     * Only a user without an avatar gets a login. It is skipped when ProcessGuard reports a
     * blocked process and the product id equals the decoded constant. Otherwise a successful login
     * callback calls refresh to reload the header.
     */
    private fun onTicketClick(it: View) {
        if (!hasUserHead) {
            val pkg = ComponentManager.getInstance().getBasisProvider().getAppInfo().getProductId()
            if (ProcessGuard.isBlockedProcess(context) &&
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) == pkg
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                UserCenter.instance.login {
                    refresh()
                }
            }
        }
    }

}
