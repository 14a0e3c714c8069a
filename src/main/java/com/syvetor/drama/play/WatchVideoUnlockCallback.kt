/*
 * Handles the result of a watch-video unlock request. On success it resets the local attempt count
 * and hides loading; on failure it shows an auto-hiding loading message.
 */
package com.syvetor.drama.play

import unnamed.LocalPrefsStore
import unnamed.StringDecoder

class WatchVideoUnlockCallback(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //清空计数
            LocalPrefsStore.resetCount()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Failure leaves the count unchanged.
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
