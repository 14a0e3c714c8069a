/*
 * Runs as a no-argument failure callback: it finishes the play callback, if one is set, then
 * reports a tracking event with the fragment's module name, order and search keywords.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

internal class CSJDramaPlayFragmentDetailFailLambda(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : Function0<Unit> {
    public override fun invoke(): Unit {
                fragment.dramaPlayCallBack?.onFinish()
                DramaTrackReporter.trackEvent8(
                    dramaItem,
                    fragment.moduleName,
                    fragment.moduleOrder,
                    fragment.searchKeywords
                )
    }
}
