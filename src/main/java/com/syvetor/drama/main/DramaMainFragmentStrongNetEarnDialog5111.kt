/*
 * Serves as the withdraw-guide group callback built by the 511 handler. When given true it logs a
 * popup click for the stored drama; when given false it does nothing.
 */
package com.syvetor.drama.main

import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.StringDecoder

class DramaMainFragmentStrongNetEarnDialog5111(private val firstDrama: DramaItem) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
                AnalyticsTracker2.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    firstDrama
                )
        }
    }

}
