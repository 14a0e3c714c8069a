/*
 * Tip callback passed to the reward request; shows the new-user tip when a dialog exists.
 */
package com.syvetor.drama.main

import kotlin.jvm.internal.Lambda

internal class StartMainFlowLambda4Tip(
    private val presenter: DramaMainPresenter
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        presenter.`getNewUserDialog`()?.`showNewUserTip`(true)
    }
}
