/*
 * Shows a non-cancelable reward dialog whose title, button text and balance text depend on flags
 * read from the inherited listener model when the dialog starts. On show it measures the ticket
 * image and may start a balance animation toward it. Each button picks which inherited callback,
 * onCancel or onConfirm, goes into onFinishCallback before dismissing. updateTicketRects stops the
 * countdown, measures the ticket image again and passes both rectangles to the chosen callback
 * before calling the superclass.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DimenUtil
import unnamed.PermissionDialog
import unnamed.StringDecoder
import unnamed.UserInfo4

class SuccessMovieTicketDramaDialog3(activity: Activity) : PermissionDialog(activity) {

    private var container: ViewGroup? = null
    private var moveTicketImage: ImageView? = null
    private var overTitleImage: ImageView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var balanceDescView: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    private var goButton: TextView? = null
    private var startLocation: IntArray? = null
    private var endLocation: IntArray? = null
    /**
     * Whichever callback was assigned last is the one updateTicketRects invokes; it stays null
     * until a button or the countdown sets it.
     */
    private var onFinishCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var titleImage: ImageView? = null
    /**
     * Kept so that a new countdown or updateTicketRects can dispose the running interval, leaving
     * at most one active.
     */
    private var countdownDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun setupNavBar() {
        super.setupNavBar()
        // With both disabled, back and outside taps cannot close the dialog, so it closes only
        // through the buttons or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        expUnitView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setHidden(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Go button: picks the cancel callback, hides the balance view and dismisses; the
                // close button and countdown pick the confirm callback instead.
                this@SuccessMovieTicketDramaDialog3.onFinishCallback = this@SuccessMovieTicketDramaDialog3.onCancel
                balanceView?.visibility = View.INVISIBLE
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        findViewById<View>(R.id.iv_close)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                balanceView?.visibility = View.INVISIBLE
                // Close button: hides the balance view, then takes the same confirm path that the
                // countdown uses when it ends.
                finishCountdown()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    private fun finishCountdown() {
        this@SuccessMovieTicketDramaDialog3.onFinishCallback = this@SuccessMovieTicketDramaDialog3.onConfirm
        dismiss()
    }

    override fun updateTicketRects() {
        // Disposes first so the countdown cannot call finishCountdown after this point.
        countdownDisposable?.dispose()
        moveTicketImage?.let { endLocation = getViewBounds(it) }
        // endLocation was just measured, so the callback receives the ticket image's current
        // bounds, or null if it has no size yet.
        onFinishCallback?.invoke(startLocation, endLocation)
        super.updateTicketRects()
    }

    // x, y in the window, width and height of the view; null while it has no size
    private fun getViewBounds(view: View): IntArray? {
        val loc = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(loc)
            // For a view 120 by 80 pixels at window position (40, 300), this gives [40, 300, 120,
            // 80].
            IntArray(4) { if (it == 0) loc[0] else if (it == 1) loc[1] else if (it == 2) view.width else view.height }
        } else {
            null
        }
    }

    override fun onShow() {
        super.onShow()
        // Measured here so the balance animation has a target; if the image is not yet laid out
        // this is null.
        moveTicketImage?.let { endLocation = getViewBounds(it) }
        val model = listener
        if (model != null) {
            if (model.vipFlag) {
                val ani = aniContainer
                if (ani != null) {
                    balanceView?.playBalanceAnimation(ani, null, endLocation, model)
                }
            }
            // This check is separate from the vipFlag check, so a model that passes both starts
            // playBalanceAnimation twice.
            if (model.token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                val ani = aniContainer
                if (ani != null) {
                    balanceView?.playBalanceAnimation(ani, null, endLocation, model)
                }
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val model = listener
        if (model != null) {
            // The text is a decoded prefix plus totalEpisodes times the award, truncated by
            // toInt(); 80 episodes at 1.25 gives 100.
            DataCenter.getInstance().getEpisodeBalanceAward { value ->
                balanceDescView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (model.profileConfig.totalEpisodes * value).toInt())
            }
            // Rewarded models get the 175 dp wide title and a visible over-title image, while the
            // others get the 205 dp title and a hidden over-title image.
            if (model.rewardedFlag) {
                titleImage?.run {
                    layoutParams.width = DimenUtil.getPixelSize(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.getPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                overTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.run {
                    layoutParams.width = DimenUtil.getPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.getPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                if (model.vipFlag) {
                    goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                overTitleImage?.visibility = View.INVISIBLE
            }
            // The BalanceInfo argument is ignored; the callback only reveals the ticket and exp
            // views and fills them from the model.
            DataCenter.getInstance().loadBalanceInfo { _: UserInfo4.BalanceInfo ->
                moveTicketImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.setText("+" + model.userName)
                expUnitView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    // Counts down from three seconds and then closes the dialog
    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        // Ticks are produced on the io scheduler but handled on the main thread, so the TextView
        // updates are made from the main thread.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks 0, 1, 2 and 3 show 3, 2, 1 and 0 in turn.
                autoCloseTimeView?.setText((3 - it).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // On tick 3, about three seconds after start, the interval is disposed and the
                // dialog closes with the confirm callback.
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    finishCountdown()
                }
            }
    }
}
