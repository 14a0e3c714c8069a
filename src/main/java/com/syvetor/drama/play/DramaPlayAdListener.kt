/*
 * Reacts to ad events on the play screen: a closed ad posts StatusHolder(1) on the default
 * EventBus, and a paused ad triggers the presenter's preloadAOnPause.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AdListenerAdapter
import unnamed.StatusHolder

class DramaPlayAdListener(private val activity: DramaPlayActivity) : AdListenerAdapter() {
    override fun onAdClosed() {
        super.onAdClosed()
        EventBus.getDefault().post(StatusHolder(1))
    }

    override fun onAdPause() {
        super.onAdPause()
        (activity.presenter as DramaPlayPresenter).preloadAOnPause(activity)
    }
}
