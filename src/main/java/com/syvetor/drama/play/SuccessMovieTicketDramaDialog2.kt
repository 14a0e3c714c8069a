/*
 * Shows a non-cancelable result dialog after a drama episode. It switches between an
 * experience-only layout and an experience-plus-balance layout, picks one of three titles from the
 * listener's coupon and rewarded flags, and can close itself after a three-second countdown.
 * setupNavBar binds the views and click handlers, onStart fills in the content, and onShow and
 * updateTicketRects measure the window rects of the ticket and red-pocket images. The go button,
 * the close button and the countdown each pick onCancel or onConfirm as resultCallback before
 * dismissing. When updateTicketRects runs, it passes the measured rects to whichever callback was
 * chosen last.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.DimenUtil
import unnamed.PermissionDialog
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) : PermissionDialog(activity) {

    /**
     * Kept so the countdown can be stopped: it is disposed before a restart, on the final tick and
     * in updateTicketRects.
     */
    private var countdownDisposable: Disposable? = null
    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var ticketTitleText: TextView? = null
    private var successOverTitleImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var goText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    /**
     * Called with the red rect first and the ticket rect second, and only from updateTicketRects;
     * it stays null until a close path assigns it.
     */
    private var resultCallback: ((redRect: IntArray?, tickectRect: IntArray?) -> Unit)? = null
    private var balanceView: DramaBalanceView? = null
    private var mAniContainer: ViewGroup? = null
    /**
     * Each rect is [x, y, width, height] in window coordinates, or null when the view had no size
     * when measured.
     */
    private var tickectRect: IntArray? = null
    private var redRect: IntArray? = null
    /**
     * Resolved on first access, which happens in onStart, onShow or updateTicketRects, after the
     * layout views exist.
     */
    private val gExpBalanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private var moveTicket2Image: ImageView? = null
    private val gExpGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }
    private var expUnit2Text: TextView? = null
    private var expNum2Text: TextView? = null

    @SensorsDataInstrumented
    private fun onGoClick(view: View?) {
        // The go button reports through onCancel, while the close button and the countdown go
        // through dismissWithCallback and use onConfirm.
        resultCallback = onCancel
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Returns null for a view that has not been laid out, so callers get null instead of a
     * zero-size box. Example: a 120x80 view whose top-left corner is at window (40, 300) gives
     * [40, 300, 120, 80].
     */
    private fun getViewRect(view: View): IntArray? {
        val ints = IntArray(2)
        if (view.width <= 0 ||
            view.height <= 0
        ) {
            return null
        }
        view.getLocationInWindow(ints)
        return intArrayOf(ints[0], ints[1], view.width, view.height)
    }

    override fun onShow() {
        super.onShow()
        // Both images are measured only while the balance group is visible.
        if (gExpBalanceGroup != null && gExpBalanceGroup!!.visibility == View.VISIBLE) {
            moveTicketImage?.let { tickectRect = getViewRect(it) }
            redPocketImage?.let { redRect = getViewRect(it) }
        }
        // This runs after the block above, so when the balance group is visible,
        // moveTicket2Image's rect replaces the one just taken from moveTicketImage. An INVISIBLE
        // view keeps its size, so it still measures as non-null.
        if ((gExpBalanceGroup != null && gExpBalanceGroup!!.visibility == View.VISIBLE)
            || gExpGroup?.visibility == View.VISIBLE
        ) {
            var tickectImage = moveTicket2Image
            if (tickectImage != null) {
                tickectRect = getViewRect(tickectImage)
            }
        }

        // The balance animation plays only when couponFlag is set and the animation container
        // exists. The rects may still be null if layout has not finished.
        listener?.takeIf {
            it.couponFlag
        }?.let {
            mAniContainer?.let { container ->
                balanceView?.playBalanceAnimation(container, tickectRect, redRect, it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    /**
     * Binds every view and handler once. The other lifecycle methods assume these fields are set
     * and only null-check them.
     */
    override fun setupNavBar() {
        super.setupNavBar()

        // Back press and outside touches do not close the dialog, so it closes through the go
        // button, the close button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        this.container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text= StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setHidden(false)
        mAniContainer = findViewById(R.id.fl_ani)


        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener { view -> onGoClick(view) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view -> onCloseClick(view) }

        // Images are assigned in code here; moveTicket2Image and redPocketImage get the same
        // drawable.
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }


    /**
     * The countdown is disposed first so that a pending tick cannot dismiss the dialog again. The
     * rects are then re-measured with the same rules as onShow.
     */
    override fun updateTicketRects() {
        countdownDisposable?.dispose()
        if (gExpBalanceGroup != null && gExpBalanceGroup!!.visibility == View.VISIBLE) {
            moveTicketImage?.let { tickectRect = getViewRect(it) }
            redPocketImage?.let { redRect = getViewRect(it) }
        }
        if ((gExpBalanceGroup != null && gExpBalanceGroup!!.visibility == View.VISIBLE)
            || gExpGroup?.visibility == View.VISIBLE
        ) {
            var tickectImage = moveTicket2Image
            if (tickectImage != null) {
                tickectRect = getViewRect(tickectImage)
            }
        }
        // The callback runs before super.updateTicketRects(). If no close path has assigned it
        // yet, nothing is invoked.
        resultCallback?.invoke(redRect, tickectRect)
        super.updateTicketRects()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // With no listener, none of the content below is filled in and no countdown starts.
        listener?.let { listener ->
            if (listener.rewardedFlag) {
                autoCloseTimeText?.let {
                    it.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            var dataCenter = DataCenter.instance
            dataCenter.getEpisodeBalanceAward {
                // The product is truncated by toInt() when the award is fractional: for example,
                // 30 episodes times 0.55 gives 16.5, which shows as 16.
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener.profileConfig.totalEpisodes * it).toInt() + ""
            }
            // couponFlag is checked before rewardedFlag, so a coupon result never gets the
            // rewarded title. The coupon and default branches use the same 205x40 title, while the
            // rewarded branch uses a 175x40 title and shows the over-title image.
            if (listener.couponFlag) {
                titleImage?.run {
                    layoutParams.width = DimenUtil.dimenToPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.dimenToPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    // Needed because the existing layoutParams object is changed in place, which
                    // does not trigger a new layout by itself.
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.INVISIBLE
            } else if (listener.rewardedFlag) {
                titleImage?.run {
                    layoutParams.width = DimenUtil.dimenToPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.dimenToPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goText?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.run {
                    layoutParams.width = DimenUtil.dimenToPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.dimenToPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goText?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.INVISIBLE
            }
            // Zero and negative awardBalance both select the experience-only layout. A positive
            // balance shows the balance group and hides the second ticket set.
            DataCenter.instance.loadBalanceInfo {
                if (listener.awardBalance <= 0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    gExpBalanceGroup?.visibility = View.INVISIBLE

                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE
                    gExpGroup?.visibility = View.VISIBLE
                    moveTicket2Image?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicket2Image?.visibility = View.INVISIBLE
                    gExpGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE
                    gExpBalanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE

                }
                // These texts are set in both branches, whichever layout is visible, and
                // balanceNumText shows awardExp just like expNum2Text.
                expNum2Text?.text = "+${listener.awardExp}"
                expNumText?.text = "+${listener.userName}"
                expUnitText?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+${listener.awardExp}"
                balanceUnitText?.text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

    }

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()

        // interval emits 0 at once and then one value per second. It counts on the io scheduler
        // and delivers on the main thread, so the label updates are on the UI thread.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this.onCountdownTick(it)
            }
    }

    /**
     * countTime goes 0, 1, 2, 3, so the label reads 3, 2, 1, 0. On the tick where countTime is 3,
     * the subscription is disposed and the dialog closes, about three seconds after the start.
     */
    private fun onCountdownTick(countTime: Long) {
        autoCloseTimeText?.let {
            it.text = "${(3 - countTime)}${ StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        }
        if (countTime >= 3) {
            countdownDisposable?.dispose()
            dismissWithCallback()
        }
    }

    /**
     * Sets onConfirm as the result callback before dismissing, so a later updateTicketRects
     * reports through it.
     */
    private fun dismissWithCallback() {
        resultCallback = onConfirm
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View?) {
        // The balance view is hidden before the dialog closes through the confirm path.
        balanceView?.visibility = View.INVISIBLE
        dismissWithCallback()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
