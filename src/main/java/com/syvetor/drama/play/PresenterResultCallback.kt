/*
 * Turns ad-listener events into one callback: success passes the captured AdLoader, and error
 * passes null and then asks the presenter on the main thread to preload the unlock ad by key
 * again.
 */
package com.syvetor.drama.play

import unnamed.AdListenerAdapter
import com.talratra.guang.adcore.ad.loader.AdLoader
import unnamed.ThreadHelper

/**
 * 带结果的回调监听器，成功时以广告对象调用回调，失败时以 null 调用回调并在主线程重新预加载。
 */
class PresenterResultCallback(
        private val callback: (AdLoader?) -> Unit,
        private val presenter: DramaPlayPresenter,
        private val ad: AdLoader
) : AdListenerAdapter() {

    override fun onSuccess() {
        super.onSuccess()
        callback(ad)
    }

    override fun onError(s: String?) {
        super.onError(s)
        // The null result reaches the callback before the reload is scheduled.
        callback(null)
        ThreadHelper.runOnMainThreadImmediately {
            presenter.preloadUnlockAdByKey()
        }
    }
}
