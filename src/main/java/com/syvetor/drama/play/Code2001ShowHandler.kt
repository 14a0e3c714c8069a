/*
 * Receives a withdraw-guide code and, only when UserUtil.isCode2001 accepts it, asks CPOnSPage to
 * preload an ad for the unlock placement rather than the preload placement, using the activity
 * given at construction.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.AdPlacementConfig
import unnamed.StringDecoder

/**
 * 按提现引导状态预加载解锁广告的回调处理器
 */
class Code2001ShowHandler(private val activity: Activity) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (UserUtil.isCode2001(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdPlacementConfig.unlockPlacement()
            CPOnSPage.preload(activity, AdPlacementConfig.unlockPlacement())
        }
    }
}
