/*
 * Forwards the received Boolean unchanged to the optional wrapped callback; when that callback is
 * null, each call does nothing.
 */
package com.syvetor.drama.main

class NewUserTipCallback(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(isNew: Boolean) {
        if (isNew) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
