/*
 * Runs after the version check from onStateChanged and ignores its arguments, asking UserUtil
 * about the new-user red pocket and carrying the episode index onward.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

class ViewDrama1CallFinishCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int,
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, code: Int) {
        UserUtil.needShowNewUserRedPocket(
            ViewDrama1CallFinishInnerCallback(activity, episodeIndex)
        )
    }
}
