/*
 * Reports a track-50 event with a popup label for the activity's current drama, module name,
 * module order and search keywords when invoked.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackBeanTrackAction(private val owner:DramaPlayActivity):()->Unit{

    override fun invoke() {
        DramaTrackReporter.trackEvent50WithPop(
            owner.dramaItem,
            owner.moduleName,
            owner.moduleOrder,
            owner.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
