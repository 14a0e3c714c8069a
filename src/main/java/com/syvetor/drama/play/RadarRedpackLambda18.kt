/*
 * Logs tracking event 9 for the host's current drama, module and search context, using the value
 * held by the ValidCache it is handed.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTrackReporter

class RadarRedpackLambda18(private val host: DramaPlayActivity) : (ValidCache) -> Unit {
    override fun invoke(cache: ValidCache) {
        DramaTrackReporter.trackEvent9(
            host.dramaItem,
            host.moduleName,
            host.moduleOrder,
            host.searchKeywords,
            cache.value,
        )
    }
}
