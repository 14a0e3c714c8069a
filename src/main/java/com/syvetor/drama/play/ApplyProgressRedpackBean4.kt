/*
 * A callback taking nullable reward info that reports trackEvent53 and then trackEvent50WithPop
 * for the activity's drama item when a reward is present.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.ActivityRewardInfo
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyProgressRedpackBean4(@JvmField val activity: DramaPlayActivity) :
    Lambda<Unit>(1), Function1<ActivityRewardInfo?, Unit> {

    override fun invoke(rewardInfo: ActivityRewardInfo?) {
        // Only reported when a reward was actually returned
        if (rewardInfo != null) {
            // Sends the item together with the module name, module order and search keywords read
            // from the activity.
            DramaTrackReporter.trackEvent53(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords
            )
            // This second report repeats the same context and adds one decoded string at the end.
            DramaTrackReporter.trackEvent50WithPop(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
