/*
 * Runs as the isNewUser answer for any status outside 1001 to 1005. On a true flag it decodes two
 * strings and makes a single fetchSingle request on the shared ACompareLoadCenter for the held
 * activity. On a false flag it does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * Unlike the other steps, this one takes just a Boolean, matching what UserUtil.isNewUser passes.
 */
class PreLoadDramaAStep5(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isShowTips: Boolean) {
        if (isShowTips) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
