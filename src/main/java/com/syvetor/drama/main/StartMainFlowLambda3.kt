/*
 * Handles a two-argument result callback whose code is ignored: on success it asks the main
 * service to run a task that shows the new-user red pocket dialog.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import kotlin.jvm.internal.Lambda

internal class StartMainFlowLambda3(
    private val presenter: DramaMainPresenter
) : Lambda<Unit>(2), Function2<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, @Suppress("UNUSED_PARAMETER") code: Int) {
        if (success) {
            ComponentManager.getInstance().getMainService()
                .`runTask` {
                    // Nothing is shown when the presenter has no new-user dialog.
                    presenter.`getNewUserDialog`()?.`showNewUserRedPocketDialog`(true)
                }
        }
    }
}
