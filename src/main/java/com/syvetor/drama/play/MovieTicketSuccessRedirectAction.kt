/*
 * Wraps another two-position callback and chooses between two paths by a shared boolean flag. Both
 * paths report trackEvent51WithPop, with a label picked by unLockDramaDialogOptimizeGroup. When
 * the flag is set, it also reports a popup click and stores the episode and balance bean on the
 * activity. It then calls the DramaCommonWebView float window with onResult(3, 0, dramaId).
 * Otherwise it passes the positions on to the wrapped callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * isWithdrawGuideTest3 is a Ref.BooleanRef that is read at invoke time, so a change made through
 * the same ref after construction decides the branch.
 */
internal class MovieTicketSuccessRedirectAction(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.EpisodeItem?,
    private val movieTicketBalanceBean: UserProfile,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>,
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        // In this branch the positions are ignored and the wrapped callback is never called.
        if (isWithdrawGuideTest3.element) {
            DramaTrackReporter.trackEvent51WithPop(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) else StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
            AnalyticsTracker2.trackPopupClick(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), activity.dramaItem)
            // The episode, which may be null, and the bean are written to activity fields before
            // the float window call.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            DramaCommonWebView.getFloatWindow()
                .onResult(3, 0, activity.dramaId)
        } else {
            DramaTrackReporter.trackEvent51WithPop(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) else StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
            // The same start and end positions are forwarded unchanged.
            successMovieTicketDramaDialogRunnable.invoke(startPosition, endPosition)
        }
    }
}
