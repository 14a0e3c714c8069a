/*
 * When value is true, shows a loading view, tries an interstitial ad and makes sure the new-user
 * red-pocket dialog ends up shown. All presenter work runs in a block passed to the main service's
 * execute. Every dialog access goes through getNewUserDialog, so a missing dialog is simply
 * skipped.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AnalyticsTracker2
import unnamed.StringDecoder

/**
 * 开始主流程回调
 * 显示插屏广告后，再显示新用户红包弹窗
 */
class StartMainFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function2<Boolean, Int, Unit> {

    override fun invoke(value: Boolean, from: Int) {
        if (value) {
            ComponentManager.getInstance().getMainService().execute {
                presenter.getNewUserDialog()?.showNewUserRedPocketLoadingView()
                // The start time is stored before the ad request begins, so it predates any ad
                // callback.
                presenter.setAdLoadStartTime(System.currentTimeMillis())

                presenter.loadAndShowInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    { show ->
                        if (show) {
                            presenter.getNewUserDialog()?.dismissNewUserRedPocketLoadingView()
                        } else {
                            presenter.getNewUserDialog()?.dismissNewUserRedPocketLoadingView()
                            presenter.getNewUserDialog()?.showNewUserRedPocketDialog(true)
                        }
                    },
                    {
                        presenter.getNewUserDialog()?.showNewUserRedPocketDialog(true)
                    })
                // Besides tracking the session end, the timer's action also closes the loading
                // view and shows the red-pocket dialog.
                presenter.startAdTimer {
                    AnalyticsTracker2.trackSessionEnd()
                    presenter.getNewUserDialog()?.dismissNewUserRedPocketLoadingView()
                    presenter.getNewUserDialog()?.showNewUserRedPocketDialog(true)
                }
            }
        }
    }
}
