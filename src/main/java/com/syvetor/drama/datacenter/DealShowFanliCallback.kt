/*
 * Turns balance info into display text for dealShowFanli. DataCenter.formatAmount is used when
 * convertFanli is non-empty, and otherwise a fixed decoded fallback string is used.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo4 as UserInfo

class DealShowFanliCallback(
    private val convertFanli: String,
    private val dealShowFanli: (String) -> Unit,
    private val center: DataCenter
) : (UserInfo.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli.invoke(center.formatAmount(balanceInfo, convertFanli))
        } else {
            // Without a format string no formatting is attempted, and the caller gets the same
            // decoded fallback as the other display callbacks.
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
