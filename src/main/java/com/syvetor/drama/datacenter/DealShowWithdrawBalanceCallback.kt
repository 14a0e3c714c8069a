/*
 * Produces withdrawal-balance display text for callback. It applies DataCenter.formatPrice when
 * convertBalance is non-empty, and otherwise sends a fixed decoded fallback string.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo4 as UserInfo

class DealShowWithdrawBalanceCallback(private val convertBalance: String,
                                      private val callback: (String) -> Unit,
                                      private val center: DataCenter
) : (UserInfo.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            // The format string is handed to DataCenter together with the balance info, and the
            // formatted result goes straight to callback.
            callback.invoke(center.formatPrice(balanceInfo, convertBalance))
        } else {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
