/*
 * Shows the new-user red-pocket dialog through the main service's execute when value is true;
 * false does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

/**
 * 开始主流程弹窗回调
 */
class StartMainFlowDialogCallback(
    private val presenter: DramaMainPresenter
) : Function2<Boolean, Int, Unit> {

    override fun invoke(value: Boolean, from: Int) {
        if (value) {
            ComponentManager.getInstance().getMainService().execute {
                presenter.getNewUserDialog()?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
