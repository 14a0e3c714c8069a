/*
 * Starts the new-user query with a MainFlowBuyPageHandler only when no request is in progress;
 * otherwise it does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

/**
 * 是否新用户
 */
class MainFlowNewUserHandler internal constructor(private val presenter: DramaMainPresenter) :
    Function1<Boolean, Unit> {
    override fun invoke(isOnRequesting: Boolean) {
        if (!isOnRequesting) UserUtil.instance.isNewUser(MainFlowBuyPageHandler(presenter))
    }
}
