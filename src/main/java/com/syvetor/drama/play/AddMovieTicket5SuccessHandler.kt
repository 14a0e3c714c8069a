package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Success callback of adding a movie ticket, also setting the profile's token string
 */
class AddMovieTicket5SuccessHandler(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<UserProfile, Unit> {
    override fun invoke(profile: UserProfile) {
        profile.token = StringDecoder.decodeObfuscatedString(byteArrayOf(), byteArrayOf())
        profile.profileConfig = dramaItem
        // Get corresponding series
        val episode = dramaItem.getEpisode(unLockCurrent)

        addMovieTicketCallBack(true)
        // Update playback page data view
        presenter.getView()?.addMovieTicketSuccess(profile, current, episode)
    }
}
