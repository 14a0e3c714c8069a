/*
 * Second stage of the success-dialog chain. It receives the user's statistics from DataCenter and
 * asks UserUtil whether the new-user red pocket applies, passing the statistics and every carried
 * value on to ThresholdResultCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.PermissionDialog
import unnamed.UserInfo4
import unnamed.UserProfile

class UserStatisticalCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val sourceEnumType: String,
    private val successMovieTicketDramaDialog: PermissionDialog,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.EpisodeItem,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (UserInfo4.UserStatisticalData) -> Unit {
    /**
     * The statistics travel onward because BalanceCheckedCallback reads totalAddTicketTimes from
     * them to decide the first-add balance animation.
     */
    override fun invoke(userStatisticalData: UserInfo4.UserStatisticalData) {
        UserUtil.needShowNewUserRedPocket(
            ThresholdResultCallback(
                userStatisticalData,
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
