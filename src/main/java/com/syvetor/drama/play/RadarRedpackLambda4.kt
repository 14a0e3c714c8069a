/*
 * Shows the animated loader, then starts a red envelope ad for the bean's id at the given index,
 * passing RadarRedpackLambda4Hide and RadarRedpackLambda4Watch to the presenter as its two
 * follow-up callbacks.
 */
package com.syvetor.drama.play

import unnamed.RadarRedpackBean

class RadarRedpackLambda4(
    private val host: DramaPlayActivity,
    private val redpackBean: RadarRedpackBean,
) : (Int, (String) -> Unit) -> Unit {
    override fun invoke(index: Int, m: (String) -> Unit) {
        host.showLoadingWithAni()
        (host.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            redpackBean.id,
            index,
            RadarRedpackLambda4Hide(host),
            RadarRedpackLambda4Watch(host, m),
        )
    }
}
