/*
 * Callback object with no arguments that hides the given activity's loading indicator.
 */
package com.syvetor.drama.play

class HideLoadingAction(private val activity: DramaPlayActivity) : (() -> Unit) {
    override fun invoke() {
        activity.hideLoading()
    }
}
