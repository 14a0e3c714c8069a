/*
 * Opens an ARouter destination and waits on EventBus for an EmptyMarker event, then refreshes user
 * state to decide whether the episode unlock succeeded. run registers this object before
 * navigating, so the handler is live while the other screen is open.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaItem
import unnamed.EmptyMarker
import unnamed.StatusHolder
import unnamed.StringDecoder

class CanNotUserMovieTicketRunnable(private val owner:DramaPlayActivity, private val unLockEpisode: DramaItem.EpisodeItem):Runnable{

    override fun run() {
        // The guard matters because EventBus throws when an already-registered subscriber
        // registers again, for example if run is called twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .navigation(owner)
    }

    @Subscribe
    fun eventInnerBuyDone(event: EmptyMarker) {
        owner.unlockDramaDialog.dismissNoAnimation()
        // Unregistering here makes the handler fire once per run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // A true state unlocks the episode; false posts StatusHolder(1) and reports failure.
        // Red-packet scanning resumes either way.
        DataCenter.getInstance().refreshUserState { state ->
            if (state) {
                owner.dramaRewardArrived(unLockEpisode, null)
            } else {
                EventBus.getDefault().post(StatusHolder(1))
                owner.dramaRewardArrivedFail(unLockEpisode)
            }
            owner.resumeScanRedPacked()
        }
    }

}
