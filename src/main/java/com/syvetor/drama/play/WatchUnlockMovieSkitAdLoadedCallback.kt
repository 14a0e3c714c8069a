/*
 * Picks how to show a loaded unlock ad from the load code and the stored withdraw guide version.
 * It passes the host's activity and a decoded tip string to AdManager2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdManager2
import unnamed.StringDecoder

internal class WatchUnlockMovieSkitAdLoadedCallback(
    private val adManager: AdManager2,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // Code 5 uses showWithTipText when the guide version passes isCode2001, and showWithTip
        // otherwise. Every other code ends in showWithTipText, whether or not it is code 4 with a
        // supported version.
        if (code == 5) {
            if (UserUtil.isCode2001(DataCenter.instance.withdrawGuideVersion)) {
                // With no host, getActivity is never reached and a null activity is passed to the
                // ad manager.
                adManager.showWithTipText(
                    presenter.host?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                adManager.showWithTip(
                    presenter.host?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else if (code == 4 && presenter.isSupportedUserCode(DataCenter.instance.withdrawGuideVersion)) {
            adManager.showWithTipText(presenter.host?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            adManager.showWithTipText(presenter.host?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
