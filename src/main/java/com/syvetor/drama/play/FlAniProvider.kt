/*
 * Looks up the fl_drama_play_ani FrameLayout in the activity each time it is invoked; nothing is
 * cached.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R

class FlAniProvider(
    private val activity: DramaPlayActivity,
) : Function0<FrameLayout> {
    override fun invoke(): FrameLayout {
        return activity.findViewById(R.id.fl_drama_play_ani)
    }
}
