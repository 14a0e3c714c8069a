/*
 * Runs as the red-pocket answer for status code 1003. On a true flag it decodes four strings and
 * makes two fetchSingle requests on the shared ACompareLoadCenter for the held activity. On a
 * false flag it does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDramaAStep3(private val activity: Activity) : (Boolean, Int) -> Unit {
    override fun invoke(isShowTips: Boolean, status: Int) {
        if (isShowTips) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Two requests go out in sequence, each keyed by a newly decoded string.
            ACompareLoadCenter.getInstance().fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
