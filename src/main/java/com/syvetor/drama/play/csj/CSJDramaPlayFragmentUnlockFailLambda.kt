/*
 * Unlock failure callback: it ignores the message and reports the unchanged episode number through
 * onStateChanged.
 */
package com.syvetor.drama.play.csj

internal class CSJDramaPlayFragmentUnlockFailLambda(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int
) : Function1<String, Unit> {
    public override fun invoke(it: String): Unit {
                fragment.dramaPlayCallBack?.onStateChanged(current)
    }
}
