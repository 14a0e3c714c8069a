/*
 * Looks up the iv_drama_play_lock_episode view in the activity on each invocation, without caching
 * it.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R

class IvDramaPlayLockEpisodeProvider(
    private val activity: DramaPlayActivity,
) : Function0<View> {
    override fun invoke(): View {
        return activity.findViewById(R.id.iv_drama_play_lock_episode)
    }
}
