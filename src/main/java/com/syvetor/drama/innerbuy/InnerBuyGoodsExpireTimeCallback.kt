/*
 * Passes an expire time to the fragment's stayDialog, skipping when it is null.
 */
package com.syvetor.drama.innerbuy

class InnerBuyGoodsExpireTimeCallback(private val fragment: DramaInnerBuyFragment) : (String) -> Unit {
    override fun invoke(expireTime: String) {
        fragment.stayDialog?.setExpireTime(expireTime)
    }
}
