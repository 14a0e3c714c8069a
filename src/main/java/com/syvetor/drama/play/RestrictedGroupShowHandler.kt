/*
 * Preloads the unlock-placement ad through CPOnSPage only when presenter.isSupportedUserCode
 * accepts the guide code, otherwise doing nothing, using the presenter and activity given at
 * construction.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AdPlacementConfig
import unnamed.StringDecoder

/**
 * 预加载解锁广告时处理限制用户组的回调处理器
 */
class RestrictedGroupShowHandler(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (presenter.isSupportedUserCode(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdPlacementConfig.unlockPlacement()
            CPOnSPage.preload(activity, AdPlacementConfig.unlockPlacement())
        }
    }
}
