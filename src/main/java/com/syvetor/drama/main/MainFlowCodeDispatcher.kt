/*
 * Takes a success flag and an integer code and runs one branch chosen by the code: receiving the
 * award, loading an inner-screen ad with its result, timeout and timer handlers, a new-user check,
 * or a plain tip. The first two branches return, so the later checks run only when the earlier
 * ones do not match.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 根据code做不同的事情
 */
class MainFlowCodeDispatcher internal constructor(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function2<Boolean, Int, Unit> {
    override fun invoke(isSuccess: Boolean, code: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        // On success with code 1, redPocketFlag is cleared before receiveAward runs, and no other
        // branch is tried.
        if (isSuccess && UserUtil.instance.isCode1(code)) {
            // 如果是1,直接设置为false
            UserUtil.instance.redPocketFlag = false
            presenter.receiveAward()
            return
        }
        if (isSuccess && (UserUtil.instance.isCode5(code) || UserUtil.instance.isCode6(code) || UserUtil.instance.isCode8(
                code
            ))
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The ad flow waits until mainService is ready; the loading view and start time are
            // set before the ad load, and the timer gets its own finish handler.
            ComponentManager.instance.mainService.runWhenReady {
                presenter.newUserDialog?.showNewUserRedPocketLoadingView()
                presenter.setStartTime(System.currentTimeMillis())
                presenter.loadAndShowInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    MainFlowRedPocketResultHandler(
                        presenter,
                        activity
                    ),
                    MainFlowLoadingTimeoutHandler(presenter)
                )
                presenter.startAdTimer(MainFlowRedPocketFinishHandler(presenter, activity))
            }
            return
        }
        // Code 7 is checked whether or not isSuccess is true; any other code, including a failed
        // 1, 5, 6 or 8, ends with showNewUserTip(false).
        if (UserUtil.instance.isCode7(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.instance.isNewUser(MainFlowNewUserTipHandler(presenter))
        } else {
            presenter.newUserDialog?.showNewUserTip(false)
        }
    }
}
