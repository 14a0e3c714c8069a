/*
 * Reports tracking event 51 with ecpm from the host play screen's drama item, module name, module
 * order and search keywords, plus two decoded labels and the string argument.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RadarRedpackLambda16(private val host: DramaPlayActivity) : (String, Boolean) -> Unit {
    /**
     * In both branches of z, s goes last, after the two decoded values, so callers must pass the
     * value to be logged as s.
     */
    override fun invoke(s: String, z: Boolean) {
        if (z) {
            DramaTrackReporter.trackEvent51WithEcpm(
                host.dramaItem,
                host.moduleName,
                host.moduleOrder,
                host.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                s,
            )
        } else {
            DramaTrackReporter.trackEvent51WithEcpm(
                host.dramaItem,
                host.moduleName,
                host.moduleOrder,
                host.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                s,
            )
        }
    }
}
