/*
 * Shows two reward counters and animates their increase when playBalanceAnimation receives a
 * UserProfile. The operate mode from OperateModeUtil decides the values and icons for each row.
 * showRewardAnimation runs one row's timeline: it fades the row in, pulses its icon, counts the
 * text up through updateCountText and TextSetEndListener, slides a tip up, then fades the row out.
 * At the same time, startIvMoveTickectBalanceAni flies temporary icons inside a host ViewGroup
 * from the caller's source bounds to the row icons. animatorSets keeps the latest set per animated
 * view, so a repeat call cancels the running one, and onDetachedFromWindow cancels them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceCallback
import unnamed.BalanceUpdateEvent
import unnamed.BigDecimalUtils
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.ViewBounds

/**
 * Implements BalanceCallback; only playBalanceAnimation does any work here.
 */
class DramaBalanceView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BalanceCallback {

    /**
     * Start offset for a tip's translationY, computed lazily by Dp64Provider and reused for every
     * tip slide.
     */
    private val slideOffset by lazy(Dp64Provider)
    /**
     * Latest AnimatorSet per row root or tip view; the next animation on the same view overwrites
     * its entry, and entries are never removed.
     */
    private val animatorSets = hashMapOf<View, AnimatorSet>()

    /**
     * Each lazy lookup calls findViewById on first access, so no view property may be read before
     * the inflate call in init.
     */
    private val llTicketNum by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val tvTicketNumUnit by lazy { findViewById<TextView>(R.id.tv_ticket_num_unit) }

    private val llBalanceNum by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val ivExpAdd by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val tvExpAddUnit by lazy { findViewById<TextView>(R.id.tv_exp_add_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val ivBalanceNum by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }

    init {
        // Must run before the unit texts below, because those reads trigger the first findViewById
        // calls.
        inflate(context, R.layout.gz_drama_balance_1, this)
        tvTicketNumUnit.text = StringDecoder.decode("J1L7", "ZoEdbi4wMt38Mzvq")
        tvExpAddUnit.text = StringDecoder.decode("J1L7", "ZoEdbi4wMt38Mzvq")
        tvBalanceNumUnit.text = StringDecoder.decode("J1L7", "ZoEdbi4wMt38Mzvq")
        tvBalanceAddUnit.text = StringDecoder.decode("J1L7", "ZoEdbi4wMt38Mzvq")
    }

    override fun setHidden(isVisible: Boolean) {}

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onWithdrawGuide() {

    }

    /**
     * Every animator in this class is built with ofFloat, which is why these helpers cast
     * animatedValue to Float.
     */
    private fun updateScaleFromAnimator(view: View, valueAnimator: ValueAnimator) {
        view.scaleX = valueAnimator.animatedValue as Float
        view.scaleY = valueAnimator.animatedValue as Float
    }

    private fun updateAlphaFadeOut(view: View, valueAnimator: ValueAnimator) {
        view.alpha = valueAnimator.animatedValue as Float
    }

    private fun updateAlphaFadeIn(view: View, valueAnimator: ValueAnimator) {
        view.alpha = valueAnimator.animatedValue as Float
    }

    private fun updateAlphaHide(view: View, valueAnimator: ValueAnimator) {
        view.alpha = valueAnimator.animatedValue as Float
    }

    private fun updateAlphaFromAnimator(view: View, valueAnimator: ValueAnimator) {
        view.alpha = valueAnimator.animatedValue as Float
    }

    private fun updateTranslationYFromAnimator(view: View, valueAnimator: ValueAnimator) {
        view.translationY = valueAnimator.animatedValue as Float
    }

    /**
     * Row timeline in ms: root alpha 0→1 from 0 to 150; text counts 0 to 200; icon pulses twice
     * from 500 to 700; root fades out from 1800 to 1950. The tip runs its own set from 400 to
     * 1600.
     */
    private fun showRewardAnimation(
        root: View, target: View, tv: TextView,
        current: String, increase: String, tip: View?, tipValue: String
    ) {
        // Cancelling the previous set for this root keeps two timelines from writing alpha and
        // text to the same views.
        animatorSets[root]?.cancel()
        val animatorSet = AnimatorSet()
        // The root stays VISIBLE after the fade-out and is only transparent, so later calls reuse
        // it without a visibility change.
        root.visibility = View.VISIBLE
        val animators = arrayOfNulls<Animator>(4)
        val alphaShowAnimator = ValueAnimator.ofFloat(0f, 1f)
        alphaShowAnimator.interpolator = LinearInterpolator()
        alphaShowAnimator.duration = 150
        alphaShowAnimator.addUpdateListener { animation ->
            updateAlphaFromAnimator(root, animation)
        }
        animators[0] = alphaShowAnimator

        val scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            // With repeatCount 1, the 1→1.2→1 pulse plays twice at 100 ms each, from 500 to 700
            // ms.
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener { animation ->
                updateScaleFromAnimator(target, animation)
            }
        }
        animators[1] = scaleAnimator

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            // The end listener writes the exact sum, replacing the length-limited text that
            // updateCountText shows on the last frame.
            addListener(TextSetEndListener(current, increase, tv, tipValue))
            addUpdateListener {
                updateCountText(current, increase, tv, tipValue, it)
            }
        }
        animators[2] = animator

        val valueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            // The fade-out waits 1800 ms, so the counted value stays readable for about 1.6 s
            // after the count ends.
            startDelay = 1800
            duration = 150
            addUpdateListener { animation ->
                updateAlphaFadeOut(root, animation)
            }
        }
        animators[3] = valueAnimator

        animatorSet.playTogether(*animators)
        animatorSets[root] = animatorSet
        animatorSet.start()

        tip?.let {
            // The tip is reset to transparent and offset before the 400 ms set delay, so it
            // doesn't show its last position while waiting.
            it.alpha = 0f
            it.visibility = View.VISIBLE
            it.translationY = slideOffset
            // Cancelled by tip view, separately from the root's set, because the tip is a
            // different key in animatorSets.
            animatorSets[it]?.cancel()
            val animSet = AnimatorSet()
            val animsTip = arrayOfNulls<Animator>(3)
            val alphaShowTip = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation ->
                    updateAlphaFadeIn(it, animation)
                }
            }
            animsTip[0] = alphaShowTip

            val translationYAnimator =
                ValueAnimator.ofFloat(slideOffset, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { animation ->
                        updateTranslationYFromAnimator(it, animation)
                    }
                }
            animsTip[1] = translationYAnimator

            val valueAnimatorTip = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation ->
                    updateAlphaHide(it, animation)
                }
            }
            animsTip[2] = valueAnimatorTip

            // Played in sequence after the 400 ms delay: fade in to 500, slide up to 1500, fade
            // out to 1600.
            animSet.playSequentially(*animsTip)
            animSet.startDelay = 400
            animatorSets[it] = animSet
            animSet.start()
        }
    }

    //更新文字
    private fun updateCountText(
        current: String,
        increase: String,
        tv: TextView,
        unit: String,
        valueAnimator: ValueAnimator
    ) {
        // Computes current + increase × fraction through BigDecimalUtils. For example, fraction
        // 0.5 with increase "4" adds "2.0" to current.
        var result = BigDecimalUtils.addFormatted(current,BigDecimalUtils.multiplyToDecimal(increase,valueAnimator.animatedValue.toString()).toString())
        // The text is held to current's length. If addFormatted returned "1.6" for current "1.50",
        // one "0" is appended to give "1.60". A longer result is cut, so "99" + "5" can show "10"
        // mid-count until the end listener writes the full sum.
        val diff = (current.length - result.length)
        if (diff > 0) {
            for (i in 0 until diff) {
                result += "0"
            }
        } else {
            result = result.substring(0, current.length)
        }

        // unit receives showRewardAnimation's tipValue, which every call here passes as "".
        tv.text = "$result$unit"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only sets stored in animatorSets are cancelled; the flying-icon sets from
        // startIvMoveTickectBalanceAni are not kept there.
        animatorSets.forEach { (_, u) -> u.cancel() }
    }

    /**
     * bounds1 and bounds2 are the source positions of two flying-icon streams, and viewGroup hosts
     * those icons.
     */
    override fun playBalanceAnimation(
        viewGroup: ViewGroup?, bounds1: IntArray?,
        bounds2: IntArray?, userInfo: UserProfile
    ) {
        // The event is posted before, and regardless of, the operate-mode lookup below.
        if (userInfo.dailyFlagB) {
            EventBus.getDefault().post(BalanceUpdateEvent())
        }
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            var bounds3: IntArray? = null
            var bounds4: IntArray? = null
            // In modes 4 and 5, the ticket row shows nickname and userName with a red-pocket icon,
            // and the balance row shows experience. bounds3 is read from ivBalanceNum and bounds4
            // from ivTicketNum; the else branch swaps them.
            if (operateMode == 4 || operateMode == 5) {
                // Bounds arrays are read later as x, y, width, height by
                // startIvMoveTickectBalanceAni.
                bounds4 = ViewBounds.getBounds(ivTicketNum)
                bounds3 = ViewBounds.getBounds(ivBalanceNum)
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                tvTicketNum.text = userInfo.nickname.toString()
                tvTicketNumUnit.text = StringDecoder.decode("J1L7", "ZoEdbi4wMt38Mzvq")
                tvExpAdd.text = "+${userInfo.userName}"
                tvExpAddUnit.text = StringDecoder.decode("J1L7", "ZoEdbi4wMt38Mzvq")
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+${userInfo.awardExp}"
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode("J67L6", "YmDHw8EXEWo=")))
                // Shows the value before the award. For example, userExp 120 and awardExp 20 show
                // "100", which counts up to 120.
                tvBalanceNum.text = (userInfo.userExp - userInfo.awardExp).toString()
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""
                // Without an experience award, bounds3 is nulled so the first flying stream is
                // skipped.
                if (userInfo.awardExp > 0) {
                    showRewardAnimation(
                        llBalanceNum,
                        ivBalanceNum,
                        tvBalanceNum,
                        (userInfo.userExp - userInfo.awardExp).toString(),
                        userInfo.awardExp.toString(),
                        llBalanceAddTip,
                        ""
                    )
                } else {
                    bounds3 = null
                }
                if (userInfo.awardBalance > 0) {
                    // The counter starts at nickname − userName and counts up by userName, ending
                    // at the sum of the two, while awardBalance only decides whether it runs.
                    val reduceAmount =
                        BigDecimalUtils.formatDouble(
                            BigDecimalUtils.subtractToDecimal(userInfo.nickname, userInfo.userName).toDouble()
                        )
                    showRewardAnimation(
                        llTicketNum,
                        ivTicketNum,
                        tvTicketNum,
                        reduceAmount,
                        userInfo.userName,
                        llExpAddTip,
                        ""
                    )
                } else {
                    // Without a balance award, the second flying stream, whose red-pocket icons
                    // target ivTicketNum in this mode, is skipped.
                    bounds4 = null
                }
            } else {
                // Here the first stream, with ticket icons, targets ivTicketNum, and the second,
                // with red-pocket icons, targets ivBalanceNum.
                bounds3 = ViewBounds.getBounds(ivTicketNum)
                bounds4 = ViewBounds.getBounds(ivBalanceNum)
                tvBalanceNum.text = userInfo.nickname.toString()
                tvBalanceNumUnit.text = StringDecoder.decode("J1L7", "ZoEdbi4wMt38Mzvq")
                tvBalanceAdd.text = "+${userInfo.userName}"
                tvBalanceAddUnit.text = StringDecoder.decode("J1L7", "ZoEdbi4wMt38Mzvq")
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode("J11L6", "xMHpOmdckFA=")))
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                tvExpAdd.text = "+${userInfo.awardMovieTicket}"
                tvExpAddUnit.visibility = View.VISIBLE
                // Starts from the ticket count before the award, for example 7 − 2 = "5", which
                // counts up to 7.
                tvTicketNum.text = (userInfo.currMovieTicket - userInfo.awardMovieTicket).toString()
                tvTicketNumUnit.text = StringDecoder.decode("J1L7", "ZoEdbi4wMt38Mzvq")
                if (userInfo.awardMovieTicket > 0) {
                    showRewardAnimation(
                        llTicketNum,
                        ivTicketNum,
                        tvTicketNum,
                        (userInfo.currMovieTicket - userInfo.awardMovieTicket).toString(),
                        userInfo.awardMovieTicket.toString(),
                        llExpAddTip,
                        ""
                    )
                } else {
                    // Without a ticket award, the first flying stream is skipped.
                    bounds3 = null
                }
                if (userInfo.awardBalance > 0) {
                    // Same start value as the balance branch above: nickname − userName, counted
                    // up by userName.
                    val decreaseValue =
                        BigDecimalUtils.formatDouble((BigDecimalUtils.subtractToDecimal(userInfo.nickname, userInfo.userName)).toDouble())
                    showRewardAnimation(
                        llBalanceNum,
                        ivBalanceNum,
                        tvBalanceNum,
                        decreaseValue,
                        userInfo.userName,
                        llBalanceAddTip,
                        ""
                    )
                } else {
                    bounds4 = null
                }
            }
            viewGroup?.apply {
                // Clears icons left from the previous call, since the flown icons stay in
                // viewGroup at scale 0 after their sets end.
                removeAllViews()
                // Three waves at 0, 100 and 200 ms, so each active stream flies three copies of
                // its icon.
                startIvMoveTickectBalanceAni(bounds1, bounds2, bounds3, this, this, bounds4, 0)
                startIvMoveTickectBalanceAni(bounds1, bounds2, bounds3, this, this, bounds4, 100)
                startIvMoveTickectBalanceAni(bounds1, bounds2, bounds3, this, this, bounds4, 200)
            }
        }
    }

    /**
     * vp supplies only the context for new views, and viewGroup is their parent;
     * playBalanceAnimation passes the same group for both.
     */
    private fun startIvMoveTickectBalanceAni(
        ivBounds1: IntArray?, ivBounds2: IntArray?,
        bounds3: IntArray?, vp: ViewGroup,
        viewGroup: ViewGroup, bounds4: IntArray?, startDelayMillis: Long
    ) {
        if (ivBounds1 != null && bounds3 != null) {
            // The first stream asks for the operate mode again to pick its icon: experience in
            // modes 4 and 5, movie ticket otherwise.
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                val disappearView = ImageView(vp.context)
                // The flying icon starts at the source width and height, ivBounds1[2] by
                // ivBounds1[3].
                val layoutParams = FrameLayout.LayoutParams(ivBounds1[2], ivBounds1[3])
                disappearView.scaleType = ImageView.ScaleType.FIT_XY
                if (operateMode == 4 || operateMode == 5) {
                    disappearView.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    disappearView.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                viewGroup.addView(disappearView, layoutParams)

                val x = ivBounds1[0].toFloat()
                // Aligns the icon's centre with the target's centre. For source x 100, width 80
                // and target x 300, width 40: endX = 300 − (80 − 40)/2 = 280, so the centre lands
                // at 320, the target's centre.
                val endX =
                    bounds3[0].toFloat() - (ivBounds1[2] - bounds3[2]) / 2f
                val y = ivBounds1[1].toFloat()
                val endY =
                    bounds3[1].toFloat() - (ivBounds1[3] - bounds3[3]) / 2f

                // The position is set only through translation from the parent's top-left, so the
                // bounds act as offsets in viewGroup's coordinates.
                disappearView.translationX = x
                disappearView.translationY = y

                val animatorSet = AnimatorSet()
                val animators = arrayOfNulls<Animator>(3)

                val animatorX = ValueAnimator.ofFloat(x, endX)
                // X overshoots while Y is linear, so the icon curves past the target horizontally
                // before settling; the scale reaching 0 hides the icon at the end.
                animatorX.interpolator = OvershootInterpolator()
                animatorX.duration = 800
                animatorX.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    disappearView.translationX = value
                }
                animators[0] = animatorX

                val animatorY = ValueAnimator.ofFloat(y, endY)
                animatorY.interpolator = LinearInterpolator()
                animatorY.duration = 800
                animatorY.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    disappearView.translationY = value
                }
                animators[1] = animatorY

                val scaleAnimator = ValueAnimator.ofFloat(1f, 0f)
                scaleAnimator.interpolator = LinearInterpolator()
                scaleAnimator.duration = 800
                scaleAnimator.addUpdateListener { animation ->
                    val scale = animation.animatedValue as Float
                    disappearView.scaleX = scale
                    disappearView.scaleY = scale
                }
                animators[2] = scaleAnimator

                animatorSet.playTogether(*animators)
                // The per-wave delay staggers the three copies by 100 ms.
                animatorSet.startDelay = startDelayMillis

                animatorSet.start()
            }
        }

        // The second stream always uses the red-pocket icon and a 500 ms flight, and it doesn't
        // wait for the operate mode.
        if (ivBounds2 != null && bounds4 != null) {

            val disappearView = ImageView(vp.context)
            val layoutParams = FrameLayout.LayoutParams(ivBounds2[2], ivBounds2[3])
            disappearView.scaleType = ImageView.ScaleType.FIT_XY
            disappearView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            viewGroup.addView(disappearView, layoutParams)

            val x = ivBounds2[0].toFloat()
            val endX =
                bounds4[0].toFloat() - (ivBounds2[2] - bounds4[2]) / 2f
            val y = ivBounds2[1].toFloat()
            val endY =
                bounds4[1].toFloat() - (ivBounds2[3] - bounds4[3]) / 2f

            disappearView.translationX = x
            disappearView.translationY = y

            val animatorSet = AnimatorSet()
            val animators = arrayOfNulls<Animator>(3)

            val animatorX = ValueAnimator.ofFloat(x, endX)
            animatorX.interpolator = OvershootInterpolator()
            animatorX.duration = 500
            animatorX.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                disappearView.translationX = value
            }
            animators[0] = animatorX

            val animatorY = ValueAnimator.ofFloat(y, endY)
            animatorY.interpolator = LinearInterpolator()
            animatorY.duration = 500
            animatorY.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                disappearView.translationY = value
            }
            animators[1] = animatorY

            val scaleAnimator = ValueAnimator.ofFloat(1f, 0f)
            scaleAnimator.interpolator = LinearInterpolator()
            scaleAnimator.duration = 500
            scaleAnimator.addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                disappearView.scaleX = scale
                disappearView.scaleY = scale
            }
            animators[2] = scaleAnimator

            animatorSet.playTogether(*animators)
            animatorSet.startDelay = startDelayMillis

            animatorSet.start()
        }
    }

    override fun refresh() {

    }
}
