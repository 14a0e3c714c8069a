/*
 * Forwards the ad-closed parameter to the wrapped function only while the presenter still has a
 * host; otherwise the parameter is dropped.
 */
package com.syvetor.drama.play

internal class WatchRedEnvelopeAdClosedCallback(
    private val presenter: DramaPlayPresenter,
    private val watchRedEnvelopeAdFunction: (String?) -> Unit
) : (String?) -> Unit {

    override fun invoke(parameter: String?) {
        if (null != presenter.host) watchRedEnvelopeAdFunction(parameter)
    }
}
