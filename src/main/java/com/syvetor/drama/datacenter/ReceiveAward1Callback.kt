/*
 * Stores the received name as userName on the given bean, then, on the main thread, passes that
 * same bean to successCallback if one was supplied.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3 as RegisterBean3
import unnamed.ThreadHelper

class ReceiveAward1Callback(
    private val receiveAwardBean: RegisterBean3,
    private val successCallback: ((data: RegisterBean3) -> Unit)?
) :
    Function1<String, Unit> {
    override fun invoke(name: String) {
        val s = name
        receiveAwardBean.userName = s
        ThreadHelper.runOnMainThreadImmediately {
            successCallback?.invoke(
                receiveAwardBean
            )
        }
    }
}
