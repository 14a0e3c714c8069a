package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UserProfile

/**
 * Success callback of the play request: runs the withdraw threshold checks and updates the view
 */
class AddMovieTicketPlaySuccess(
    private val presenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val current: Int
) : Function1<UserProfile, Unit> {
    override fun invoke(userProfile: UserProfile) {
        val userLiveData = OperateModeUtil.getInstance()
        if (userLiveData.isRealOperateMode6() || userLiveData.isRealOperateMode7()) {
            presenter.checkReachWithdrawThreshold(curBalance)
            presenter.checkReachAllWithdrawThreshold(curBalance)
        } else if (userLiveData.isOperateModeBigCashbackTryOut()) {
            presenter.checkReachWithdrawThreshold(curBalance)
        }
        userProfile.profileConfig = dramaItem
        // Get corresponding series
        val episode = dramaItem.getEpisode(unLockCurrent)
        // Update playback page data view
        presenter.getView()?.addMovieTicketSuccess(userProfile, current, episode)
    }
}
