/*
 * A no-argument callback that reports trackEvent7 for the activity's drama item each time it is
 * invoked.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackBean10(@JvmField val activity: DramaPlayActivity) :
    Lambda<Unit>(0), Function0<Unit> {

    /**
     * Reading the activity inside invoke ties the report to the item and module context current
     * when the callback fires.
     */
    override fun invoke() {
        val dramaItem = activity.dramaItem
        // The four context values are followed by two decoded strings.
        DramaTrackReporter.trackEvent7(
            dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
