/*
 * Function object run with the user's statistical data: it posts StatusHolder(1) on the default
 * EventBus, then calls resumeScanRedPacked on the activity, then dramaRewardArrivedFail with the
 * locked episode, in that order.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.UserInfo4

/**
 * 解锁弹窗（双按钮）关闭：继续播放并放弃本集解锁
 */
class UnlockCloseCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.EpisodeItem,
) : (UserInfo4.UserStatisticalData) -> Unit {
    override fun invoke(userStatisticalData: UserInfo4.UserStatisticalData) {
        EventBus.getDefault().post(StatusHolder(1))
        activity.resumeScanRedPacked()
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
