/*
 * Adapts a bind-info callback into a refresh of the given DramaBalanceView2, ignoring the bind
 * info.
 */
package com.syvetor.drama.play

import unnamed.UserBindInfo

class DramaBalanceView2RefreshCallback(private val mView: DramaBalanceView2) :
    (UserBindInfo?) -> Unit {

    override fun invoke(bindInfo: UserBindInfo?) {
        mView.refresh()
    }
}
