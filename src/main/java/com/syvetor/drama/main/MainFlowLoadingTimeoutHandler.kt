/*
 * Shows the new-user red pocket dialog at once, then posts a call to checkNewUserRedPocket that
 * runs 200 ms later.
 */
package com.syvetor.drama.main

import unnamed.ThreadHelper

/**
 * 显示新人红包弹窗，200ms后再次检查
 */
class MainFlowLoadingTimeoutHandler internal constructor(private val presenter: DramaMainPresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.newUserDialog?.showNewUserRedPocketDialog(true)
        ThreadHelper.postDelayed({
            presenter.checkNewUserRedPocket()
        }, 200)
    }
}
