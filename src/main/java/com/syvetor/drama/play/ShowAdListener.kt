/*
 * Wraps another ControllerListener for the unlock page. Success, close and error are forwarded
 * after this listener's controller is copied onto the wrapped one, so that listener works with the
 * current controller. Both an error and a shown ad call presenter.preloadUnLockShowKPA on the main
 * thread so another unlock ad gets loaded.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.ThreadHelper

/**
 *  展示解锁广告监听器，将成功、取消、错误事件转发给 [controllerListener] 控制器，
 *  并在出错或展示时重新预加载解锁广告。
 */
class ShowAdListener(
    private val controllerListener: CPOnSPage.ControllerListener,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : CPOnSPage.ControllerListener() {

    override fun onSuccess() {
        super.onSuccess()
        controllerListener.controller = controller
        controllerListener.onSuccess()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        controllerListener.controller = controller
        controllerListener.onAdClosed()
    }

    override fun onError(message: String?) {
        super.onError(message)
        controllerListener.controller = controller
        controllerListener.onError(message)
        ThreadHelper.runOnMainThreadImmediately {
            presenter.preloadUnLockShowKPA(activity)
        }
    }

    /**
     * onAdShown is not forwarded; preloading here starts loading the next unlock ad while this one
     * is on screen.
     */
    override fun onAdShown() {
        super.onAdShown()
        ThreadHelper.runOnMainThreadImmediately {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
