/*
 * A non-cancelable dialog offering a red-envelope reward. On start it fills the amount labels from
 * progressRedpackBean and starts an endless rotation; on stop it cancels that rotation. Each of
 * the three clickable views dismisses the dialog first and then invokes its matching callback. The
 * give-up path also captures the pocket image's bounds and passes them to giveUpRunnable. Callers
 * should set progressRedpackBean before the dialog starts, because onStart reads it.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.ActivityRewardInfo
import unnamed.BigDecimalUtils
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItRedEnvelopeViewDialog (context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val tvBalanceNum by lazy{ findViewById<TextView>(R.id.tv_balance_num) }
    private val ivRedPocket by lazy{ findViewById<View>(R.id.iv_red_pocket) }
    private val ivRedPack by lazy{ findViewById<View>(R.id.iv_red_pack_ani) }
    private val tvRedEnvelopeBottom by lazy{ findViewById<TextView>(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup by lazy{ findViewById<TextView>(R.id.give_up) }

    var watchVideoRunnable:(()->Unit)? = null
    var closeRunnable:(()->Unit)? = null
    /**
     * Receives the bounds from ViewBounds for the pocket view, or null when that view is not
     * found.
     */
    var giveUpRunnable:((IntArray?)->Unit)? = null
    var progressRedpackBean: ActivityRewardInfo? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside taps are ignored, so the dialog closes through its click
        // handlers or an explicit dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Makes one linear turn every 10 seconds and repeats forever (-1 means infinite). The
        // rotation follows the fraction, so 0.25 gives 90 degrees.
        val valueAnimator = ValueAnimator.ofFloat(0f, 360f)
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.setRepeatCount(-1)
        valueAnimator.duration = 10000
        valueAnimator.addUpdateListener {
            ivRedPack?.rotation =  it.animatedFraction * 360f
        }
        animator = valueAnimator
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
        tvGiveUup?.setOnClickListener {
            // The bounds are read before dismiss, while the dialog's views are still showing.
            val bounds = ivRedPocket?.let { pocketView ->
                ViewBounds.getBounds(
                    pocketView
                )
            }
            dismiss()
            giveUpRunnable?.invoke(bounds)
        }

    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let {
            // The last circleAward entry is the headline amount; for [0.5, 1.2] both labels show
            // the formatted 1.2. A null or empty list leaves these labels unchanged.
            if (it.achieveCondition.circleAward?.isNotEmpty() == true) {
                val doubleValue: Double =
                    it.achieveCondition.circleAward!![it.achieveCondition.circleAward!!.size - 1]
                val result = BigDecimalUtils.formatDouble(doubleValue)
                tvBalanceNum?.text = "+${result}"
                tvGiveUup?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${result}"
            }
            // Set whenever a bean exists, regardless of circleAward.
            tvRedEnvelopeBottom?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${BigDecimalUtils.formatDouble(it.awardNumber)}"
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the start in onStart, so the rotation runs only while the dialog is started.
        animator?.cancel()
    }

    private var animator: ValueAnimator ?= null
}
