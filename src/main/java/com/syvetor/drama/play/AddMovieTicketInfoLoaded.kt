/*
 * Once the balance arrives, starts the play-info request for the drama item and keeps the balance
 * for the withdraw checks; success goes to AddMovieTicketPlaySuccess, failure to
 * AddMovieTicketPlayError.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.ResultData
import unnamed.UserInfo4

/**
 * Callback when balance information is loaded
 */
class AddMovieTicketInfoLoaded(
    private val presenter: DramaPlayPresenter,
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val current: Int
) : Function1<UserInfo4.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserInfo4.BalanceInfo) {
        val curBalance = balanceInfo.balance
        // Initialize play request parameters
        DataCenter.instance.loadPlayInfo(
            dramaItem,
            ResultData().apply {
                val item = dramaItem
                // token carries the heat number as text, and code carries the episode index to
                // unlock.
                token = item.heatNum.toString()
                code = unLockCurrent
                // A null episode list gives level 0.
                level = dramaItem.episodes?.size ?: 0
            },
            AddMovieTicketPlaySuccess(presenter, curBalance, dramaItem, unLockCurrent, current),
            AddMovieTicketPlayError(dramaItem, unLockCurrent, presenter, current)
        )
    }
}
