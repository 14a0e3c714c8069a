/*
 * Builds SpannableString values in which one or two ranges of a decrypted text become clickable,
 * recolored and free of underline. Each builder decrypts the full text and lays three spans over
 * each range: a ClickableSpan subclass, then a NoUnderlineSpan, then a ForegroundColorSpan whose
 * color is parsed from another decrypted string. Tapping a range calls a DramaRouterPath method
 * and then reports the click through SensorsDataAutoTrackHelper.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecryptor

object DramaStringUtil {

    fun buildLinkedText(): SpannableString {
        val text = StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        )
        val spannableString = SpannableString(text)

        // Both offsets are lengths of separately decrypted strings, so the range runs from the
        // first length to the second; setSpan throws if the end is below the start or past the
        // text's end.
        val startIndex1 = StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        ).length
        val endIndex1 = StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        ).length
        // The no-underline span goes on after the clickable span over the same range, because
        // ClickableSpan's default drawing underlines the text.
        spannableString.setSpan(PrimaryLinkSpan(), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), startIndex1, endIndex1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException for a string it cannot read as a color,
        // which aborts the whole build.
        val linkColor1 = Color.parseColor(StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        ))
        // Added last over the range, so this color replaces the link color applied by the two
        // spans above.
        spannableString.setSpan(ForegroundColorSpan(linkColor1), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second range is built the same way but uses SecondaryLinkSpan, which opens the guide
        // page.
        val startIndex2 = StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        ).length
        val endIndex2 = StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        ).length
        spannableString.setSpan(SecondaryLinkSpan(), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), startIndex2, endIndex2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val linkColor2 = Color.parseColor(StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        ))
        spannableString.setSpan(ForegroundColorSpan(linkColor2), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * Unlike buildLinkedText, the range here is fixed, so the decrypted text must be at least 10
     * characters long or setSpan throws IndexOutOfBoundsException.
     */
    fun buildSingleLinkText(): SpannableString {
        val text = StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        )
        val spannableString = SpannableString(text)

        // The end is exclusive: offsets 2 and 10 cover the 8 characters at indices 2 through 9.
        val startIndex = 2
        val endIndex = 10
        spannableString.setSpan(SingleLinkSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // SpannableString text cannot change, so the differing INCLUSIVE and EXCLUSIVE flags never
        // come into play on insertion.
        spannableString.setSpan(NoUnderlineSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val linkColor = Color.parseColor(StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        ))
        spannableString.setSpan(ForegroundColorSpan(linkColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    fun buildTwoLinkText(): SpannableString {
        val text = StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        )
        val spannableString = SpannableString(text)

        // The first range covers indices 2 to 9 and the second 11 to 18, so index 10 stays plain;
        // the text needs at least 19 characters.
        val firstStartIndex = 2
        val firstEndIndex = 10
        spannableString.setSpan(FirstLinkSpan(), firstStartIndex, firstEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), firstStartIndex, firstEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val linkColor1 = Color.parseColor(StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        ))
        spannableString.setSpan(ForegroundColorSpan(linkColor1), firstStartIndex, firstEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val lastStartIndex = 11
        val lastEndIndex = 19
        spannableString.setSpan(LastLinkSpan(), lastStartIndex, lastEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), lastStartIndex, lastEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val linkColor2 = Color.parseColor(StringDecryptor.decrypt(
            byteArrayOf(),
            byteArrayOf()
        ))
        spannableString.setSpan(ForegroundColorSpan(linkColor2), lastStartIndex, lastEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * Opens the wallet page, then records the click on the tapped view for analytics.
     */
    class PrimaryLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openWalletPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Same click handling as PrimaryLinkSpan, but routes to the guide page.
     */
    class SecondaryLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openGuidePage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class SingleLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openWalletPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class FirstLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openWalletPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class LastLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openGuidePage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Overrides UnderlineSpan's drawing without calling super, so it never underlines; it sets the
     * paint to its link color and clears any underline a ClickableSpan set.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = textPaint.linkColor
            textPaint.isUnderlineText = false
        }
    }
}
