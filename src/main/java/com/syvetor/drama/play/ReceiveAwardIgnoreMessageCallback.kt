/*
 * No-op message handler given to requestCoupon; every message, null included, is dropped.
 */
package com.syvetor.drama.play

internal object ReceiveAwardIgnoreMessageCallback : (String?) -> Unit {
    override fun invoke(message: String?) {
    }
}
