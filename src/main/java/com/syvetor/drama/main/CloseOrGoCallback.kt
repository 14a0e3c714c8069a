/*
 * Maps an Int result to the fragment: isCode8 values check the guide, others show the new-user
 * tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class CloseOrGoCallback(private val fragment: DramaMainFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (UserUtil.isCode8(it)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
