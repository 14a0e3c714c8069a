/*
 * Handles the reward-request result: both outcomes hide the second loading view, and only a
 * failure also shows the new-user tip, as the timeout path in StartMainFlowLambda4Done does.
 */
package com.syvetor.drama.main

import kotlin.jvm.internal.Lambda

internal class StartMainFlowLambda4Result(
    private val presenter: DramaMainPresenter
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            presenter.`getNewUserDialog`()?.`dismissNewUserRedPocketLoadingView2`()
        } else {
            presenter.`getNewUserDialog`()?.`dismissNewUserRedPocketLoadingView2`()
            presenter.`getNewUserDialog`()?.`showNewUserTip`(true)
        }
    }
}
