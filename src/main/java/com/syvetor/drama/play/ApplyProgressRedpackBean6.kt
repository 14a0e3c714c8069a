/*
 * A one-argument callback holding a DramaPlayActivity that reports trackEvent7 for that activity's
 * drama item on every invocation.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.ActivityRewardInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyProgressRedpackBean6(@JvmField val activity: DramaPlayActivity) :
    Lambda<Unit>(1), Function1<ActivityRewardInfo?, Unit> {

    /**
     * The activity is consulted at call time, so later changes to its drama item or module fields
     * show up in the report.
     */
    override fun invoke(rewardInfo: ActivityRewardInfo?) {
        val dramaItem = activity.dramaItem
        // The four context values are followed by two decoded strings.
        DramaTrackReporter.trackEvent7(
            dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
