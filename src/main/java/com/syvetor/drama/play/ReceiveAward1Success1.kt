/*
 * Receives the dialog chosen for the award flow and asks UserUtil whether a new-user red packet
 * should show, then continues in ReceiveAward1Success2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.PermissionDialog
import unnamed.UserProfile

class ReceiveAward1Success1(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity
) : (PermissionDialog) -> Unit {
    override fun invoke(unlockDramaDialog: PermissionDialog) {
        UserUtil
            .needShowNewUserRedPocket(
                ReceiveAward1Success2(movieTicketBalanceBean,unlockDramaDialog,activity)
            )

    }
}
