/*
 * Hides the activity's loading indicator when invoked, ignoring the Boolean result.
 */
package com.syvetor.drama.play

class CanNotUserMovieTicketAdClosedCallback(private val activity:DramaPlayActivity):(Boolean)->Unit{

    override fun invoke(result: Boolean) {
        activity.hideLoading()
    }
}
