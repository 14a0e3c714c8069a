/*
 * Ad listener that reschedules the activity's upLevelDramaDialogRunnable on ThreadHelper with a 1
 * ms delay on load start, on error and on success alike. The up-level dialog step is therefore
 * scheduled whichever way the ad load ends.
 */
package com.syvetor.drama.play

import unnamed.AdListenerAdapter
import unnamed.ResultInfo
import unnamed.ThreadHelper

class UpLevelDramaCallback(private val activity: DramaPlayActivity) : AdListenerAdapter() {
    override fun onLoadStart() {
        super.onLoadStart()
        // Cancelling any pending post before reposting means back-to-back events leave one pending
        // run rather than several. The runnable is reread from the activity on each call.
        val upLevelDramaDialoga = activity.upLevelDramaDialogRunnable
        ThreadHelper.removeCallbacks(upLevelDramaDialoga)
        val upLevelDramaDialoga1 = activity.upLevelDramaDialogRunnable
        ThreadHelper.postDelayed(upLevelDramaDialoga1, 1L)
    }

    override fun onError(message: String?) {
        super.onError(message)
        val upLevelDramaDialoga = activity.upLevelDramaDialogRunnable
        ThreadHelper.removeCallbacks(upLevelDramaDialoga)
        val upLevelDramaDialoga2 = activity.upLevelDramaDialogRunnable
        ThreadHelper.postDelayed(upLevelDramaDialoga2, 1L)
    }

    override fun onSuccess(info: ResultInfo?) {
        super.onSuccess(info)
        val upLevelDramaDialoga = activity.upLevelDramaDialogRunnable
        ThreadHelper.removeCallbacks(upLevelDramaDialoga)
        val upLevelDramaDialoga3 = activity.upLevelDramaDialogRunnable
        ThreadHelper.postDelayed(upLevelDramaDialoga3, 1L)
    }
}
