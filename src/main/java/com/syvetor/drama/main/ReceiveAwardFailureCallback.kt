/*
 * On a failed award claim, and only when not quiet, reports failure to the new-user dialog with no
 * award. Nothing happens if the presenter has no dialog.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * 领取奖励失败回调
 */
class ReceiveAwardFailureCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : Function1<String, Unit> {

    override fun invoke(string: String) {
        StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
        if (!quiet) {
            presenter.getNewUserDialog()?.receiveAward(false, null)
        }
    }
}
