/*
 * Acts on the operate mode chosen after a ticket popup click and takes one of four exclusive
 * paths, each of which first reports trackEvent51WithPop. Mode 5 records a popup click, opens the
 * withdraw page without the guide and posts StatusHolder(1). Otherwise the shared flags are
 * checked, 2 and then 4, and drive the floating web window. The last path covers flag 123 and the
 * case where no flag is set, and it passes the stored screen positions to the success runnable.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

internal class OperateModeResultCallback(private val activity: DramaPlayActivity, private val isWithdrawGuideTest2: Ref.BooleanRef, private val isWithdrawGuideTest4: Ref.BooleanRef, private val isWithdrawGuideTest123: Ref.BooleanRef, private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit, private val ivMoveTickectLocation: IntArray?, private val ivRedPocketLocation: IntArray?) : Function1<Int, Unit> {
    override fun invoke(operateMode: Int) {
        // Mode 5 takes priority over every flag: if the mode is 5 and isWithdrawGuideTest2 is
        // true, only this branch runs.
        if (operateMode == 5) {
            DramaTrackReporter.trackEvent51WithPop(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)

            // The page jump needs an Activity resolved from the context. When none is found the
            // jump is skipped, but StatusHolder(1) is still posted.
            val dramaCompatCenterActivity = ActivityUtils.getActivityByContext(activity)
            if (dramaCompatCenterActivity != null) {
                DramaRouterPath.jumpToWithdrawPageWithoutGuide(dramaCompatCenterActivity)
            }
            EventBus.getDefault().post(StatusHolder(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTrackReporter.trackEvent51WithPop(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)

            // Sends 2, 1 and the drama id to the float window's result handler; this path posts no
            // StatusHolder.
            DramaCommonWebView.getFloatWindow().onResult(2, 1, activity.dramaId)
        } else if (isWithdrawGuideTest4.element) {
            DramaTrackReporter.trackEvent51WithPop(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)

            // This branch attaches the float window to this activity instead of sending it a
            // result.
            DramaCommonWebView.getFloatWindow().bindActivity(activity)
        } else {
            DramaTrackReporter.trackEvent51WithPop(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only the click tracking depends on this flag; the success runnable below runs
            // whether or not the flag is set.
            if (isWithdrawGuideTest123.element) {
                AnalyticsTracker2.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
            // The runnable receives the positions captured when MovieTicketLocationCallback was
            // invoked, and either may be null.
            successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
