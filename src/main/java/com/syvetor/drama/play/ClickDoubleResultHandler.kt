/*
 * Passes the result string to the view's result callback and, when it is non-null, reloads balance
 * info to animate the reward. The success callback is invoked even when the result is null.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

class ClickDoubleResultHandler(
    private val view: DoubleItRedEnvelopeView,
    private val ivRedPocketPosition: IntArray?
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        view.resultCallback?.invoke(s)
        s?.let {
            DataCenter.getInstance().loadBalanceInfo(
                ClickDoubleBalanceCallback(view, it, ivRedPocketPosition)
            )
        }
        view.successCallback?.invoke()
    }
}
