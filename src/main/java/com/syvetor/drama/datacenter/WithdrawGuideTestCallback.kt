/*
 * Ignores the Boolean and passes the value from DataCenter.getAdCount to callback as a nullable
 * Int.
 */
package com.syvetor.drama.datacenter

class WithdrawGuideTestCallback(
    private val callback: (Int?) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val adCount = center.getAdCount()
        callback.invoke(adCount)
    }

}
