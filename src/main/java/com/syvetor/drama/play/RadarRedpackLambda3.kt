/*
 * Shows an animated loading view, then asks the presenter for an unlock-success ad, handing the
 * result to RadarRedpackLambda3Ready together with the caller's callback m.
 */
package com.syvetor.drama.play

import unnamed.AdManager2

class RadarRedpackLambda3(private val host: DramaPlayActivity) : ((AdManager2?) -> Unit) -> Unit {
    override fun invoke(m: (AdManager2?) -> Unit) {
        host.showLoadingWithAni()
        (host.presenter as DramaPlayPresenter).queryUnlockSuccessAd(
            RadarRedpackLambda3Ready(host, m),
        )
    }
}
