/*
 * Shows a reward result dialog that neither the back key nor an outside tap can close, and picks
 * one of four layouts: ticket, ticket with balance, experience, or experience with balance.
 * setupNavBar binds the views, sets fixed labels and wires two buttons, each of which stores one
 * of the inherited callbacks in onResult before dismissing. onStart sets the title, then waits for
 * balance info and chooses the layout from the operate mode and whether awardBalance is positive.
 * updateTicketRects measures the icons belonging to the visible groups and hands their window
 * rectangles to onResult, so nothing is reported until a button press has set onResult.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.BigDecimalUtils
import unnamed.DimenUtil
import unnamed.PermissionDialog
import unnamed.StringDecoder

/**
 * listener, onCancel, onConfirm and the base updateTicketRects are not declared here and come
 * through PermissionDialog; every view field stays null until setupNavBar runs.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : PermissionDialog(activity) {
    private var container: ViewGroup? = null
    private var overTitle: ImageView? = null
    private var title: ImageView? = null
    private var moveTicket: ImageView? = null
    private var moveTicket2: ImageView? = null
    private var redPocket: ImageView? = null
    private var ticketNum: TextView? = null
    private var ticketNum2: TextView? = null
    private var ticketTitle2: TextView? = null
    private var ticketDesc2: TextView? = null
    private var expNum: TextView? = null
    private var expUnit: TextView? = null
    private var expUnit2: TextView? = null
    private var expNum2: TextView? = null
    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDesc: TextView? = null
    private var ticketTitle: TextView? = null
    private var ticketDesc: TextView? = null
    private var goButton: TextView? = null

    /**
     * Each holds [x, y, width, height] in window coordinates and is written only by
     * updateTicketRects; a value stays null if the matching view had no size when it was measured.
     */
    private var ticketRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    /**
     * Set by whichever button is pressed; while it is null, updateTicketRects reports nothing.
     */
    private var onResult: ((ticket: IntArray?, pocket: IntArray?) -> Unit)? = null

    /**
     * The lookup runs on first access and its result is cached, so reading these before the layout
     * is inflated would keep a null for good.
     */
    private val ticketBalanceGroup by lazy {
        findViewById<Group>(R.id.g_tickect_balance)
    }

    private val expBalanceGroup by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    private val expGroup by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    private val ticketGroup by lazy {
        findViewById<Group>(R.id.g_tickect)
    }

    /**
     * These wrappers only return the cached groups; all group reads and writes below go through
     * them.
     */
    private fun findTicketBalanceGroup(): Group? {
        return ticketBalanceGroup
    }

    private fun findTicketGroup(): Group? {
        return ticketGroup
    }

    private fun findExpGroup(): Group? {
        return expGroup
    }

    private fun findExpBalanceGroup(): Group? {
        return expBalanceGroup
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun setupNavBar() {
        super.setupNavBar()

        // Only the go and close buttons can end the dialog, so every normal dismissal sets
        // onResult first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)

        overTitle = findViewById(R.id.iv_success_over_title)
        title = findViewById(R.id.iv_title)
        moveTicket = findViewById(R.id.iv_move_tickect)
        moveTicket2 = findViewById(R.id.iv_move_tickect2)
        redPocket = findViewById(R.id.iv_red_pocket)
        ticketNum = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)
        ticketTitle2 = findViewById(R.id.tv_tickect_title2)
        // Fixed labels are decoded once here; onStart later rewrites goButton, expUnit and
        // balanceUnit but leaves the title and description labels alone.
        ticketTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketDesc2 = findViewById(R.id.tv_tickect_desc2)
        ticketDesc2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum = findViewById(R.id.tv_exp_num)
        expUnit = findViewById(R.id.tv_exp_unit)
        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2 = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDesc = findViewById(R.id.tv_balance_desc)
        ticketDesc = findViewById(R.id.tv_tickect_desc)
        ticketDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitle = findViewById(R.id.tv_tickect_title)
        ticketTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // onResult is assigned before dismiss, so it is ready by the time the rects are reported.
        goButton?.setOnClickListener {
            onResult = onCancel
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onResult = onConfirm
            dismiss()
        }

        // In modes 4 and 5 the images swap: moveTicket2 and redPocket show the exp image,
        // moveTicket shows the red pocket image, and both top margins use gz_dp_100 instead of
        // gz_dp_88.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 4 || it == 5) {
                moveTicket2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocket?.setImageResource(R.drawable.hh_drama_detail_exp)

                moveTicket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTicket?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_100)
                (redPocket?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_100)

            } else {
                moveTicket2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicket?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTicket?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_88)
                (redPocket?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_88)

            }
        }


    }

    override fun updateTicketRects() {

        // Either balance layout shows moveTicket and redPocket, so both are measured. When only
        // the plain ticket group is visible, neither check matches and both rects keep whatever
        // they held before.
        if (findTicketBalanceGroup()?.visibility == View.VISIBLE || findExpBalanceGroup()?.visibility == View.VISIBLE) {
            moveTicket?.let {
                ticketRect = getViewRect(it)
            }
            redPocket?.let {
                redPocketRect = getViewRect(it)
            }
        }
        // expBalanceGroup also passes this check, so in that layout moveTicket2's rect replaces
        // the one just taken from moveTicket.
        if (findExpBalanceGroup()?.visibility == View.VISIBLE || findExpGroup()?.visibility == View.VISIBLE) {
            moveTicket2?.let {
                ticketRect = getViewRect(it)
            }
        }
        // In modes 4 and 5 the two rects are passed in reverse order, which matches the image swap
        // in setupNavBar. The base updateTicketRects runs inside this callback, after onResult.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 4 || it == 5) {
                onResult?.invoke(redPocketRect, ticketRect)
            } else {
                onResult?.invoke(ticketRect, redPocketRect)
            }
            super.updateTicketRects()

        }
    }

    // Returns [x, y, width, height] in window coordinates, or null if the view has no size yet.
    private fun getViewRect(view: View): IntArray? {
        // Only two slots are needed, because getLocationInWindow writes only x and y.
        val rect = IntArray(2)

        // A view that has not been laid out reports a width of 0. The null returned then is stored
        // by the caller and replaces any earlier rect.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(rect)
            return intArrayOf(rect[0], rect[1], view.width, view.height)
        }


        return null
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // Without a listener the dialog keeps its layout defaults and never loads balance info.
        val listener = listener ?: return
        // In the rewarded case the title is a fixed 175 by 40 image and overTitle is shown.
        // Otherwise the title is 40 high and its width depends on the mode, and overTitle is
        // INVISIBLE, so it still takes up its space.
        if (listener.rewardedFlag) {
            title?.let {
                it.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                it.requestLayout()
            }
            title?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
            // The button label differs between the rewarded case here and the other case below.
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitle?.visibility = View.VISIBLE
        } else {
            OperateModeUtil.getInstance().getOperateMode { mode ->
                title?.let {
                    it.layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)

                    if (mode == 4 || mode == 5) {
                        it.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_205)
                        title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    } else {
                        it.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_142)
                        title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                    }

                    it.requestLayout()
                }
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitle?.visibility = View.INVISIBLE
        }


        // The layout is chosen only after balance info arrives, so the views show their XML
        // defaults until then. The outcome here decides which rects updateTicketRects can measure.
        DataCenter.getInstance().loadBalanceInfo { info ->


            OperateModeUtil.getInstance().getOperateMode {
                // Four outcomes. Mode 4 or 5 with awardBalance at or below 0.0 shows only the exp
                // group. Mode 4 or 5 with a positive awardBalance shows the exp-balance group. Any
                // other mode with no balance shows the ticket group, and with a balance it shows
                // the ticket-balance group.
                if (it == 4 || it == 5) {

                    // A value of exactly 0.0 counts as no balance, so 0.0 leads to the exp-only
                    // layout.
                    if (listener.awardBalance <= 0.0) {
                        // The group and each of its member views are set one by one, so a state
                        // left by an earlier onStart is overwritten.
                        findTicketBalanceGroup()?.visibility = View.INVISIBLE
                        moveTicket?.visibility = View.INVISIBLE
                        redPocket?.visibility = View.INVISIBLE
                        balanceNum?.visibility = View.INVISIBLE
                        balanceUnit?.visibility = View.INVISIBLE
                        ticketTitle?.visibility = View.INVISIBLE
                        ticketNum?.visibility = View.INVISIBLE
                        balanceDesc?.visibility = View.INVISIBLE
                        ticketDesc?.visibility = View.INVISIBLE

                        findExpBalanceGroup()?.visibility = View.INVISIBLE
                        expUnit?.visibility = View.INVISIBLE
                        expNum?.visibility = View.INVISIBLE

                        findTicketGroup()?.visibility = View.INVISIBLE
                        ticketNum2?.visibility = View.INVISIBLE
                        ticketTitle2?.visibility = View.INVISIBLE
                        ticketDesc2?.visibility = View.INVISIBLE

                        findExpGroup()?.visibility = View.VISIBLE
                        moveTicket2?.visibility = View.VISIBLE
                        expNum2?.visibility = View.VISIBLE
                        expUnit2?.visibility = View.VISIBLE

                    } else {
                        findTicketBalanceGroup()?.visibility = View.INVISIBLE
                        ticketTitle?.visibility = View.INVISIBLE
                        ticketNum?.visibility = View.INVISIBLE
                        balanceDesc?.visibility = View.INVISIBLE
                        ticketDesc?.visibility = View.INVISIBLE

                        findTicketGroup()?.visibility = View.INVISIBLE
                        moveTicket2?.visibility = View.INVISIBLE
                        ticketNum2?.visibility = View.INVISIBLE
                        ticketTitle2?.visibility = View.INVISIBLE
                        ticketDesc2?.visibility = View.INVISIBLE
                        findExpGroup()?.visibility = View.INVISIBLE
                        expNum2?.visibility = View.INVISIBLE
                        expUnit2?.visibility = View.INVISIBLE

                        findExpBalanceGroup()?.visibility = View.VISIBLE
                        moveTicket?.visibility = View.VISIBLE
                        redPocket?.visibility = View.VISIBLE
                        balanceNum?.visibility = View.VISIBLE
                        balanceUnit?.visibility = View.VISIBLE
                        expUnit?.visibility = View.VISIBLE
                        expNum?.visibility = View.VISIBLE
                    }

                    // In these modes expNum2 and balanceNum both show awardExp with a plus sign in
                    // front, while expNum shows userName.
                    expNum2?.text = "+${listener.awardExp}"
                    expNum?.text = "+${listener.userName}"
                    // The unit labels are set again here, replacing the text given in setupNavBar.
                    expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceNum?.text = "+${listener.awardExp}"
                    balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                } else {
                    if (listener.awardBalance <= 0.0) {
                        findTicketBalanceGroup()?.visibility = View.INVISIBLE
                        moveTicket?.visibility = View.INVISIBLE
                        redPocket?.visibility = View.INVISIBLE
                        balanceNum?.visibility = View.INVISIBLE
                        balanceUnit?.visibility = View.INVISIBLE
                        ticketTitle?.visibility = View.INVISIBLE
                        ticketNum?.visibility = View.INVISIBLE
                        balanceDesc?.visibility = View.INVISIBLE
                        ticketDesc?.visibility = View.INVISIBLE

                        findExpBalanceGroup()?.visibility = View.INVISIBLE
                        expUnit?.visibility = View.INVISIBLE
                        expNum?.visibility = View.INVISIBLE
                        findExpGroup()?.visibility = View.INVISIBLE
                        expNum2?.visibility = View.INVISIBLE
                        expUnit2?.visibility = View.INVISIBLE

                        findTicketGroup()?.visibility = View.VISIBLE
                        moveTicket2?.visibility = View.VISIBLE
                        ticketNum2?.visibility = View.VISIBLE
                        ticketTitle2?.visibility = View.VISIBLE
                        ticketDesc2?.visibility = View.VISIBLE
                    } else {
                        findTicketGroup()?.visibility = View.INVISIBLE
                        moveTicket2?.visibility = View.INVISIBLE
                        ticketNum2?.visibility = View.INVISIBLE
                        ticketTitle2?.visibility = View.INVISIBLE
                        ticketDesc2?.visibility = View.INVISIBLE
                        findExpGroup()?.visibility = View.INVISIBLE
                        expNum2?.visibility = View.INVISIBLE
                        expUnit2?.visibility = View.INVISIBLE
                        findExpBalanceGroup()?.visibility = View.INVISIBLE
                        expUnit?.visibility = View.INVISIBLE
                        expNum?.visibility = View.INVISIBLE

                        findTicketBalanceGroup()?.visibility = View.VISIBLE
                        moveTicket?.visibility = View.VISIBLE
                        redPocket?.visibility = View.VISIBLE
                        balanceNum?.visibility = View.VISIBLE
                        balanceUnit?.visibility = View.VISIBLE
                        ticketTitle?.visibility = View.VISIBLE
                        ticketNum?.visibility = View.VISIBLE
                        balanceDesc?.visibility = View.VISIBLE
                        ticketDesc?.visibility = View.VISIBLE
                    }
                    // The ticket counts have no plus sign, unlike balanceNum below.
                    ticketNum?.text = "${listener.awardMovieTicket}"
                    ticketNum2?.text = "${listener.awardMovieTicket}"
                    balanceNum?.text = "+${listener.userName}"
                    balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // need is withdrawMinMoney minus balance, computed with BigDecimalUtils. For
                    // example, a minimum of 10.0 and a balance of 3.5 give 6.5, which is shown
                    // between two fixed text pieces.
                    val need = BigDecimalUtils.subtractDoubles(info.withdrawMinMoney, listener.balance)
                    if (need > 0.0) {
                        balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + need +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        // When the balance already meets the minimum, need is 0 or less and the
                        // description is cleared.
                        balanceDesc?.text = ""
                    }
                }
            }


        }
    }
}
