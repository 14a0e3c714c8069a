/*
 * Forwards the negation of each received Boolean to the wrapped callback, so true becomes false.
 */
package com.syvetor.drama.datacenter

class IsWeakNoYipCallback(private val callback: (isMember: Boolean) -> Unit):
    Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        //结果取反
        if (value) {
            callback(false)
        } else {
            callback(true)
        }
    }
}
