/*
 * Timeout action for the second-loading-view flow: flushes analytics first, then hides that
 * loading view and shows the new-user tip.
 */
package com.syvetor.drama.main

import kotlin.jvm.internal.Lambda
import unnamed.AnalyticsTracker2

internal class StartMainFlowLambda4Done(
    private val presenter: DramaMainPresenter
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        AnalyticsTracker2.markReadyAndFlush()
        presenter.`getNewUserDialog`()?.`dismissNewUserRedPocketLoadingView2`()
        presenter.`getNewUserDialog`()?.`showNewUserTip`(true)
    }
}
