package com.syvetor.basis.statistics

import unnamed.FeedAdInstance

/**
 * Sensors analytics of web-page ads. The event names it sent are among the app's hidden strings,
 * so no event is sent.
 */
class SensorsMustangAD private constructor() {

    fun reportAdShow(ad: FeedAdInstance?) {}

    fun reportAdImpression(ad: FeedAdInstance?) {}

    companion object {
        private val single by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = single
    }
}
