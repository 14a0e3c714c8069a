/*
 * Writes the incoming name into receiveAwardBean.userName and, through the main-thread runner,
 * hands the changed bean to the optional successCallback.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3 as RegisterBean3
import unnamed.ThreadHelper

class ReceiveAward2Callback(
    private val receiveAwardBean: RegisterBean3,
    private val successCallback: ((data: RegisterBean3) -> Unit)?
) :
    Function1<String, Unit> {
    override fun invoke(name: String) {
        receiveAwardBean.userName = name
        ThreadHelper.runOnMainThreadImmediately {
            successCallback?.invoke(
                receiveAwardBean
            )
        }
    }
}
