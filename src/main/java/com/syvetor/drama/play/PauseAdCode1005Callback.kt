/*
 * Shows the presenter's cached ad on pause only when the given code passes UserUtil.isCode1005.
 * Other codes do nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 *  暂停时候看广告或者预加载
 */
internal class PauseAdCode1005Callback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (UserUtil.isCode1005(code)) {
            presenter.showCachedAOnPause(activity)
        }
    }
}
