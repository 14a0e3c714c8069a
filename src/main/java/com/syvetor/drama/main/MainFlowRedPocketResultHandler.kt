/*
 * Takes the boolean result of the inner-screen ad load that MainFlowCodeDispatcher registers it
 * for. Both branches first dismiss the loading view and end with the same two ACompareLoadCenter
 * fetches. They differ only in what is shown in between.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AppConfig2
import unnamed.StringDecoder

class MainFlowRedPocketResultHandler internal constructor(
    private val presenter: DramaMainPresenter, private val activity: Activity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // On success the new-user ad is shown directly with AppConfig2.newUserAdId, and no red
        // pocket dialog is opened here.
        if (success) {
            presenter.newUserDialog?.dismissNewUserRedPocketLoadingView()
            presenter.showNewUserAd(activity, AppConfig2.newUserAdId)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.fetchSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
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
}
