/*
 * Final stage of a callback chain: it configures and shows the movie-ticket success dialog. It
 * first derives two flags: one for the first-add balance animation, and isCodeB for the withdraw
 * guide version combined with the profile token. It then attaches the profile and the confirm and
 * cancel actions, posts StatusHolder(0), reports a tracking event and shows the dialog. After that
 * it plays the balance animation where a flag allows, logs one popup show, and asks the presenter
 * to check the unlock-success ad.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.PermissionDialog
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.UserProfile

class BalanceCheckedCallback(
    private val userStatisticalData: UserInfo4.UserStatisticalData,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: UserProfile,
    private val sourceEnumType: String,
    private val successMovieTicketDramaDialog: PermissionDialog,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.EpisodeItem,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(chk: Boolean) {
        // True only when the user has added tickets at most once, chk is true and the group passes
        // isCode3. For example, 1 prior add with chk true in a code-3 group gives true, while 2
        // prior adds give false whatever chk is.
        val show4MovieTicketBalance =
            (userStatisticalData.totalAddTicketTimes <= 1 && chk && UserUtil.isCode3(withdrawGuideTest))
        // couponFlag is only raised here and never cleared, so a true left by an earlier run stays
        // on the profile.
        if (show4MovieTicketBalance) {
            movieTicketBalanceBean.couponFlag = true
        }

        val dataCenter = DataCenter.getInstance()

        // Whether the current withdraw guide group and token allow showing the balance view
        val isCodeB = if (dataCenter.containsWithdrawTag(sourceEnumType)) {
            // The withdraw-tag set is checked first, so a source type listed in both sets never
            // reaches the keyword check.
            val code1B = dataCenter.withdrawGuideVersion
            val isCodeBCondition =
                (UserUtil.isCode5(code1B)
                        || UserUtil.isCode7(code1B)
                        || UserUtil.isCode9(code1B)
                        || UserUtil.isCode11(code1B)
                        || UserUtil.isCode12(code1B))
            val isCodeBCondition2: Boolean = movieTicketBalanceBean.token ==
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            isCodeBCondition && isCodeBCondition2
        } else if (dataCenter.containsKeyword(sourceEnumType)) {
            // Keyword sources qualify only for guide version 2001, not the five versions allowed
            // for withdraw-tag sources.
            val code1B = dataCenter.withdrawGuideVersion
            val isCodeBCondition = UserUtil.isCode2001(code1B)
            val isCodeBCondition2: Boolean = movieTicketBalanceBean.token ==
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            isCodeBCondition && isCodeBCondition2
        } else false

        successMovieTicketDramaDialog.listener = movieTicketBalanceBean
        val userGroupTestManager = UserGroupTestManager.getInstance()
        val channelWithdraw: Boolean = userGroupTestManager.isInChannelList()
        // Each action gets its own BooleanRef seeded from show4MovieTicketBalance, so one action's
        // change to its copy is not seen by the other. Both actions are installed before show().
        successMovieTicketDramaDialog.onConfirm = (
            MovieTicketSuccessRoutingAction(
                dramaActivity,
                channelWithdraw,
                Ref.BooleanRef().apply { element = show4MovieTicketBalance },
                episode,
                movieTicketBalanceBean,
                successMovieTicketDramaDialogRunnable
            )
        )
        successMovieTicketDramaDialog.onCancel = (
            MovieTicketSuccessRedirectAction(
                Ref.BooleanRef().apply { element = show4MovieTicketBalance },
                dramaActivity,
                channelWithdraw,
                episode,
                movieTicketBalanceBean,
                successMovieTicketDramaDialogRunnable
            )
        )

        // Posted before the dialog appears; the other callbacks in this package post
        // StatusHolder(1) on their ticket-request paths.
        val holder = StatusHolder(0)
        val eventBus = EventBus.getDefault()
        eventBus.post(holder)
        val dramaItem = dramaActivity.dramaItem
        val moduleName = dramaActivity.moduleName
        val moduleOrder = dramaActivity.moduleOrder
        val channelKeywords = dramaActivity.searchKeywords
        val code3: String = if (channelWithdraw) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DramaTrackReporter.trackEvent50WithPop(
            dramaItem,
            moduleName,
            moduleOrder,
            channelKeywords,
            code3
        )
        successMovieTicketDramaDialog.show()

        // The first-add animation takes precedence over the isCodeB path, and every branch records
        // exactly one popup-show event.
        if (show4MovieTicketBalance) {
            dramaActivity.dramaBalanceView.playBalanceAnimation(
                dramaActivity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
            AnalyticsTracker2.trackPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem
            )
        } else if (isCodeB) {
            val token = movieTicketBalanceBean.token
            if (token == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                dramaActivity.dramaBalanceView
                    .playBalanceAnimation(dramaActivity.flAni, null, null, movieTicketBalanceBean)
            }
            AnalyticsTracker2.trackPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaActivity.dramaItem
            )
        } else {
            AnalyticsTracker2.trackPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaActivity.dramaItem
            )
        }
        // Runs on every path after show(); the cast throws ClassCastException if the presenter is
        // another type.
        val tranPresenter = dramaActivity.presenter as DramaPlayPresenter
        tranPresenter.checkShowUnLockSuccessAd()
    }
}
