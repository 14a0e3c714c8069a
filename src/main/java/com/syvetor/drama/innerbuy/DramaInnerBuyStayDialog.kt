/*
 * Builds a cancelable dialog that shows a price, an expiry value and fixed decoded labels, and
 * reports the user's choice through four optional Runnable callbacks. Values passed to the setters
 * are cached in fields and also pushed to their views when those views exist. init binds the views
 * and then applies the cached values, so the setters work whether they are called before or after
 * the layout is bound. Close and cancel dismiss the dialog before running their callbacks. Sure
 * only runs the pay callback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {


    /**
     * These view references stay null until init binds them, so the safe calls in the setters do
     * nothing before then.
     */
    private var openNowPriceTv: TextView? = null

    private var titleDescTv: TextView? = null

    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null

    var onPayCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null
    var onShowCallback: Runnable? = null

    /**
     * Cached so that a value set before init is still shown once the layout is bound.
     */
    private var openNowPrice: String = ""

    private var expireTime: String = ""

    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.let {
            it.text = price
        }
    }

    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        // The description is left blank when expireTime equals this decoded constant and gets
        // decoded text otherwise. The same check is repeated inside init, so the two copies must
        // stay in sync.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime+""
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    /**
     * The view fields must be assigned before the cached values are applied further down, or the
     * safe calls would skip them.
     */
    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.title_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        findViewById<TextView>(R.id.sure_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        findViewById<TextView>(R.id.open_now_text_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        findViewById<TextView>(R.id.free_drama_num_desc)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        findViewById<TextView>(R.id.open_now_price_tv_unit)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // The let block returns the view, so the field holds it after its placeholder text is set.
        expireTimeTv = findViewById<TextView>(R.id.expire_time_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it
        }
        freeDramaNumTv = findViewById<TextView>(R.id.free_drama_num_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it
        }
        titleDescTv = findViewById<TextView>(R.id.title_desc_tv)
        openNowPriceTv = findViewById<TextView>(R.id.open_now_price_tv)

        // An empty expireTime keeps the placeholder text set above and leaves the description
        // unchanged.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        openNowPriceTv?.text = openNowPrice

        findViewById<View>(R.id.close_iv)?.run {
            this.setOnClickListener {
                dismiss()
                onCloseCallback?.run()
            }
        }

        // This handler does not dismiss the dialog, so the code that owns onPayCallback must close
        // it if needed.
        findViewById<View>(R.id.sure_tv)?.run {
            this.setOnClickListener {
                onPayCallback?.run()
            }
        }

        findViewById<TextView>(R.id.cancel_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it.setOnClickListener {
                dismiss()
                onLeaveCallback?.run()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun show() {
        super.show()
        // Runs only after super.show() returns.
        onShowCallback?.run()
    }
}
