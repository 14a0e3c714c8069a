/*
 * Receives the ad query result: a null AdManager2 shows an auto-hiding loading message, and any
 * other value hides the loading view.
 */
package com.syvetor.drama.play

import unnamed.AdManager2
import unnamed.StringDecoder

class RadarRedpackLambda3Ready(
    private val host: DramaPlayActivity,
    private val callback: (AdManager2?) -> Unit,
) : (AdManager2?) -> Unit {
    override fun invoke(ii: AdManager2?) {
        if (ii == null) {
            host.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Null is still forwarded, so the caller learns that no ad arrived.
            callback.invoke(null)
        } else {
            host.hideLoading()
            callback.invoke(ii)
        }
    }
}
