/*
 * Adapts a no-argument action into a bounds callback, ignoring the bounds.
 */
package com.syvetor.drama.play

class AniEndCallback(
    private val endAni: () -> Unit
) : (IntArray?) -> Unit {

    override fun invoke(bounds: IntArray?) {
        endAni.invoke()
    }
}
