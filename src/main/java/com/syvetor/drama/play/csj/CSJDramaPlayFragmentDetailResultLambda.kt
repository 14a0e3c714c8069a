/*
 * Handles an episode result: it signals a retry, tracks the event and posts StatusHolder(1), then
 * asks for an unlock or confirms playback. Whether the widget switches episodes before the lock
 * check depends on the user's test group.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder

internal class CSJDramaPlayFragmentDetailResultLambda(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : Function1<DramaItem.EpisodeItem?, Unit> {
    public override fun invoke(it: DramaItem.EpisodeItem?): Unit {
                fragment.dramaPlayCallBack?.onRetry()
                DramaTrackReporter.trackEvent3(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)

                // Posted before the null check, so subscribers get it even when no episode
                // arrives.
                EventBus.getDefault().post(
                    StatusHolder(
                        1
                    )
                )

                //该用户分组先切换剧集，再按是否上锁处理
                if (UserGroupTestManager.getInstance().isInChannelList()) {
                    // Here a locked episode is still made current before the unlock is requested,
                    // and episodeIndex!! throws if the index is null.
                    it?.let {
                        fragment.gzDPWidget?.setCurrentDramaIndex(it.episodeIndex!!)
                        if (it.locked) {
                            fragment.dramaPlayCallBack?.onUnlockRequested(it)
                        } else {
                            fragment.dramaPlayCallBack?.onConfirm()
                        }
                    }
                } else {
                    it?.let {
                        // Here the widget only moves to unlocked episodes.
                        if (it.locked) {
                            fragment.dramaPlayCallBack?.onUnlockRequested(it)
                        } else {
                            fragment.gzDPWidget?.setCurrentDramaIndex(it.episodeIndex!!)
                            fragment.dramaPlayCallBack?.onConfirm()
                        }
                    }
                }
    }
}
