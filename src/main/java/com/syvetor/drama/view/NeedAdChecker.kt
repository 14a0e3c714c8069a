/*
 * Turns a user code into a yes/no answer for the callback: false when any of seven UserUtil code
 * checks matches, true otherwise.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

internal class NeedAdChecker(
    private val callback: (Boolean) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // The checks stop at the first match because || short-circuits.
        if (UserUtil.isCode1001(p1) ||
            UserUtil.isCode1003(p1) ||
            UserUtil.isCode1005(p1) ||
            UserUtil.isCode5(p1) ||
            UserUtil.isCode6(p1) ||
            UserUtil.isCode7(p1) ||
            UserUtil.isCode8(p1)
        ) {
            callback(false)
        } else {
            callback(true)
        }
    }
}
