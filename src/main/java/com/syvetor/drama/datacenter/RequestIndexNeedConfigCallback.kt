/*
 * Handles a config request result: success stamps the sync time, then on the main thread each
 * queued Boolean listener gets the result and the loading flag is cleared.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.ThreadHelper

class RequestIndexNeedConfigCallback(private val center: DataCenter) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        if (result) {
            center.setLastSyncTime(SystemClock.elapsedRealtime())
        }

        ThreadHelper.runOnMainThread(Runnable {
            center.getBooleanListeners().forEach {
                it?.run {
                    ThreadHelper.runOnMainThreadImmediately(Runnable { invoke(result) })
                }
            }

            // Clearing after the loop means each queued listener is told once; loading resets even
            // on failure.
            center.getBooleanListeners().clear()
            center.getLoading().set(false)
        }, true)
    }
}
