/*
 * Ignores both arrays it receives and runs the withdraw-guide group check, passing it a callback
 * that logs a popup click for this drama.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class DramaMainFragmentStrongNetEarnDialog511(private val firstDrama: DramaItem) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(first: IntArray?, second: IntArray?) {
        UserUtil.isWithdrawGuideTestGroup(
            DramaMainFragmentStrongNetEarnDialog5111(
                firstDrama
            )
        )
    }

}
