/*
 * Pause-ad callback gated by the presenter: the cached ad appears only when isSupportedUserCode
 * accepts the received guide version.
 */
package com.syvetor.drama.play

import android.app.Activity

internal class PauseAdRestrictedCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(guideVersion: Int) {
        if (presenter.isSupportedUserCode(guideVersion)) {
            presenter.showCachedAOnPause(activity)
        }
    }
}
