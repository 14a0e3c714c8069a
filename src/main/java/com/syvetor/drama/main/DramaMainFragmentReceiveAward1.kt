/*
 * Routes a status code received after an award claim to the next new-user dialog on the fragment.
 * The choice depends on the code group and on whether the claim succeeded.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaMainFragmentReceiveAward1(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: UserInfo3?
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // If any of the isCode1001, isCode1002, isCode1003 or isCode1005 checks passes, a
        // successful claim shows the double-reward envelope for the award, and a failed one falls
        // back to the new-user tip.
        if (UserUtil.isCode1001(p1) || UserUtil.isCode1002(p1) || UserUtil.isCode1003(p1) || UserUtil.isCode1005(p1)) {
            if (success) {
                fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
            } else {
                //展示新用户红包
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isCode5(p1) || UserUtil.isCode6(p1) || UserUtil.isCode8(p1)) {
            // In the isCode5, isCode6 or isCode8 group, success shows the strong earn dialog with
            // true as its second argument, and failure again shows the tip.
            if (success) {
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(
                    receiveAwardBean,
                    true
                )
            } else {
                //弹出新用户红包提示框
                fragment.showNewUserTip(true)
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Codes that match neither group first update the float window for the page, then show
            // the strong earn dialog with false, whatever the value of success.
            fragment.pageChangeForFloatWindow()
            fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
        }
    }

}
