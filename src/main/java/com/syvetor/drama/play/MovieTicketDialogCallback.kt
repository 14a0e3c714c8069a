/*
 * Takes the result of a max-withdraw lookup. When a result is present, it puts close and
 * acknowledge handlers on the activity's level-up dialog, loads the info and schedules the dialog
 * runnable. A null result posts StatusHolder(1) and returns instead.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.StatusHolder
import unnamed.ThreadHelper
import unnamed.UserInfo4

internal class MovieTicketDialogCallback(private val activity: DramaPlayActivity) : Function1<UserInfo4.WithdrawInfo?, Unit> {
    override fun invoke(it: UserInfo4.WithdrawInfo?) {
        if (it == null) {
            EventBus.getDefault().post(StatusHolder(1))
            return
        }
        // The handlers are set before refreshWithdrawInfo, so they are in place before the delayed
        // runnable runs.
        activity.upLevelDramaDialog.closeRunnable = MovieTicketCloseCallback(activity)
        activity.upLevelDramaDialog.iSeeRunnable = MovieTicketISeeCallback(activity)
        activity.upLevelDramaDialog.refreshWithdrawInfo(it)
        // The runnable is removed before it is posted again with an 800 ms delay, so a new result
        // restarts the wait instead of stacking a second post.
        ThreadHelper.removeCallbacks(activity.upLevelDramaDialogRunnable)
        ThreadHelper.postDelayed(activity.upLevelDramaDialogRunnable, 800)
    }
}
