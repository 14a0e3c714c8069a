/*
 * Handles closing the ticket dialog by reporting a pop tracking event with the activity's drama,
 * module and search context, then posting StatusHolder(1) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

internal class MovieTicketCloseCallback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    /**
     * The Boolean argument is ignored, so close reports the same way for either value.
     */
    override fun invoke(it: Boolean) {
        DramaTrackReporter.trackEvent51WithPop(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        EventBus.getDefault().post(StatusHolder(1))
    }
}
