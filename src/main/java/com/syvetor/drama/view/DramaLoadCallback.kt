/*
 * Listens to the ad load that ShowDramaAction starts for one LoadRequest and decides what
 * NewUserTipView does next. Loaded, closed, failed and error events each clear the view's loading
 * state first. A successful load launches the page for the request and then removes that request
 * from ACompareLoadCenter. Close, failure and error all continue to goToWatch, so the user moves
 * on even when no ad plays.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdListenerAdapter
import unnamed.ResultInfo
import unnamed.StringDecoder

internal class DramaLoadCallback(
    private val outer: NewUserTipView,
    private val request: ACompareLoadCenter.LoadRequest
) : AdListenerAdapter() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        NewUserTipView.resetLoadingOf(outer)
        // The request passed in is the same object whose listener is this callback, so launch and
        // removal act on the request that was loaded.
        ACompareLoadCenter.getInstance().launchPage(request)
        ACompareLoadCenter.getInstance().removeRequest(request)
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

    override fun onAdShowed() {
        super.onAdShowed()
        // Showing the ad only triggers a toast from the view; loading state stays as it is until
        // the close event.
        NewUserTipView.showToastFromView(outer)
    }

    override fun onAdError(p0: ResultInfo?) {
        super.onAdError(p0)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0?.message
        NewUserTipView.resetLoadingOf(outer)
        outer.goToWatch()
    }
}
