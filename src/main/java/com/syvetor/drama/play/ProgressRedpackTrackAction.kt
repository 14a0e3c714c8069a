/*
 * Reports a tracking event for the current drama, using the activity's module name, module order
 * and search keywords, once a source id is known.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ProgressRedpackTrackAction(private val activity: DramaPlayActivity) : ((String?) -> Unit) {
    override fun invoke(sourceId: String?) {
        // A null source id reports nothing.
        if (sourceId != null) {
            DramaTrackReporter.trackEvent7(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), sourceId)
        }
    }
}
