/*
 * When watching is done, runs the view's done callback first. It then hands the pocket position
 * and the added amount to the success-envelope step.
 */
package com.syvetor.drama.play

class StartWatchVideoDoneCallback(   private val view: DoubleItRedEnvelopeView,
                                     private val addBalance: String?) :
    (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.doneCallback?.invoke()
        StartWatchVideoAction.invokeDoubleItSuccessRedEnvelopeViewDone(view, ivRedPocketPosition,addBalance)
    }
}
