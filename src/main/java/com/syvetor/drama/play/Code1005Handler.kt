/*
 * Receives a withdraw-guide code and, only when UserUtil.isCode1005 accepts it, asks CPOnSPage to
 * preload an ad for AdPlacementConfig.preloadPlacement() with the activity given at construction;
 * PauseStatusHandler uses it for pause status 1.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.AdPlacementConfig
import unnamed.StringDecoder

/**
 * 暂停时按提现引导状态预加载广告的回调处理器
 */
class Code1005Handler(private val activity: Activity) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (UserUtil.isCode1005(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdPlacementConfig.preloadPlacement()
            CPOnSPage.preload(activity, AdPlacementConfig.preloadPlacement())
        }
    }
}
