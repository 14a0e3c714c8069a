/*
 * Bridges SDK drama events to a DramaDetailListener. Callbacks that carry a DPDrama convert it
 * through DramaLoader.fromDPDrama, and the reward callback is wrapped in
 * DramaRewardCallbackWrapper. Every other event passes its arguments through unchanged.
 * DramaLoader.createDramaDetailWidget installs a new adapter as the listener of each detail widget
 * it builds.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import unnamed.DramaDetailListener

/**
 * Adapter that wraps the SDK's IDPDramaListener into our domain-specific DramaDetailListener.
 * Delegates all drama lifecycle callbacks to the listener.
 */
class DramaListenerAdapter(
    private val listener: DramaDetailListener
) : IDPDramaListener() {

    override fun showAdIfNeeded(
        drama: DPDrama?,
        callback: Callback?,
        info: Map<String, Any>?
    ) {
        // The converted drama is null when the SDK passes null, and the wrapper lets the listener
        // report a reward back through the SDK's own Callback, which may also be null.
        listener.showAdIfNeeded(
            DramaLoader.fromDPDrama(drama),
            DramaRewardCallbackWrapper(callback),
            info
        )
    }

    override fun isNeedBlock(
        drama: DPDrama?,
        index: Int,
        info: Map<String, Any>?
    ): Boolean {
        // The listener's Boolean goes back to the SDK unchanged, with the drama converted and
        // index left as the SDK gave it.
        return listener.isNeedBlock(
            DramaLoader.fromDPDrama(drama),
            index,
            info
        )
    }

    override fun onDPPageChange(index: Int, info: Map<String, Any>?) {
        listener.onDPPageChange(index, info)
    }

    override fun onDPClose() {
        listener.onDPClose()
    }

    override fun onDPSeekTo(position: Int, time: Long) {
        // Position and time are forwarded as the SDK reported them.
        listener.onDPSeekTo(position, time)
    }

    override fun onDPRequestStart(info: Map<String, Any>?) {
        listener.onDPRequestStart(info)
    }

    /**
     * Unlike the other request callbacks, this one carries a list of maps, which is passed on as
     * is.
     */
    override fun onDPRequestSuccess(info: List<Map<String, Any>>?) {
        listener.onDPRequestSuccess(info)
    }

    override fun onDPRequestFail(errorCode: Int, errorMsg: String?, info: Map<String, Any>?) {
        listener.onDPRequestFail(errorCode, errorMsg, info)
    }

    override fun onDPVideoOver(info: Map<String, Any>?) {
        listener.onDPVideoOver(info)
    }

    override fun onDPVideoPlay(info: Map<String, Any>?) {
        listener.onDPVideoPlay(info)
    }

    override fun onDPVideoPause(info: Map<String, Any>?) {
        listener.onDPVideoPause(info)
    }

    override fun onDPVideoContinue(info: Map<String, Any>?) {
        listener.onDPVideoContinue(info)
    }

    override fun onDPVideoCompletion(info: Map<String, Any>?) {
        listener.onDPVideoCompletion(info)
    }
}
