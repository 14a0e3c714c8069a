/*
 * When given a non-null string, logs tracking event 3 and then event 50 with pop for the host's
 * drama, module and search context; the string's content itself is never reported.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RadarRedpackLambda6(private val host: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s != null) {
            DramaTrackReporter.trackEvent3(
                host.dramaItem,
                host.moduleName,
                host.moduleOrder,
                host.searchKeywords,
            )
            // Unlike event 3, this call adds one decoded label after the search keywords.
            DramaTrackReporter.trackEvent50WithPop(
                host.dramaItem,
                host.moduleName,
                host.moduleOrder,
                host.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }
    }
}
