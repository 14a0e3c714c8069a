/*
 * Looks up the fl_use_movie_ticket_common_user2 TextView in the activity on each invocation,
 * without caching the result.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

class FlUseMovieTicketCommonUser2Provider(
    private val activity: DramaPlayActivity,
) : Function0<TextView> {
    override fun invoke(): TextView {
        return activity.findViewById(R.id.fl_use_movie_ticket_common_user2)
    }
}
