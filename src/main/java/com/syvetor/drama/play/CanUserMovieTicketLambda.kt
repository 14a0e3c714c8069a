/*
 * Acts as a callback on a source string that switches between two movie-ticket layouts on the
 * activity. A source matching neither a withdraw tag nor a keyword shows the common layout.
 * Otherwise the lottery/withdraw layout is shown and the global ad award ticket count is fetched.
 * The label first names the current episode, and it is rewritten as a range or a joined list when
 * the given profile lists more than one unlocked episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

internal class CanUserMovieTicketLambda(
    private val dramaPlayActivity: DramaPlayActivity,
    private val episode: DramaItem.EpisodeItem,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserProfile?,
) : (String?) -> Unit {

    override fun invoke(fromSource: String?) {
        val self = dramaPlayActivity
        // 4 and 0 are Android's INVISIBLE and VISIBLE, so the hidden layout keeps its space.
        if (!DataCenter.instance.containsWithdrawTag(fromSource) && !DataCenter.instance.containsKeyword(fromSource)) {
            self.flUseMovieTicketLotteryAndLevelWithdrawUser.setVisibility(4)
            self.flUseMovieTicketCommonUser.setVisibility(0)
        } else {
            self.flUseMovieTicketLotteryAndLevelWithdrawUser.setVisibility(0)
            self.flUseMovieTicketCommonUser.setVisibility(4)
            DataCenter.instance.getGlobalAdAwardTicket { globalAdAwardTicket: Int ->
                self.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // With no profile, the single-episode label set just above stays.
                val userProfile = addMovieTicketSuccessMovieTicketBalanceBean ?: return@getGlobalAdAwardTicket
                val activity = self
                // Fewer than two unlocked episodes also keep the single-episode label.
                if (userProfile.unlockedEpisodes == null || userProfile.unlockedEpisodes.size <= 1) return@getGlobalAdAwardTicket
                val firstEpisode: Int = userProfile.unlockedEpisodes[0]
                val lastEpisode: Int = userProfile.unlockedEpisodes[userProfile.unlockedEpisodes.size - 1]
                // Only the first and last entries are compared. With an award of 3, [5,6,7] gives
                // 7-5 = 2 and shows 5-7, while [5,7,9] gives 4 and falls through to the list.
                if (lastEpisode - firstEpisode == globalAdAwardTicket - 1) {
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstEpisode + "-" + lastEpisode +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    var replacement = ""
                    // Indices are appended in list order.
                    for (episodeIndex in userProfile.unlockedEpisodes) {
                        if (replacement != "") {
                            replacement = replacement + ""
                        }
                        replacement = replacement + episodeIndex
                    }
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + replacement +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }
}
