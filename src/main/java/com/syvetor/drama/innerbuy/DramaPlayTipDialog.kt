/*
 * Shows a non-cancelable tip dialog whose content text holds two colored links with no underline.
 * One link opens the wallet page and the other opens the guide page. Tapping cancel or agree
 * dismisses the dialog and records the matching runnable that the caller supplied. callDismiss
 * then runs that runnable after the base class has finished dismissing. Callers assign
 * agreeRunnable and cancelRunnable before a button is tapped, and a null one means the button only
 * closes the dialog.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {

    // Chosen by the clicked button and run once the dialog has been dismissed
    private var runnable: Runnable? = null
    /**
     * These are caller hooks. The one that matches the tapped button is copied into runnable at
     * tap time, so changing them after a tap has no effect on that dismissal.
     */
    var agreeRunnable: Runnable? = null
    var cancelRunnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // The back key and outside taps cannot close the dialog, so the two buttons are the way a
        // runnable gets chosen.
        setCancelable(false)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        findViewById<TextView>(R.id.tv_title)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.apply {
            text = getVipAndSubscribeProtocolSpanB()
            // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod. The
            // transparent highlight color hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    /**
     * This class is nested rather than inner, so the span holds no reference to the dialog, and
     * the clicked view is ignored.
     */
    class FirstLinkSpan : ClickableSpan() {
        override fun onClick(view: View) {
            DramaRouterPath.instance.openWalletPage()
        }
    }

    class SecondLinkSpan : ClickableSpan() {
        override fun onClick(view: View) {
            DramaRouterPath.instance.openGuidePage()
        }
    }

    // Content text with two clickable, colored links without underline
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        // Span bounds are character offsets taken from the lengths of decoded strings. Each link
        // covers the text between the end of one prefix and the end of a longer one. setSpan
        // throws if an end lies before its start or past the end of the text.
        val stringBuilder = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val index1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val index2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        stringBuilder.setSpan(FirstLinkSpan(), index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            index1,
            index2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Color.parseColor throws IllegalArgumentException if the decoded color string cannot be
        // parsed.
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            index1,
            index2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val sindex1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val sindex2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        stringBuilder.setSpan(SecondLinkSpan(), sindex1, sindex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            sindex1,
            sindex2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            sindex1,
            sindex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

    /**
     * The base dismissal runs first, and then the runnable picked by the tapped button runs, if
     * there is one.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }
}
