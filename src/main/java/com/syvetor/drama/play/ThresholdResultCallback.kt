/*
 * Third stage of the success-dialog chain. Once the new-user red-pocket check reports the withdraw
 * guide test group, it starts the balance withdrawability check. It hands the statistics, the
 * group and all carried values to BalanceCheckedCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.PermissionDialog
import unnamed.UserInfo4
import unnamed.UserProfile

class ThresholdResultCallback(
    private val userStatisticalData: UserInfo4.UserStatisticalData,
    private val movieTicketBalanceBean: UserProfile,
    private val sourceEnumType: String,
    private val successMovieTicketDramaDialog: PermissionDialog,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.EpisodeItem,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (Boolean, Int) -> Unit {
    /**
     * withdrawGuideTest becomes the group that BalanceCheckedCallback tests with isCode3, while
     * the Boolean produced by the balance check arrives there as its chk argument.
     */
    override fun invoke(needShowNewUserRedPocket: Boolean, withdrawGuideTest: Int) {
        val dataCenter = DataCenter.getInstance()
        dataCenter.checkCurrentBalanceCouldWithDraw(
            BalanceCheckedCallback(
                userStatisticalData,
                withdrawGuideTest,
                movieTicketBalanceBean,
                sourceEnumType,
                successMovieTicketDramaDialog,
                dramaActivity,
                episode,
                successMovieTicketDramaDialogRunnable
            )
        )
    }
}
