/*
 * Timeout action for the first-loading-view flow: flushes analytics, swaps the loading view for
 * the red pocket dialog, loads compare config for the activity under the AppConfig2 key with the
 * flag true, then asks the shared ACompareLoadCenter instance for two single fetches.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import kotlin.jvm.internal.Lambda
import unnamed.AnalyticsTracker2
import unnamed.AppConfig
import unnamed.AppConfig2

internal class StartMainFlowLambda5Done(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        AnalyticsTracker2.markReadyAndFlush()
        presenter.`getNewUserDialog`()?.`dismissNewUserRedPocketLoadingView`()
        presenter.`getNewUserDialog`()?.`showNewUserRedPocketDialog`(true)
        presenter.`loadCompareConfigFor`(
            activity,
            AppConfig2.getKey(),
            true
        )
        AppConfig.decode(byteArrayOf(), byteArrayOf())
        AppConfig.decode(byteArrayOf(), byteArrayOf())
        AppConfig.decode(byteArrayOf(), byteArrayOf())
        AppConfig.decode(byteArrayOf(), byteArrayOf())
        // Both fetches go through the same singleton with the same activity.
        ACompareLoadCenter.`Companion`.`getInstance`().`fetchSingle`(AppConfig.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.`Companion`.`getInstance`().`fetchSingle`(AppConfig.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
