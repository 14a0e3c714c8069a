/*
 * Chooses a success dialog only when the activity has none yet, then always passes the activity's
 * current dialog to callBack. A dialog that was already chosen is kept as it is.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.PermissionDialog

class SuccessMovieTicketDialogCallback2(
    private val activity: DramaPlayActivity,
    private val callBack: (PermissionDialog) -> Unit
) : (Boolean, Int) -> Unit {

    override fun invoke(response: Boolean, userProfile: Int) {
        if (activity.successMovieTicketDramaDialog == null) {
            // Only a true response can select dialog 5 or 2. A false response, or no match below,
            // falls through to dialog 1.
            if (response) {
                val withdrawGuideTest =
                    DataCenter.getInstance().getWithdrawGuideVersion()

                // These guide checks come before the profile value. For example, a version that
                // passes isCode7 with userProfile 2 still gets dialog 5.
                if (UserUtil.isCode5(withdrawGuideTest) ||
                    UserUtil.isCode7(withdrawGuideTest) ||
                    UserUtil.isCode9(withdrawGuideTest) ||
                    UserUtil.isCode11(withdrawGuideTest) ||
                    UserUtil.isCode12(withdrawGuideTest)
                ) {
                    activity.successMovieTicketDramaDialog =
                        activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }

                // userProfile 2 selects dialog 2 only when none of the guide checks above matched.
                if (userProfile == 2) {
                    activity.successMovieTicketDramaDialog =
                        activity.successMovieTicketDramaDialog2
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
            }

            activity.successMovieTicketDramaDialog =
                activity.successMovieTicketDramaDialog1
        }

        callBack(activity.successMovieTicketDramaDialog!!)
    }
}
