/*
 * A three-argument callback that reports trackEvent50WithEcpm for the activity's drama item,
 * passing its second argument as the last value of the report.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackBean12(@JvmField val activity: DramaPlayActivity) :
    Lambda<Unit>(3), Function3<String?, String, Boolean, Unit> {

    /**
     * The boolean selects a branch, and each branch reads the activity's current drama item and
     * module context before reporting.
     */
    override fun invoke(time: String?, key: String, success: Boolean) {
        if (success) {
            val dramaItem = activity.dramaItem
            // The key comes after the module context and one decoded string.
            DramaTrackReporter.trackEvent50WithEcpm(
                dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), key
            )
        } else {
            val dramaItem = activity.dramaItem
            // This branch also ends the report with the key, placed after one decoded string.
            DramaTrackReporter.trackEvent50WithEcpm(
                dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), key
            )
        }
    }
}
