/*
 * Shows a dialog offering to unlock a drama episode, with open, close and member buttons and an
 * optional countdown that opens it automatically. Callers set the callbacks and flags, then call
 * show(dramaItem, episode, style), which stores the data and style, shows the dialog and then
 * decides whether to start the countdown. The style picks one of four layouts and the fixed texts
 * set in init. Every exit path first stores a callback in runnable; callDismiss disposes the
 * countdown and then runs whichever callback was stored last.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * Open, close, timeout and back-press callbacks are never run directly; each is copied into
 * runnable and runs only when callDismiss runs.
 */
class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity,R.style.drama_common_animation_dialog2) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    private var dramaItem: DramaItem? = null //剧集信息
    private var episode: DramaItem.EpisodeItem? = null //集数信息
    /**
     * When null, onStart leaves the money view alone; when empty, a fixed text is shown instead of
     * an amount.
     */
    var addBalance: String? = null
    /**
     * Values 2, 3 and 4 pick variant layouts and texts; any other value falls back to the default
     * layout.
     */
    private var style: Int = 1
    /**
     * Only the last assignment counts, because callDismiss runs just this one reference.
     */
    private var runnable: Runnable? = null //弹窗消失后运行的逻辑
    private var openTimberDisposable: Disposable? = null //开启倒计时Disposable
    private var isEnableStartOpenTimber = false//是否启用开启倒计时
    /**
     * Stays 0 unless the ad config supplies a value, and 0 keeps the countdown hidden.
     */
    private var countDownTotalSecond = 0.0//倒计时总秒数
    /**
     * While true, each tick is skipped without advancing countDownSecond, so the remaining time
     * holds; the interval itself keeps emitting.
     */
    private var pauseOpenCountDown = false //暂停倒计时
    var backPressedRunnable: Runnable? = null //重写返回事件
    private var countDownSecond = 0.0 //倒计时数
    var openTimeOutRunnable: Runnable? = null //打开弹窗超时任务
    /**
     * Read only in init, so it must be set before init runs.
     */
    var enableBackPressedCancel = false //是否启用返回事件


    /**
     * Must be called before show(...), because checkStartOpenTimber reads the flag right after the
     * dialog is shown.
     */
    fun enableStartOpenTimber(enable: Boolean){
        isEnableStartOpenTimber = enable
    }

    override fun callDismiss() {
        // The timer is disposed before the callback runs, so a late tick cannot call dismiss a
        // second time.
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    fun checkStartOpenTimber(){
        if(isEnableStartOpenTimber){
            DataCenter.getInstance().getFastAdConfig{
                // A null config keeps the previous total, which is 0 on first use.
                if (it != null) {
                    countDownTotalSecond = it.redPacketAutoOpenSec
                }
                if(countDownTotalSecond > 0){
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        // The full number of seconds appears at once; the first decrement only
                        // shows after one second.
                        text = "${countDownTotalSecond.toInt()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        startOpenTimber()
                    }
                }else{
                    timberTv?.apply {
                        visibility = View.GONE
                    }
                }
            }
        }else{
            timberTv?.apply {
                visibility = View.GONE
            }
        }
    }

    private fun startOpenTimber(){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Resetting the counter makes a new start count from the full total again.
        countDownSecond = 0.0
        // The first tick arrives after one second, and ticks are delivered on the main thread so
        // the views can be changed.
        openTimberDisposable = Observable.interval(1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if(!pauseOpenCountDown){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val countMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                // With a total of 5, ticks show 4, 3, 2, 1 and then 0, and the fifth tick
                // dismisses. With 3.5 the values 2.5, 1.5 and 0.5 truncate to 2, 1 and 0, so it
                // ends on the third tick.
                val remainderSecond = (countDownTotalSecond - 1 - countDownSecond).toInt()
                timberTv?.apply {
                    text = "${remainderSecond}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                }
                if(remainderSecond <= 0){
                    //倒计时完成，自动触发开启操作
                    openTimberDisposable?.dispose()
                    // Auto-open runs openTimeOutRunnable, not openRunnable, so callers can tell a
                    // timeout from a tap.
                    runnable = openTimeOutRunnable
                    dismiss()
                }else{
                    countDownSecond ++
                }
            }
        }
    }

    override fun getLayoutResource(): Int {
        return when(style){
            2 -> R.layout.gz_drama_un_lock_drama_dialog2
            3 -> R.layout.gz_drama_un_lock_drama_dialog3
            4 -> R.layout.gz_drama_un_lock_drama_dialog4
            else -> R.layout.gz_drama_un_lock_drama_dialog
        }
    }

    /**
     * Lazy lookups keep their first result, so they must first be read after the layout is
     * inflated. Ids missing from a variant layout give null, which the ?.apply calls skip.
     */
    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }

    private val tvSubTitle by lazy {
        findViewById<TextView>(R.id.tv_sub_title)
    }

    private val tvUnlockitle by lazy {
        findViewById<TextView>(R.id.tv_unlock_title)
    }

    private val tvTitleContent by lazy {
        findViewById<TextView>(R.id.tv_title_content)
    }

    private val ivLottieAnimationView by lazy {
        findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view)
    }

    //快速开启倒计时
    private val timberTv by lazy {
        findViewById<TextView>(R.id.timber_tv)
    }

    //可领取金钱
    private val canGetMoneyTv by lazy {
        findViewById<TextView>(R.id.tv_can_get_money)
    }

    private val tvUnlockTitle1 by lazy {
        findViewById<TextView>(R.id.tv_unlock_title1)
    }

    private val tvUnlockTitle2 by lazy {
        findViewById<TextView>(R.id.tv_unlock_title2)
    }

    override fun init() {
        super.init()
        // Back cancels only when enableBackPressedCancel is set, and touches outside the dialog
        // never cancel it.
        if(enableBackPressedCancel){
            setCancelable(true)
        }else{
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        when (style) {
            2 -> {
                tvUnlockTitle1?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvUnlockTitle2?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                tvSubTitle?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            3 -> {
                tvUnlockTitle1?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvUnlockTitle2?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            4 -> {
                tvTitle?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvSubTitle?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            else -> {
                tvUnlockTitle1?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvUnlockTitle2?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                tvSubTitle?.apply {
                    text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }

        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            //open
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            //close
            runnable = closeRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            //解锁会员
            runnable = null
            gotoMemberRunnable?.run()
        }
        // The ticket count fills in whenever the data center calls back, which may be after the
        // dialog is already visible.
        DataCenter.getInstance().getGlobalAdAwardTicket {
            tvUnlockitle?.apply {
                text = it.toString()
            }
        }
    }

    override fun onBackPressed() {
        // The callback is stored even when the dialog is not cancelable, so it runs at the next
        // dismiss unless a button replaces it.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var tempDramaId = dramaItem?.dramaId
        // Ids longer than 8 characters keep their first 7 characters plus a suffix; an id of
        // exactly 8 characters is shown whole.
        if (!tempDramaId.isNullOrEmpty() && tempDramaId.length > 8) {
            tempDramaId = tempDramaId.substring(0,7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        var tempGetBalance = addBalance
        tempGetBalance?.let {
            if(it == ""){
                tempGetBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                tempGetBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // The text is parsed as HTML, so markup in the composed string is rendered.
            canGetMoneyTv?.text = Html.fromHtml(tempGetBalance)
            canGetMoneyTv?.visibility = View.VISIBLE
        }

        tvTitleContent?.apply {
            // A null id or episode name prints as the word null in this template.
            text = "${tempDramaId} ${episode?.episodeName}"
        }
    }

    /**
     * Only sets the pause flag, and the interval keeps running.
     */
    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val pausedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    /**
     * Clearing the flag lets the next tick continue from the unchanged countDownSecond.
     */
    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val resumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun show(dramaItem: DramaItem?, episode: DramaItem.EpisodeItem?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        // Style is assigned before show() so that any layout lookup made while showing sees it;
        // the countdown check comes after show() so the timer view can exist.
        this.style = style
        show()
        checkStartOpenTimber()
    }
}
