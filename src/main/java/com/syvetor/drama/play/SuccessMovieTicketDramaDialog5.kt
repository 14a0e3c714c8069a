/*
 * Shows a non-cancellable reward dialog that lays itself out in one of two modes, experience-only
 * or experience plus balance, and on exit reports where the ticket and red-pocket images sat on
 * screen. setupNavBar binds the views and wires the exit buttons, onStart picks the title, starts
 * the auto-close countdown and switches the visible groups once balance info loads, and onShow
 * captures view positions and may start the balance animation. Every exit path picks rectCallback,
 * then dismisses. updateTicketRects measures the positions again and passes them to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DimenUtil
import unnamed.PermissionDialog
import unnamed.StringDecoder

/**
 * desc   : 电影票奖励弹窗，展示获得的经验与余额
 * 关闭时把电影票和红包的位置回传给回调
 */
class SuccessMovieTicketDramaDialog5(activity: Activity) : PermissionDialog(activity) {

    private var titleView: ImageView? = null
    private var containerView: ViewGroup? = null
    private var overTitleView: ImageView? = null
    private var moveTicketView: ImageView? = null
    private var redPocketView: ImageView? = null
    private var moveTicket2View: ImageView? = null
    private var ticketTitleView: TextView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var expUnit2View: TextView? = null
    private var expNum2View: TextView? = null
    private var aniContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    private var goView: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var balanceDescView: TextView? = null
    /**
     * Window-space bounds as [x, y, width, height], or null when the view had no size at
     * measurement time.
     */
    private var ticketRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    /**
     * Kept so that a restarted countdown, the countdown's own last tick and updateTicketRects can
     * stop the running interval.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Chosen by the exit path: onConfirm for the close button and the countdown, onCancel for the
     * go button. It is called with redPocketRect first, then ticketRect.
     */
    private var rectCallback: ((redPocketRect: IntArray?, ticketRect: IntArray?) -> Unit)? =
        null

    /**
     * Resolved on first access, so the lookup runs against the inflated layout rather than at
     * construction.
     */
    private val expBalanceGroupLazy = lazy<Group?> { findViewById(R.id.g_exp_balance) }
    private val expBalanceGroup: Group? get() = expBalanceGroupLazy.value
    private val expGroupLazy = lazy<Group?> { findViewById(R.id.g_exp) }
    private val expGroup: Group? get() = expGroupLazy.value

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun setupNavBar() {
        super.setupNavBar()
        // With back and outside touches disabled, the dialog closes only through the close button,
        // the go button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        overTitleView = findViewById(R.id.iv_success_over_title)
        titleView = findViewById(R.id.iv_title)
        moveTicketView = findViewById(R.id.iv_move_tickect)
        moveTicket2View = findViewById(R.id.iv_move_tickect2)
        redPocketView = findViewById(R.id.iv_red_pocket)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2View = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleView = findViewById(R.id.tv_tickect_title)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setHidden(false)
        aniContainer = findViewById(R.id.fl_ani)
        goView = findViewById<TextView?>(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            // Unlike finishWithCallback, this path hands the base class's onCancel to
            // updateTicketRects. Hiding balanceView first stops it from showing while the dialog
            // closes.
            rectCallback = onCancel
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            finishWithCallback()
        }

        moveTicket2View?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onShow() {
        super.onShow()
        // This reads group visibility set by the loadBalanceInfo callback in onStart. If that
        // callback has not run yet, the groups still have their layout-file visibility.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.let {
                ticketRect = getViewRect(it)
            }
            redPocketView?.let {
                redPocketRect = getViewRect(it)
            }
        }
        // This runs after the block above, so in the balance mode ticketRect ends up as
        // moveTicket2View's bounds, or null if that view has no size.
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicket2View?.let {
                ticketRect = getViewRect(it)
            }
        }

        listener?.let {
            // The animation runs only when the listener's token matches a decoded constant and the
            // animation container exists, with whatever rects were just captured.
            if (it.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let { container ->
                    balanceView?.playBalanceAnimation(container, ticketRect, redPocketRect, it)
                }
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        listener?.let {
            // Only rewarded sessions show the auto-close label and start the countdown. Other
            // sessions remove the label from layout.
            if (it.rewardedFlag) {
                autoCloseTimeView?.let { view ->
                    view.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeView?.visibility = View.GONE
            }
            val dataCenter = DataCenter.getInstance()
            // The description is a decoded prefix plus the per-episode award times the episode
            // count, truncated by toInt(). For example, 0.35 × 3 = 1.05 shows "1".
            dataCenter.getEpisodeBalanceAward { awardBalance ->
                balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (awardBalance * it.profileConfig.totalEpisodes).toInt() + ""
            }
            // Coupon sessions take priority over rewarded ones for the title. Both the coupon case
            // and the plain case use the 205×40 title2 image with the over-title hidden.
            if (it.couponFlag) {
                titleView?.let { iv ->
                    iv.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_205)
                    iv.layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                    iv.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    iv.requestLayout()
                }
                val showAwardVersion = dataCenter.getWithdrawGuideVersion()
                // The go button text depends on the withdraw-guide version reported by DataCenter.
                if (UserUtil.isCode12(showAwardVersion)) {
                    goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                overTitleView?.visibility = View.INVISIBLE
            } else {
                // A rewarded session without a coupon gets the narrower 175×40 "over" title and
                // shows the over-title image.
                if (it.rewardedFlag) {
                    titleView?.let { iv ->
                        iv.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_175)
                        iv.layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                        iv.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                        iv.requestLayout()
                    }
                    goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    overTitleView?.visibility = View.VISIBLE
                } else {
                    titleView?.let { iv ->
                        iv.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_205)
                        iv.layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                        iv.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        iv.requestLayout()
                    }
                    goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    overTitleView?.visibility = View.INVISIBLE
                }
            }
            // The layout choice uses the listener's awardBalance, not the loaded info. A value of
            // zero or less gives the experience-only mode (expGroup and moveTicket2View); anything
            // above zero gives the experience-plus-balance mode (expBalanceGroup, moveTicketView,
            // redPocketView).
            dataCenter.loadBalanceInfo { info ->
                if (it.awardBalance <= 0.0) {
                    moveTicketView?.visibility = View.INVISIBLE
                    redPocketView?.visibility = View.INVISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE
                    ticketTitleView?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE
                    moveTicket2View?.visibility = View.VISIBLE
                    expNum2View?.visibility = View.VISIBLE
                    expUnit2View?.visibility = View.VISIBLE
                } else {
                    ticketTitleView?.visibility = View.INVISIBLE
                    moveTicket2View?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2View?.visibility = View.INVISIBLE
                    expUnit2View?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketView?.visibility = View.VISIBLE
                    redPocketView?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE
                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE
                }
                // The texts are filled in both modes, so each mode's views always carry current
                // values whichever group is showing.
                expNum2View?.text = "+${it.awardExp}"
                expNumView?.text = "+${it.userName}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumView?.text = "+${it.awardExp}"
                balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * 每秒刷新倒计时，3 秒后自动关闭
     */
    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        // The interval emits 0, 1, 2, 3 at one-second steps starting at once, so the label shows
        // 3, 2, 1, 0. At tick 3 the dialog closes about three seconds after start.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks are counted on the io scheduler but handled on the main thread, because
                // they touch views.
                autoCloseTimeView?.text = (3 - it).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (it >= 3) {
                    // Disposing first stops any further ticks from calling finishWithCallback
                    // again.
                    countdownDisposable?.dispose()
                    finishWithCallback()
                }
            }
    }

    /**
     * 返回 [x, y, 宽, 高]，未完成布局时返回 null
     */
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // A view that has not been laid out, or is GONE, has zero width or height. Returning null
        // then keeps callers from getting a bogus zero-size rect.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    private fun finishWithCallback() {
        // Sets the confirm callback before dismissing, so updateTicketRects has a callback ready
        // when it runs.
        rectCallback = onConfirm
        dismiss()
    }

    override fun updateTicketRects() {
        // Stops the countdown first, so it cannot fire finishWithCallback after this point.
        countdownDisposable?.dispose()
        // The measurement repeats onShow's steps because views may have moved or changed
        // visibility since the dialog was shown. The second block again overrides ticketRect with
        // moveTicket2View's bounds.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.let {
                ticketRect = getViewRect(it)
            }
            redPocketView?.let {
                redPocketRect = getViewRect(it)
            }
        }
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicket2View?.let {
                ticketRect = getViewRect(it)
            }
        }
        // Does nothing if no exit path has set a callback. The arguments are red pocket first,
        // then ticket.
        rectCallback?.invoke(redPocketRect, ticketRect)
        super.updateTicketRects()
    }
}
