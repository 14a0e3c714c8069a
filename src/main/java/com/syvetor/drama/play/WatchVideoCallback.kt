/*
 * Result callback for a red-envelope ad request that receives a source id or null. A null id shows
 * a loading message and hides it again after one second. A real id hides the loading, starts the
 * wrapped watch action and reports a tracking event. Both paths then post StatusHolder(0).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

class WatchVideoCallback(private val activity: DramaPlayActivity, private val startWatchVideoFunctionIt: (String) -> Unit) : ((String?) -> Unit) {
    override fun invoke(sourceId: String?) {
        if (sourceId == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing the handler first drops earlier delayed hides, so repeated null results
            // leave only the newest one-second timer.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            // No source available: hide the loading again after a short delay
            activity.loadingV2DialogNoADHandler.postDelayed({ activity.hideLoading() }, 1000)
        } else {
            activity.hideLoading()
            startWatchVideoFunctionIt(sourceId)
            DramaTrackReporter.trackEvent7(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), sourceId)
        }
        // StatusHolder(0) here differs from StatusHolder(1), which the ticket paths post before a
        // balance request.
        EventBus.getDefault().post(StatusHolder(0))
    }
}
