/*
 * Hides the activity's loading indicator whatever Boolean value it receives.
 */
package com.syvetor.drama.play

class WatchKpUnlockCallback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        this.activity.hideLoading()
    }
}
