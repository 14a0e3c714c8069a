/*
 * On unlock success, it records the episode at current as unlocked, clears a lock flag, tracks the
 * event and reports current through onStateChanged.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

internal class CSJDramaPlayFragmentUnlockSuccessLambda(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val current: Int
) : Function1<Int, Unit> {
    public override fun invoke(it: Int): Unit {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        // The flag cleared is on the episode at localIndex, not at current, and nothing changes if
        // either is null.
        dramaItem.let { _drama ->
            _drama.localIndex?.let { _idx ->
                val _ep = _drama.getEpisode(_idx)
                _ep?.locked = false
            }
            DramaTrackReporter.trackEvent3(_drama, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
            fragment.dramaPlayCallBack?.onStateChanged(current)
        }
    }
}
