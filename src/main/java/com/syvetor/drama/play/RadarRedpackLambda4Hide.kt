/*
 * Hides the host's loading view when the presenter calls it back.
 */
package com.syvetor.drama.play

class RadarRedpackLambda4Hide(private val host: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        host.hideLoading()
    }
}
