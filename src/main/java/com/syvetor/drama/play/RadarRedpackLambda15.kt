/*
 * Reports tracking event 50 with ecpm for the host play screen, taking the drama item, module
 * name, module order and search keywords from the host and a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RadarRedpackLambda15(private val host: DramaPlayActivity) : (String, Boolean) -> Unit {
    /**
     * Whatever z is, s is sent as the final argument of the report.
     */
    override fun invoke(s: String, z: Boolean) {
        if (z) {
            DramaTrackReporter.trackEvent50WithEcpm(
                host.dramaItem,
                host.moduleName,
                host.moduleOrder,
                host.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                s,
            )
        } else {
            DramaTrackReporter.trackEvent50WithEcpm(
                host.dramaItem,
                host.moduleName,
                host.moduleOrder,
                host.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                s,
            )
        }
    }
}
