/*
 * Handles the result of the first-loading-view reward request. Both branches hide the loading
 * view, load compare config for the activity under the AppConfig2 key, and trigger the same two
 * single fetches on the ACompareLoadCenter singleton.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import kotlin.jvm.internal.Lambda
import unnamed.AppConfig
import unnamed.AppConfig2

internal class StartMainFlowLambda5Result(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            presenter.`getNewUserDialog`()?.`dismissNewUserRedPocketLoadingView`()
            // On success the two-argument form is used, without the true flag.
            presenter.`loadCompareConfigFor`(
                activity,
                AppConfig2.getKey()
            )
            AppConfig.decode(byteArrayOf(), byteArrayOf())
            AppConfig.decode(byteArrayOf(), byteArrayOf())
            AppConfig.decode(byteArrayOf(), byteArrayOf())
            AppConfig.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.`Companion`.`getInstance`().`fetchSingle`(AppConfig.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.`Companion`.`getInstance`().`fetchSingle`(AppConfig.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            // Failure runs the same steps as StartMainFlowLambda5Done without the analytics flush:
            // the red pocket dialog is shown again and the config load gets true.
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
            // In both branches the fetches run only after the config load call.
            ACompareLoadCenter.`Companion`.`getInstance`().`fetchSingle`(AppConfig.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.`Companion`.`getInstance`().`fetchSingle`(AppConfig.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
