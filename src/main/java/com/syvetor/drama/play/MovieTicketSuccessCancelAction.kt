/*
 * Cancel callback for the movie-ticket success dialog. It plays the balance animation on
 * activity.flAni between the given positions. One second later, it opens an ARouter route and
 * finishes the activity.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserProfile

internal class MovieTicketSuccessCancelAction(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserProfile,
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        // The start and end positions may be null and are passed through unchanged.
        activity.dramaBalanceView.playBalanceAnimation(
            activity.flAni, startPosition, endPosition, movieTicketBalanceBean
        )
        // The 1000 ms delay keeps the activity open while the animation runs. The posted block
        // holds the activity and finishes it after the navigation call.
        ThreadHelper.postDelayed({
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
        }, 1000)

    }
}
