/*
 * Callback contract that a caller implements to get movie ticket outcomes, pause ad requests, red
 * packet data and award results, and to supply its host Activity.
 */
package unnamed

import android.app.Activity

interface MovieTicketCallback {
    fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String)

    fun getActivity(): Activity

    /**
     * 添加看电影券成功
     */
    fun addMovieTicketSuccess(item: UserProfile, addCount: Int, episodeItem: DramaItem.EpisodeItem)

    fun addMovieTicketByOverSuccess(item: UserProfile, addCount: Int)

    /**
     * 添加看电影券失败
     */
    fun addMovieTicketError(msg: String, errorCode: Int, episodeItem: DramaItem.EpisodeItem)

    /**
     * This method and canNotUserMovieTicket report, per episode, whether a ticket can be used; the
     * profile given here may be null.
     */
    fun canUserMovieTicket(episodeItem: DramaItem.EpisodeItem, userProfile: UserProfile?)

    fun canNotUserMovieTicket(episodeItem: DramaItem.EpisodeItem)

    fun applyProgressRedpackBean(bean: ActivityRewardInfo)

    fun applyRadarRedpackBean(bean: RadarRedpackBean)

    fun receiveAward1Success(awardType: Int, tips:UserInfo3)
}
