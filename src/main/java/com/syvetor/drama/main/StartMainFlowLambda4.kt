/*
 * On a successful two-argument callback, schedules a task through the main service that shows the
 * second loading view, stamps a request start time, requests the new-user reward with result and
 * tip callbacks, and registers a timeout action. StartMainFlowLambda4Result,
 * StartMainFlowLambda4Tip and StartMainFlowLambda4Done all share this presenter.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import kotlin.jvm.internal.Lambda
import unnamed.AppConfig

internal class StartMainFlowLambda4(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Lambda<Unit>(2), Function2<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, @Suppress("UNUSED_PARAMETER") code: Int) {
        if (success) {
            ComponentManager.getInstance().getMainService()
                .`runTask` {
                    presenter.`getNewUserDialog`()?.`showNewUserRedPocketLoadingView2`()
                    // Stamped immediately before the reward request is issued.
                    presenter.`setRequestStartTime`(System.currentTimeMillis())
                    presenter.`requestNewUserReward`(
                        activity,
                        AppConfig.decode(byteArrayOf(), byteArrayOf()),
                        StartMainFlowLambda4Result(presenter),
                        StartMainFlowLambda4Tip(presenter)
                    )
                    // Registered after the request starts; StartMainFlowLambda4Done ends like a
                    // failed result but also flushes analytics.
                    presenter.`setTimeoutAction`(StartMainFlowLambda4Done(presenter))
                }
        }
    }
}
