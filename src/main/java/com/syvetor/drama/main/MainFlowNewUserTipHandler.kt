/*
 * Shows the new-user tip only once the count has finished; on false it returns without touching
 * the dialog.
 */
package com.syvetor.drama.main

/**
 * 满足条件时显示新人提示
 */
class MainFlowNewUserTipHandler internal constructor(private val presenter: DramaMainPresenter) :
    Function1<Boolean, Unit> {
    override fun invoke(isCountFinish: Boolean) {
        if (!isCountFinish) return
        presenter.newUserDialog?.showNewUserTip(isCountFinish)
    }
}
