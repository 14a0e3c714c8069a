/*
 * Ignores the boolean it receives and passes the data center's retry counters to the callback on
 * the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadHelper

class RequestUserMovieTicketHandler(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ThreadHelper.runOnMainThreadImmediately {
            callback.invoke(center.retryTimes, center.retryIndex)
        }
    }
}
