/*
 * Reacts to a resolved operate mode by playing the ticket balance animation and logging a popup
 * show, or by only logging it. The three BooleanRef flags are shared by reference with whoever
 * builds this callback, so their values are read when invoke runs, not when the callback is
 * constructed. The checks run in a fixed order: mode 5 first, then the flags 2, 4 and 123, and
 * only the first match runs.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.AnalyticsTracker2
import unnamed.StringDecoder
import unnamed.UserProfile

internal class MovieTicketBalanceCallback(private val activity: DramaPlayActivity, private val movieTicketBalanceBean: UserProfile, private val isWithdrawGuideTest2: Ref.BooleanRef, private val isWithdrawGuideTest4: Ref.BooleanRef, private val isWithdrawGuideTest123: Ref.BooleanRef) : Function1<Int, Unit> {
    override fun invoke(operateMode: Int) {
        if (operateMode == 5) {
            AnalyticsTracker2.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            activity.dramaBalanceView.playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest2.element) {
            AnalyticsTracker2.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            activity.dramaBalanceView.playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest4.element) {
            // This branch has the same effects as the one above, but the animation starts before
            // the popup show is tracked.
            activity.dramaBalanceView.playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
            AnalyticsTracker2.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else if (isWithdrawGuideTest123.element) {
            // This branch only tracks and plays no animation; if nothing matches, invoke does
            // nothing.
            AnalyticsTracker2.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
    }
}
