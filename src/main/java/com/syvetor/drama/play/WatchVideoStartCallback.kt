package com.syvetor.drama.play

/**
 * Start action: fires onStartCallback, then completes the doubled packet with the bounds and
 * stored balance.
 */
class WatchVideoStartCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) :
    (IntArray?) -> Unit {

    override fun invoke(bounds: IntArray?) {
        view.onStartCallback?.invoke()
        view.doubleItSuccessRedEnvelopeViewDone(bounds, addBalance)
    }
}
