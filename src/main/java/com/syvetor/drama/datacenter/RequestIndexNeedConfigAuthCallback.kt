/*
 * After a successful auth, tells callback whether the data center's index config is ready. A cache
 * valid for value answers true. Otherwise the caller that wins the loading flag joins
 * booleanListeners and starts fetchIndexNeedConfig. Any other caller checks again on the main
 * thread and gets true, false or a place among the listeners. A failed auth answers false.
 */
package com.syvetor.drama.datacenter

import unnamed.AuthCallback
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UserInfo2

class RequestIndexNeedConfigAuthCallback(
    private val value: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : AuthCallback {

    override fun onSuccess(info: UserInfo2?) {
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s7 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
        val s8 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s9 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        // A cache still valid for value short-cuts the rest: the callback is handed true through
        // ThreadHelper and no fetch starts.
        if (center.isCacheValid(value)) {
            ThreadHelper.runOnMainThreadImmediately {
                notifyTrue(callback)
            }
            return
        }

        // Only the first caller starts the request; later callers wait for its result
        if (center.getLoading().compareAndSet(false, true)) {
            val s10 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s11 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            
            // Registered before the fetch starts, so a result that comes back quickly still finds
            // this listener.
            center.booleanListeners.add(callback)
            center.fetchIndexNeedConfig(true, RequestIndexNeedConfigCallback(center))
        } else {
            val s12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            
            ThreadHelper.runOnMainThread({
                checkAndNotify(center, callback)
            }, true)
        }
    }

    override fun onFailure(message: String?) {
        // Answers false on whatever thread onFailure is called on, without touching the loading
        // flag.
        callback.invoke(false)
    }

    companion object {
        private fun notifyTrue(m: (Boolean) -> Unit) {
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            m.invoke(true)
        }

        private fun notifyTrueOnMain(m: (Boolean) -> Unit) {
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            m.invoke(true)
        }

        private fun checkAndNotify(center: DataCenter, m: (Boolean) -> Unit) {
            // A cache counts only while no load is in flight, so the check cannot report ready in
            // the middle of a fetch.
            val isValid = !center.getLoading().get() && center.isCacheValid(Long.MAX_VALUE)
            if (isValid) {
                ThreadHelper.runOnMainThreadImmediately {
                    notifyTrueOnMain(m)
                }
                return
            }

            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The loading flag is clear and the cache is not valid, so there is no running load to
            // wait for and the caller gets false.
            if (!center.getLoading().get()) {
                m.invoke(false)
                return
            }
            // A load is still running, so this callback waits in booleanListeners alongside the
            // first caller's.
            center.booleanListeners.add(m)
        }
    }
}
