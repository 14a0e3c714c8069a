/*
 * Each time it runs, sends tracking event 7 with the host's drama item, module name, module order,
 * search keywords and two decoded labels, without reading the string it receives.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class RadarRedpackLambda8(private val host: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(s: String?) {
        DramaTrackReporter.trackEvent7(
                host.dramaItem,
                host.moduleName,
                host.moduleOrder,
                host.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
