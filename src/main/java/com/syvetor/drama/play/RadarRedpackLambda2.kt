/*
 * Asks the host's presenter to query the earn-progress red envelope.
 */
package com.syvetor.drama.play

class RadarRedpackLambda2(private val host: DramaPlayActivity) : () -> Unit {
    /**
     * The cast throws if the presenter is another type.
     */
    override fun invoke() {
        (host.presenter as DramaPlayPresenter).queryEarnProgressRedEnvelope()
    }
}
