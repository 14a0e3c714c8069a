/*
 * Runs when the ad timer finishes. It ends the analytics session and swaps the loading view for
 * the red pocket dialog. It then loads the compare config for the new-user ad id and fetches two
 * entries through ACompareLoadCenter for the activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AnalyticsTracker2
import unnamed.AppConfig2
import unnamed.StringDecoder

class MainFlowRedPocketFinishHandler internal constructor(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function0<Unit> {
    override fun invoke() {
        AnalyticsTracker2.trackSessionEnd()
        // These dismiss, dialog and config steps match the failure branch of
        // MainFlowRedPocketResultHandler; keep both in step when changing either.
        presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
        presenter.newUserDialog?.showNewUserRedPocketDialog(true)
        presenter.loadCompareConfigFor(
            activity,
            AppConfig2.newUserAdId,
            true
        )
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.instance.fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.instance.fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
