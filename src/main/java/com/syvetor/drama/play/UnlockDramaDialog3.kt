/*
 * A modal dialog that offers to unlock a drama episode, shows reward amounts, and routes whichever
 * of its three buttons is tapped to a caller-supplied Runnable. Each button stores its matching
 * Runnable and dismisses; callDismiss then runs the stored one. onStart asks DataCenter for a
 * minimum ecpm and fills the balance and double-reward texts from jlEcpm and kpEcpm. show and
 * show2 differ only in needIvNoWatchA, which switches how the double-reward amount is formatted.
 * Callers set the ecpm fields and Runnables on the instance, then call one of the show methods.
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
import unnamed.BigDecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyler2

class UnlockDramaDialog3 constructor(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: DramaItem?=null
    private var episode: DramaItem.EpisodeItem?=null

    private var needIvNoWatchA = true
    /**
     * When positive, onStart divides this by 1000 for the balance amount: 2500.0 becomes 2.5
     * before going to dealShowFanli. Zero or below falls back to the minimum from DataCenter.
     */
    var jlEcpm = 0.0
    /**
     * Same scaling for the double-reward text; zero or below shows fixed text instead of an
     * amount.
     */
    var kpEcpm = 0.0


    // Set by the button that closed the dialog, run once it is dismissed
    private var runnable: Runnable?=null
    /**
     * These are read only when a button is tapped, so they can be assigned any time before the
     * tap.
     */
    var openRunnable: Runnable?=null
    var doubleRunnable: Runnable?=null
    var closeRunnable: Runnable?=null



    private val tvBalanceNum: TextView? by lazy { findViewById<TextView?>(R.id.tv_balance_num) }


    private val tvDouble: TextView? by lazy { findViewById<TextView?>(R.id.tv_double) }

    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_title_desc) }

    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }

    private val ivNoWatchA:ImageView? by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose: View? by lazy { findViewById<View>(R.id.iv_close) }

    /**
     * The stored Runnable is not cleared after it runs, so it stays until another button tap
     * replaces it.
     */
    override fun callDismiss() {
        super.callDismiss()
        if (runnable != null) {
            runnable?.run()
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }


    override fun init() {
        super.init()
        // With cancel and outside touches both off, only the three buttons close the dialog, so a
        // Runnable is always chosen before dismissal through the UI.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Assigning runnable before dismiss() matters: callDismiss reads it during dismissal.
        findViewById<View?>(R.id.iv_open)?.setOnClickListener{
            this.runnable = openRunnable
            this.dismiss()
        }

        findViewById<View?>(R.id.v_double_open)?.setOnClickListener{
            this.runnable = doubleRunnable
            this.dismiss()
        }

        ivClose?.setOnClickListener{
            this.runnable = closeRunnable
            this.dismiss()
        }

        if (tvTitle != null) {
            tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        if (tvTitleDesc != null) {
            tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        
        // Gradients are applied to the two amount labels here; their text is set later, in onStart
        // or just below.
        TextStyler2.applyGradient(tvBalanceNum,
               
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
               
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyler2.applyGradient(tvBalanceNumUnitRight,
               
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
               
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
       
        if (tvBalanceNumUnitRight != null) {
            tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // All amount texts are set inside this callback, so jlEcpm and kpEcpm are read when it
        // runs, not when show is called.
        DataCenter.getInstance().getMinEcpm() { min ->
            val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
            if (jlEcpm <= 0){
               
                DataCenter.getInstance().dealShowFanli(BigDecimalUtils.divideStringsDefault(min, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString(),
                    { showStr ->
                        tvBalanceNum?.setText(showStr)
                    })
            }else{
                // The same divide-by-1000 path is used for the double amount below.
                DataCenter.getInstance().dealShowFanli(BigDecimalUtils.divideDoubles(jlEcpm, 1000.0).toString(),
                    { showStr ->
                        tvBalanceNum?.setText(showStr)
                    })
            }


            if (!needIvNoWatchA){
               
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val desc2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
            if (kpEcpm <= 0){
                tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }else{
                DataCenter.getInstance().dealShowFanli(BigDecimalUtils.divideDoubles(kpEcpm, 1000.0).toString(),
                    { showStr ->
                        if (needIvNoWatchA){
                            tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showStr + "")
                        }else{
                            tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + BigDecimalUtils.formatNumberString(BigDecimalUtils.divideStringsScaled(showStr, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4)) + "")
                        }

                    })
            }
        }
        // Runs whatever the ecpm values are, outside the callback.
        ivNoWatchA?.visibility = View.INVISIBLE

    }

    /**
     * Resetting the flag on each call lets one instance be reused between show and show2.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.EpisodeItem?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = true
        super.show()
    }
    fun show2(dramaItem: DramaItem?, episode: DramaItem.EpisodeItem?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = false
        super.show()
    }

}
