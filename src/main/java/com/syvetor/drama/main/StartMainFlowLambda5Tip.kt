/*
 * Tip callback: shows the red pocket dialog at once, then posts checkNewUserRedPocket through
 * ThreadHelper with a delay of 200, so the check runs later.
 */
package com.syvetor.drama.main

import kotlin.jvm.internal.Lambda
import unnamed.ThreadHelper

internal class StartMainFlowLambda5Tip(
    private val presenter: DramaMainPresenter
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        presenter.`getNewUserDialog`()?.`showNewUserRedPocketDialog`(true)
                    ThreadHelper.postDelayed({
                        presenter.`checkNewUserRedPocket`()
                    }, 200)
    }
}
