/*
 * Listens to a first ad step. On success it opens the unlock placement page with a ShowAdListener
 * that forwards later events to the wrapped controllerListener. On error it forwards the error
 * itself and schedules a new unlock preload on the main thread.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AdPlacementConfig
import unnamed.ThreadHelper

/**
 * 播放广告监听器，在广告播放成功后打开一个解锁广告页面，并将控制器事件转发给原始监听器。
 * 如果广告失败，会重新预加载解锁广告。
 */
class PlayAdListener(
    private val activity: Activity,
    private val controllerListener: CPOnSPage.ControllerListener,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.ControllerListener() {

    override fun onSuccess() {
        super.onSuccess()
        CPOnSPage.openPage(
            activity,
            AdPlacementConfig.unlockPlacement(),
            ShowAdListener(controllerListener, presenter, activity)
        )
    }

    override fun onError(message: String?) {
        super.onError(message)
        // The controller is copied before onError so the wrapped listener holds the same
        // controller as this one when it handles the error.
        controllerListener.controller = controller
        controllerListener.onError(message)
        ThreadHelper.runOnMainThreadImmediately {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
