/*
 * Wraps a no-argument action as a bounds callback; the bounds are discarded.
 */
package com.syvetor.drama.play

class NoAniEndCallback(
    private val endNoAni: () -> Unit
) : (IntArray?) -> Unit {

    override fun invoke(bounds: IntArray?) {
        endNoAni.invoke()
    }
}
