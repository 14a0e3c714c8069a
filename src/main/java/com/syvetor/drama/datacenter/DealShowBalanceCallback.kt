/*
 * Turns balance info into display text for dealShowBalance. A non-empty convertBalance is
 * formatted by DataCenter.formatBalanceValue, and otherwise a fixed decoded fallback string is
 * sent.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo4 as UserInfo

class DealShowBalanceCallback(private val convertBalance: String,
                              private val dealShowBalance: (String) -> Unit,
                              private val center: DataCenter
) : (UserInfo.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo.BalanceInfo) {
        // TextUtils.isEmpty treats both null and zero length as empty, so either one skips
        // formatting.
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance.invoke(center.formatBalanceValue(balanceInfo, convertBalance))
        } else {
            dealShowBalance.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
