/*
 * Handles the watched ad's result string: null shows a message and hides it later, while a value
 * hides loading at once and goes to the callback.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.StatusHolder
import unnamed.StringDecoder

class RadarRedpackLambda4Watch(
    private val host: DramaPlayActivity,
    private val callback: (String) -> Unit,
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s == null) {
            host.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing the handler first drops any earlier pending hide, so the message stays up a
            // full 1000 ms from this call.
            host.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            host.loadingV2DialogNoADHandler.postDelayed({ host.hideLoading() }, 1000)
        } else {
            host.hideLoading()
            callback(s)
        }
        // This runs after both branches, so listeners receive StatusHolder(0) whether or not a
        // result came back.
        EventBus.getDefault().post(StatusHolder(0))
    }
}
