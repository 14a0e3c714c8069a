/*
 * Sets the text of the view's freeGetTv by code: one decoded string for code 1004 and another for
 * every other code.
 */
package com.syvetor.drama.view

import android.widget.TextView
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class TitleTextUpdater(
    private val outer: NewUserTipView
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (UserUtil.isCode1004(p1)) {
            // The safe call skips the update when freeGetTvOf returns null.
            NewUserTipView.freeGetTvOf(outer)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            NewUserTipView.freeGetTvOf(outer)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
