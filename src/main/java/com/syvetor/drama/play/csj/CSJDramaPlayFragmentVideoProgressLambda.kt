/*
 * Turns a playback progress fraction into a millisecond figure and schedules, through
 * ThreadHelper, a runnable that loads an ad for the episode. The ad's first callback marks the
 * episode finished and tracks completion. Each call replaces the runnable stored on the fragment.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.ThreadHelper

internal class CSJDramaPlayFragmentVideoProgressLambda(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int
) : Function1<Double, Unit> {
    public override fun invoke(progress: Double): Unit {
                // Example: progress 0.5, videoDuration 60 and cumulativeViewsMiss 0 give 30000 and
                // second 30. toLong truncates, and a large miss can make the result negative.
                fragment.currentViewFinishEpisode = (progress * videoDuration * 1000)
                    .toLong() - fragment.cumulativeViewsMiss

                //只统计完播
                val second = (fragment.currentViewFinishEpisode!! / 1000)
                // The earlier runnable is handed to removeCallbacks before the new one is stored.
                fragment.viewDramaFinishRunnable?.let {
                    ThreadHelper.removeCallbacks(it)
                }
                fragment.currentViewFinishEpisode?.let {
                    val runnable = Runnable {
                            // Cleared first so that a run leaves no stale value behind.
                            fragment.currentViewFinishEpisode = null
                            val gzdpDrama = dramaItem.gzdpDrama
                            if (gzdpDrama != null) {
                                val dataCenter = DataCenter.getInstance()
                                val id = gzdpDrama.id
                                val title = gzdpDrama.title
                                val type = gzdpDrama.type
                                // current is treated as 1-based, and episodes[num] throws if it is
                                // out of range.
                                val num = current - 1
                                dataCenter.loadAd(
                                    dramaItem,
                                    id,
                                    current,
                                    2,
                                    title,
                                    type,
                                    1,
                                    { _ ->
                                        dramaItem.episodes[num].finished = true
                                        // second was computed when the runnable was built, not
                                        // when it runs.
                                        DramaTrackReporter.trackEvent4(
                                            dramaItem,
                                            fragment.moduleName,
                                            fragment.moduleOrder,
                                            fragment.searchKeywords,
                                            second
                                        )
                                    }
                                ) { _ ->
                                }
                            }
                    }
                    fragment.viewDramaFinishRunnable = runnable
                    ThreadHelper.postDelayed(runnable, it)
                }
    }
}
