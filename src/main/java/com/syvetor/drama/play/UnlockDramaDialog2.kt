/*
 * A non-cancelable unlock dialog that shows a balance amount and a doubled amount, and hands each
 * of its three buttons off to a caller-supplied Runnable. A click only records which callback is
 * pending and dismisses; callDismiss runs that callback after the base dismissal, so the action
 * fires as the dialog closes. show and show2 store the items and set the needIvNoWatchA mode
 * before showing. onStart reads that mode and the kpEcpm and jlEcpm values, which the caller must
 * set before showing, and fills the texts through DataCenter callbacks.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyler2
import unnamed.divideDoubles
import unnamed.divideStringsDefault
import unnamed.divideStringsScaled
import unnamed.formatNumberString

class UnlockDramaDialog2(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var episode: DramaItem.EpisodeItem? = null
    /**
     * True after show and false after show2; onStart uses it to choose which branch fills
     * tvBalanceNum and whether ivNoWatchA is visible.
     */
    private var needIvNoWatchA = true

    private val tvBalanceNum by lazy<TextView?> { findViewById(R.id.tv_balance_num) }
    private val tvDouble by lazy<TextView?> { findViewById(R.id.tv_double) }
    private val tvTitle by lazy<TextView?> { findViewById(R.id.tv_title) }
    private val tvTitleDesc by lazy<TextView?> { findViewById(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy<TextView?> { findViewById(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }

    /**
     * Runs the callback chosen by the last button click after the base dismissal, so the caller's
     * action starts only once the dialog is going away.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    /**
     * Pending action set by a click listener just before dismiss; while no button has been clicked
     * it stays null and callDismiss runs nothing.
     */
    private var runnable: Runnable? = null

    /**
     * 点击开通事件
     */
    var openRunnable: Runnable? = null

    /**
     * 点击双倍按钮事件
     */
    var doubleRunnable: Runnable? = null

    /**
     * 取消解锁事件
     */
    var closeRunnable: Runnable? = null
    private var dramaItem: DramaItem? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    /**
     * With back-press and outside-touch cancelling disabled, the dialog can be closed only through
     * its buttons, so each dismissal here goes through a listener that first picks a callback.
     */
    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The callback is assigned before dismiss so that callDismiss, reached through dismiss,
        // already sees the choice.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }

        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvTitleDesc?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        TextStyler2.applyGradient(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextStyler2.applyGradient(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * Read in onStart on every show; a value of zero or below counts as absent and triggers the
     * fallback from the DataCenter minimum.
     */
    var kpEcpm: Double = 0.0
    var jlEcpm: Double = 0.0

    @SuppressLint("")
    override fun onStart() {
        super.onStart()


        // All amount texts are written inside this callback, so they appear only once DataCenter
        // delivers the minimum value.
        DataCenter.instance.getMinEcpm { min ->
            if (needIvNoWatchA) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                var s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                // Without a kpEcpm value, the balance is derived from the minimum through
                // divideStringsDefault; otherwise kpEcpm goes through divideDoubles with 1000.0.
                // Either string is passed to dealShowFanli, whose result becomes the balance text.
                if (kpEcpm <= 0) {
                    DataCenter.instance.dealShowFanli(
                        min.divideStringsDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                    ) { money ->
                        tvBalanceNum?.text = money
                    }
                } else {
                    DataCenter.instance.dealShowFanli(
                        kpEcpm.divideDoubles(1000.0).toString()
                    ) { money ->
                        tvBalanceNum?.text = money
                    }
                }
            } else {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            var s =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
            // Without a jlEcpm value, tvDouble gets fixed decoded text, and in show2 mode the
            // balance falls back to the minimum-based amount, because the kpEcpm branch is skipped
            // in that mode.
            if (jlEcpm <= 0) {
                tvDouble?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (!needIvNoWatchA) {
                    DataCenter.instance.dealShowFanli(
                        min.divideStringsDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                    ) { money ->
                        tvBalanceNum?.text = money
                    }
                }
            } else {
                DataCenter.instance.dealShowFanli(
                    jlEcpm.divideDoubles(1000.0)
                        .toString()
                ) { money ->
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.text =
                            money.divideStringsScaled(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4)
                                .formatNumberString()
                    }
                    tvDouble?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + money + ""
                }
            }
        }
        // Set right away rather than in the callback; INVISIBLE keeps the image's layout space, so
        // the rest of the layout does not shift between the two modes.
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    fun show(dramaItem: DramaItem?, episode: DramaItem.EpisodeItem?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.EpisodeItem?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
