/*
 * A no-op Int callback for callers that must pass a listener.
 */
package com.syvetor.drama.datacenter

object EmptyIntCallback : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Intentionally does nothing.
    }
}
