/*
 * Reports a tracking event for one drama item when invoked, reading the fragment's module name,
 * order and keywords at call time.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class DramaDetailTrackAction(
    private val dramaItem: DramaItem,
    private val fragment: CSJDramaPlayFragment,
) : () -> Unit {

    override fun invoke() {
        reportDramaTrack()
    }

    private fun reportDramaTrack() {
        DramaTrackReporter.trackEvent3(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
