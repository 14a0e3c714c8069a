/*
 * Function object taking an optional tag: each call asks DramaPlayCallBackImpl to show the
 * drama-over dialog on the held activity.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 短剧播完：弹出看完弹窗
 */
class OnDramaOverCallback(
    private val dramaItem: DramaItem,
    private val activity: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(tag: String?) {
        DramaPlayCallBackImpl.showDramaOverDialog(activity)
    }
}
