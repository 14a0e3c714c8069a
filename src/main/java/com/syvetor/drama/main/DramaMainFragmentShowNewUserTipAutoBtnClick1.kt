/*
 * For a status code, asks the fragment's presenter to receive the award with true only when
 * isCode1004 passes. The cast throws if the presenter is not a DramaMainPresenter, and other codes
 * do nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class DramaMainFragmentShowNewUserTipAutoBtnClick1(private val outer: DramaMainFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (UserUtil.isCode1004(it)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            (outer.presenter as DramaMainPresenter).receiveAward(true)
        }
    }
}
