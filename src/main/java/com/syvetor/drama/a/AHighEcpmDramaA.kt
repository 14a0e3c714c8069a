/*
 * Wraps one fullscreen ad placement around an AdManager2 loader configured with the application
 * context and the placement id. Each successful load hands this wrapper to the callback. Each
 * failed load posts another load attempt to the main thread one minute later. Callers call load(),
 * read getAd(), then call start(), which shows the ad and requests the next one.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdInfo2
import unnamed.AdListenerAdapter
import unnamed.AdManager2
import unnamed.AdStateListener
import unnamed.AppUtils2
import unnamed.DialogConfig

class AHighEcpmDramaA(
    var placementId: String,
    var callback: (AHighEcpmDramaA) -> Unit,
) {
    /**
     * Bound to the main looper, so delayed retries run on the main thread whichever thread
     * reported the failure; it is created lazily, on the first failure.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var listener: AdStateListener? = null
    private val loader: AdManager2

    companion object {
        /**
         * 60,000 ms, so a failed placement tries again one minute later.
         */
        private const val CHECK_DELAY_MS = 60_000L
    }

    init {

        val builder = DialogConfig()
        builder.context = AppUtils2.getApplication()
        builder.title = placementId
        builder.fullscreen = true
        builder.listener = object : AdListenerAdapter() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Passes the wrapper rather than the ad, so the receiver can call getAd() or
                // start() on it.
                callback(this@AHighEcpmDramaA)
            }

            // Retry loading after a delay when the ad fails
            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                handler.postDelayed({ delayedLoad(this@AHighEcpmDramaA) }, CHECK_DELAY_MS)
            }

            private fun delayedLoad(it: AHighEcpmDramaA) {
                it.load()
            }
        }
        loader = AdManager2(builder)
    }

    /**
     * Returns whatever the loader holds right now, which may be null before a load succeeds.
     */
    fun getAd(): AdInfo2? {
        return loader.adInfo
    }

    fun load() {
        loader.loadDefault()
    }

    /**
     * A successful reload again reaches the callback through onAdLoaded.
     */
    fun start(activity: Activity) {
        loader.show(activity)
        //预加载下一个
        loader.loadDefault()
    }
}
