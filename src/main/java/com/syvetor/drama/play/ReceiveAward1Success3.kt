/*
 * Final step of the award chain: sets the profile's rewarded and coupon flags from the guide
 * status, the withdraw result and the guide code, then wires up the success dialog and shows it.
 * Three BooleanRef holders record which guide applies. The same holder objects go to the confirm
 * action, the cancel callback and the operate-mode callback, so each one reads the values set
 * here. After wiring, it posts a status event, reports tracking, shows the dialog and queries the
 * operate mode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.DramaPlayActivity.AwardLocationAction
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.PermissionDialog
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfile

class ReceiveAward1Success3(
    private val movieTicketBalanceBean: UserProfile,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: PermissionDialog,
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {
    override fun invoke(couldWithdraw: Boolean) {
        val userUtil = UserUtil
        // rewardedFlag starts true only when guideStatus is 2, and the branches below may clear
        // it.
        movieTicketBalanceBean.rewardedFlag = userUtil.guideStatus == 2
        val isCouponGuide = Ref.BooleanRef()
        val lotteryAndLevelCouponGuide = Ref.BooleanRef()
        val isWithdrawGuide = Ref.BooleanRef()

        // The withdraw guides count only when the balance can be withdrawn. A code that passes
        // isCode2 also switches the profile from rewarded to coupon.
        if (couldWithdraw) {
            if (UserUtil.isCode1(withdrawGuideTest)
                || UserUtil.isCode2(withdrawGuideTest)
                || UserUtil.isCode3(withdrawGuideTest)
            ) {
                isWithdrawGuide.element = true
            }
            if (UserUtil.isCode2(withdrawGuideTest)) {
                lotteryAndLevelCouponGuide.element = true
                movieTicketBalanceBean.rewardedFlag = false
                movieTicketBalanceBean.couponFlag = true
            }
        }
        // These codes set the coupon guide whatever couldWithdraw is, and they override any
        // rewardedFlag set above.
        if (UserUtil.isCode4(withdrawGuideTest)
            || UserUtil.isCode9(withdrawGuideTest)
            || UserUtil.isCode11(withdrawGuideTest)
            || UserUtil.isCode12(withdrawGuideTest)
            || UserUtil.isCode10(withdrawGuideTest)
        ) {
            isCouponGuide.element = true
            movieTicketBalanceBean.rewardedFlag = false
            movieTicketBalanceBean.couponFlag = true
        }
        // The profile is the dialog's listener and is also the data that the balance animation
        // later runs on.
        successMovieTicketDramaDialog.listener = movieTicketBalanceBean
        val successMovieTicketDramaDialogRunnable = SuccessMovieTicketDramaDialogRunnable(movieTicketBalanceBean, activity)
        successMovieTicketDramaDialog.onConfirm = (
            AwardLocationAction(
                activity, lotteryAndLevelCouponGuide, isCouponGuide,
                isWithdrawGuide, successMovieTicketDramaDialogRunnable
            )
        )
        successMovieTicketDramaDialog.onCancel = (
            MovieTicketLocationCallback(
                activity, lotteryAndLevelCouponGuide,
                isCouponGuide, isWithdrawGuide, successMovieTicketDramaDialogRunnable
            )
        )
        EventBus.getDefault().post(StatusHolder(0))
        val mDramaItem = activity.dramaItem
        DramaTrackReporter.trackEvent50WithPop(
            mDramaItem,
            activity.moduleName,activity.moduleOrder,activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // This query runs after show() with the same guide holders, so its callback sees the final
        // flag values.
        OperateModeUtil.getInstance()
            .getOperateMode(MovieTicketBalanceCallback(activity,movieTicketBalanceBean,lotteryAndLevelCouponGuide,isCouponGuide,isWithdrawGuide))

    }
}
