/*
 * Uses the same pause flow, but the cached ad is shown only when the code passes
 * UserUtil.isCode2001.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

internal class PauseAdCode2001Callback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        if (UserUtil.isCode2001(code)) {
            presenter.showCachedAOnPause(activity)
        }
    }
}
