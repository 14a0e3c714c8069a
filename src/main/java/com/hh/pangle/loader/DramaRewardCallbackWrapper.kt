/*
 * Lets a DramaDetailListener report a drama reward through the SDK's Callback, and does nothing
 * when the SDK supplied none.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.IDPDramaListener
import unnamed.DramaDetailListener

class DramaRewardCallbackWrapper(
    private val callback: IDPDramaListener.Callback?
) : DramaDetailListener.RewardCallback {

    override fun onDramaRewardArrived() {
        callback?.onDramaRewardArrived()
    }
}
