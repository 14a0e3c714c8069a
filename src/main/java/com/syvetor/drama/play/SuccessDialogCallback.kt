/*
 * First stage of the success-dialog chain. Given the dialog, it asks DataCenter for the user's
 * statistics and hands every captured value to UserStatisticalCallback. That callback continues
 * the chain through ThresholdResultCallback to BalanceCheckedCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.PermissionDialog
import unnamed.UserProfile

class SuccessDialogCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val sourceEnumType: String,
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.EpisodeItem,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (PermissionDialog) -> Unit {
    /**
     * Nothing is shown here; the dialog is only passed along until BalanceCheckedCallback
     * configures and shows it.
     */
    override fun invoke(successMovieTicketDramaDialog: PermissionDialog) {
        val dataCenter = DataCenter.getInstance()
        dataCenter.requestUserStatisticalData(
            UserStatisticalCallback(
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
