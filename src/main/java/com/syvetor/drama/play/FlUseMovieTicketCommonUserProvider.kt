/*
 * Looks up the fl_use_movie_ticket_common_user ViewGroup in the activity on each invocation,
 * without caching the result.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

class FlUseMovieTicketCommonUserProvider(
    private val activity: DramaPlayActivity,
) : Function0<ViewGroup> {
    override fun invoke(): ViewGroup {
        return activity.findViewById(R.id.fl_use_movie_ticket_common_user)
    }
}
