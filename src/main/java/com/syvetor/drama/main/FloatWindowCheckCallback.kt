/*
 * Shows the float window of the presenter's new-user dialog unless the flag is true and the code
 * is 2; in that case nothing is shown.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class FloatWindowCheckCallback(private val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {

    override fun invoke(isNewUser: Boolean, code: Int) {
        if (isNewUser && code == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // getNewUserDialog() may return null, and then nothing is shown.
            presenter.getNewUserDialog()?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
