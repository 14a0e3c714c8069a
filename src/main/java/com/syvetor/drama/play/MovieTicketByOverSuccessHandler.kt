/*
 * Handles the result that tells whether the drama-over dialog should be shown. If true, it sets
 * close and open callbacks on dramaOverDramaDialog and shows it. Close posts StatusHolder(1) on
 * the default EventBus, and open starts an ARouter route and then finishes the activity. If false,
 * it shows the movie-ticket success dialog through MovieTicketByOverDialogSetup, but only when the
 * balance is nonzero.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfile

class MovieTicketByOverSuccessHandler(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile,
) : Function1<Boolean, Unit> {
    override fun invoke(isShowOverDialog: Boolean) {
        if (isShowOverDialog) {
            // Both runnables are set before show, so a close or open from the dialog reaches this
            // handler's methods.
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postStatus() }
            activity.dramaOverDramaDialog.openRunnable = Runnable { navigateAndFinish(activity)  }
            activity.dramaOverDramaDialog.show()
        } else {
            // A balance of exactly 0 ends here: no dialog is shown and dailyFlagA stays untouched.
            // Any other value, including a negative one, continues.
            if (movieTicketBalanceBean.currMovieTicket == 0) return
            movieTicketBalanceBean.dailyFlagA = true
            activity.successMovieTicketDramaDialog(MovieTicketByOverDialogSetup(movieTicketBalanceBean, activity))
        }

    }

    private fun postStatus() {
        EventBus.getDefault().post(
            StatusHolder(
                1
            )
        )
    }

    /**
     * The route with its single string extra is requested first, then the play activity is
     * finished.
     */
    private fun navigateAndFinish(activity: DramaPlayActivity) {
        ARouter.getInstance()
            .build(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            .navigation()
        activity.finish()
    }
}
