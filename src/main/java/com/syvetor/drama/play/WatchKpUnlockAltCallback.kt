/*
 * Hides the activity's loading indicator, ignoring the Boolean result passed in.
 */
package com.syvetor.drama.play

class WatchKpUnlockAltCallback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        this.activity.hideLoading()
    }
}
