/*
 * Routes a dialog click in two ways, depending on a shared boolean flag. It always reports
 * trackEvent51WithPop first, with a label chosen by unLockDramaDialogOptimizeGroup. When the flag
 * is set, it reports a popup click, posts StatusHolder(1) on EventBus, and asks the presenter to
 * request the user's movie tickets for the episode. Otherwise it forwards the positions to the
 * wrapped callback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfile

internal class MovieTicketSuccessRoutingAction(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.EpisodeItem?,
    private val movieTicketBalanceBean: UserProfile,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>,
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        // The tracking call runs once before the branch, so both paths report it.
        DramaTrackReporter.trackEvent51WithPop(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // The flag is a shared Ref.BooleanRef that is read at click time, not at construction.
        if (isWithdrawGuideTest3.element) {
            AnalyticsTracker2.trackPopupClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity.dramaItem
            )
            EventBus.getDefault()
                .post(StatusHolder(1))
            // A null episode skips the request. The presenter must be a DramaPlayPresenter, or the
            // cast throws ClassCastException.
            episode?.let { (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(it, movieTicketBalanceBean) }
        } else {
            // The start and end positions are forwarded unchanged to the wrapped callback.
            successMovieTicketDramaDialogRunnable.invoke(startPosition, endPosition)
        }
    }
}
