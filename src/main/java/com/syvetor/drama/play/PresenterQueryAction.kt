/*
 * Callback with no arguments that asks the activity's presenter to query the earn-progress red
 * envelope.
 */
package com.syvetor.drama.play

class PresenterQueryAction(private val activity: DramaPlayActivity) : (() -> Unit) {
    override fun invoke() {
        activity.presenter.queryEarnProgressRedEnvelope()
    }
}
