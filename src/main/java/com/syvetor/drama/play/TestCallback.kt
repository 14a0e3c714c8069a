/*
 * A callback that does nothing, for any place that needs a () -> Unit.
 */
package com.syvetor.drama.play

object TestCallback : () -> Unit {
    override fun invoke() {
    }
}
