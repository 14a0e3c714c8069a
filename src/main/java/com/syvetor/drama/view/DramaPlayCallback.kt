/*
 * Handles an ad held by an AdManager2. Once it loads, the loading state is reset and the ad is
 * shown on the view's activity. Closing, failure and error each reset loading and then call
 * goToWatch, so the user reaches the watch step whether or not the ad played.
 */
package com.syvetor.drama.view

import unnamed.AdListenerAdapter
import unnamed.AdManager2
import unnamed.ResultInfo
import unnamed.StringDecoder

internal class DramaPlayCallback(
    private val outer: NewUserTipView,
    private val adLoader: AdManager2
) : AdListenerAdapter() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        NewUserTipView.resetLoadingOf(outer)
        adLoader.show(NewUserTipView.activity2(outer))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.resetLoadingOf(outer)
        outer.goToWatch()
    }

    override fun onAdFailed(p0: String?) {
        super.onAdFailed(p0)
        // message is built but not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
        NewUserTipView.resetLoadingOf(outer)
        outer.goToWatch()
    }

    /**
     * Only the base handler runs here; the close event later does the reset and navigation.
     */
    override fun onAdShowed() {
        super.onAdShowed()
    }

    /**
     * Unlike the failure path, no message is built from the error before moving on.
     */
    override fun onAdError(p0: ResultInfo?) {
        super.onAdError(p0)
        NewUserTipView.resetLoadingOf(outer)
        outer.goToWatch()
    }
}
