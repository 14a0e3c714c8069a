/*
 * Takes a boolean result and decides whether to open the inner buy page through the presenter's
 * new-user dialog; the test group opens it only when the flag is true, while every other user
 * always opens it.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager

/**
 * 购买页结果处理器
 */
class MainFlowBuyPageHandler internal constructor(private val presenter: DramaMainPresenter) :
    Function1<Boolean, Unit> {
    override fun invoke(needShowNewUserPage: Boolean) {
        // 测试组只在需要时跳转内购页
        if (UserGroupTestManager.instance.matchTestGroup()) {
            if (needShowNewUserPage) {
                presenter.newUserDialog?.goToInnerBuyPage(needShowNewUserPage)
            }
        } else {
            presenter.newUserDialog?.goToInnerBuyPage(needShowNewUserPage)
        }
    }
}
