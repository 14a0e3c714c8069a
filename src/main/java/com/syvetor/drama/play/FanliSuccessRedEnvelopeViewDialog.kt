/*
 * Shows a dialog that cannot be cancelled, showing an award amount and the user's accumulated
 * balance, then passes the red pocket's on-screen bounds to whichever callback the user picks.
 * Callers set awardNumber, closeRunnable and goRunnable before the dialog starts. init wires the
 * close and go buttons, and onStart fills in the amounts, with the total arriving asynchronously
 * from DataCenter balance info. Each button dismisses the dialog first and then invokes its
 * callback with bounds captured just before.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.BigDecimalUtils
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.ViewBounds

class FanliSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Views are resolved lazily on first access, so they should only be read after the layout from
     * getLayoutResource is in place; each is nullable and every use goes through a safe call.
     */
    private val ivRedPocket: View? by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    /**
     * 奖励数额
     */
    var awardNumber: String? = null
    /**
     * Receives the ViewBounds result for ivRedPocket, or null when that view is not found; it runs
     * after dismiss has already been called.
     */
    var closeRunnable: ((redPocketBounds: IntArray?) -> Unit)? = null
    var goRunnable: ((redPocketBounds: IntArray?) -> Unit)? = null


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        super.init()
        // Together these leave the close and go buttons as the only exits, because back presses
        // and outside touches do nothing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            val redPocketBounds = ivRedPocket?.let { ViewBounds.getBounds(it) }
            dismiss()
            this.closeRunnable?.invoke(redPocketBounds)

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener { view ->
            val redPocketBounds = ivRedPocket?.let { ViewBounds.getBounds(it) }
            dismiss()
            this.goRunnable?.invoke(redPocketBounds)

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // A null award leaves the layout's existing text in place; onStart reads awardNumber on
        // each start, so it must be set before showing.
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }

        //显示累计未提现金额到余额提现
        DataCenter.getInstance().loadBalanceInfo { data: UserInfo4.BalanceInfo ->
            tvTotalBalanceNum?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.showBalance + ""
            // The gap is what is still needed to reach the withdrawal minimum: withdrawMinMoney 10
            // and showBalance "3.5" give 6.5, which is formatted into the description, while a gap
            // of 0 or less clears the text.
            val gapVal = BigDecimalUtils.subtractToDecimal(
                data.withdrawMinMoney.toString(),
                data.showBalance
            ).toDouble()
            if (gapVal > 0.0) {
                tvTotalBalanceDesc?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + BigDecimalUtils.formatDouble(
                        gapVal
                    ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
