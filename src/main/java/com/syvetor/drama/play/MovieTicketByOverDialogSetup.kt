/*
 * Configures and shows the success dialog that DramaPlayActivity.successMovieTicketDramaDialog
 * hands in. The balance bean becomes the dialog's listener. The confirm and cancel callbacks share
 * the same activity and bean.
 */
package com.syvetor.drama.play

import unnamed.PermissionDialog
import unnamed.UserProfile

class MovieTicketByOverDialogSetup(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity,
) : Function1<PermissionDialog, Unit> {
    override fun invoke(successMovieTicketDramaDialog: PermissionDialog) {
        // The listener and both callbacks are assigned before show, so they are already set when
        // the dialog appears.
        successMovieTicketDramaDialog.listener = movieTicketBalanceBean
        successMovieTicketDramaDialog.onConfirm = (
            MovieTicketSuccessConfirmAction(
                activity, movieTicketBalanceBean
            )
        )
        successMovieTicketDramaDialog.onCancel = (
            MovieTicketSuccessCancelAction(
                activity, movieTicketBalanceBean
            )
        )
        successMovieTicketDramaDialog.show()
    }
}
