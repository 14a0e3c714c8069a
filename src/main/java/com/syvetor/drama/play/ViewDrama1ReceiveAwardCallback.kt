/*
 * Receives the amount from receiveAwardWithCallback, clears UserUtil.redPocketFlag, then claims
 * the episode's award through the presenter with that amount.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class ViewDrama1ReceiveAwardCallback(
    private val activity: DramaPlayActivity,
    private val item: DramaItem,
    private val episodeIndex: Int,
) : Function1<Double, Unit> {
    override fun invoke(amount: Double) {
        UserUtil.redPocketFlag = false
        (activity.presenter as DramaPlayPresenter)
            .receiveAward(item, episodeIndex, amount)
    }
}
