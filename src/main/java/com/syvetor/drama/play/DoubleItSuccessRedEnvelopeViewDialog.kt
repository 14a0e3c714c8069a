/*
 * Shows a doubled-reward dialog that the back key or an outside touch cannot cancel. On start it
 * fills in the award amount from progressRedpackBean and the optional goTvText label. It then asks
 * DataCenter for balance info and shows the total balance and how far it is from the withdrawal
 * minimum. The close and go buttons each read the bounds of the red pocket view, dismiss the
 * dialog and pass those bounds to closeRunnable or goRunnable. Callers must set the public fields
 * before showing the dialog, because onStart reads them.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.ActivityRewardInfo
import unnamed.BigDecimalUtils
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * 双倍领取红包弹框
 */
class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context,R.style.drama_common_animation_dialog2) {

    /**
     * Its screen bounds are read on each button click and handed to the callbacks, or null is
     * passed when this view is not found.
     */
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    var progressRedpackBean: ActivityRewardInfo? = null
    var goTvText = ""
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // With both cancel paths turned off, the close and go buttons are the dialog's own way
        // out, and each one fires its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are captured before dismiss(), so they describe the pocket as it was
            // shown.
            val redViewBounds = ivRedPocket?.let { pocket -> ViewBounds.getBounds(pocket) }
            dismiss()
            closeRunnable?.invoke(redViewBounds)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val redViewBounds = ivRedPocket?.let { pocket -> ViewBounds.getBounds(pocket) }
            dismiss()
            goRunnable?.invoke(redViewBounds)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs after init, so a non-empty goTvText replaces the decoded label set there. An
        // empty value keeps that label.
        if (goTvText.isNotEmpty()) findViewById<TextView>(R.id.iv_go)?.let { it.text = goTvText }
        progressRedpackBean?.let { tvBalanceNum?.text = BigDecimalUtils.formatDouble(it.awardNumber).toString()}

        DataCenter.getInstance().loadBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance.toString()
            // Distance equals withdrawMinMoney minus showBalance. For example, a minimum of 30 and
            // a balance of 12.5 give 17.5, which is positive, so the formatted 17.5 is placed
            // between two decoded strings. At or above the minimum the description is cleared.
            val distanceWithdraw = BigDecimalUtils.subtractToDecimal(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            if (distanceWithdraw > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + BigDecimalUtils.formatDouble(distanceWithdraw) + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            } else {
                tvTotalBalanceDesc?.text = ""
            }

        }
    }
}
