package com.syvetor.drama.play

/**
 * Go action: fires onGoCallback, then finishes the doubled packet with the bounds and stored
 * balance.
 */
class WatchVideoGoCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) :
    (IntArray?) -> Unit {

    override fun invoke(bounds: IntArray?) {
        view.onGoCallback?.invoke()
        view.doubleItSuccessRedEnvelopeViewDone(bounds, addBalance)
    }
}
