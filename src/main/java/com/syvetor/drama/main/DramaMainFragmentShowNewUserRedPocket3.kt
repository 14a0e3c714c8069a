/*
 * Picks the new-user follow-up from a status code: the guide when isCode8 passes, otherwise the
 * red pocket tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class DramaMainFragmentShowNewUserRedPocket3(private val fragment: DramaMainFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (UserUtil.isCode8(p1)) {
            //先弹出新手指引
            fragment.checkShowGuide()
        } else {
            //弹出新用户红包领取弹窗
            fragment.showNewUserTip(true)
        }
    }
}
