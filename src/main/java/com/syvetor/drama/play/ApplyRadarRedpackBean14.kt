/*
 * A three-argument callback bound to a DramaPlayActivity that reports trackEvent51WithEcpm for its
 * drama item, with requestId placed last.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackBean14(@JvmField val activity: DramaPlayActivity) :
    Lambda<Unit>(3), Function3<String?, String, Boolean, Unit> {

    /**
     * The isSuccess flag picks the branch, and both branches take their values from the activity
     * when the callback is invoked.
     */
    override fun invoke(time: String?, requestId: String, isSuccess: Boolean) {
        if (isSuccess) {
            val dramaItem = activity.dramaItem
            // The item, module name, module order and search keywords come first, then two decoded
            // strings, then requestId.
            DramaTrackReporter.trackEvent51WithEcpm(
                dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestId
            )
        } else {
            val dramaItem = activity.dramaItem
            // As in the other branch, requestId follows the context values and the two decoded
            // strings.
            DramaTrackReporter.trackEvent51WithEcpm(
                dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestId
            )
        }
    }
}
