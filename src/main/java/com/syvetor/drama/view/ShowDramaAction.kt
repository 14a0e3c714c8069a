/*
 * Builds an ACompareLoadCenter.LoadRequest from the fast ad config and starts loading it.
 * Depending on the withdraw guide test code, Rate entries go into the prices map: one fixed at 1.0
 * and one parsed from rewardVideoEcpmDiscount. The request also carries the view's activity and a
 * DramaLoadCallback bound to this same request, which later launches the page and removes the
 * request.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.SafeDoubleParser
import unnamed.StringDecoder
import unnamed.UserInfo4

internal class ShowDramaAction(
    private val outer: NewUserTipView,
    private val withdrawGuideTest: Int
) : Function1<UserInfo4.FastAdConfig?, Unit> {
    override fun invoke(p1: UserInfo4.FastAdConfig?) {
        val loadRequest = ACompareLoadCenter.LoadRequest()

        val ratesMap = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Rate>()
        // Codes 1002 and 1004 differ only in the fallback used when the discount is missing or
        // cannot be parsed: 1 versus 0.
        if (UserUtil.isCode1002(withdrawGuideTest)) {
            ratesMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Rate().apply {
                value = 1.0
            }
            ratesMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Rate().apply {
                // A null config makes p1?.rewardVideoEcpmDiscount null, so the fallback 1 is used.
                value = SafeDoubleParser.parseDoubleOrDefault(p1?.rewardVideoEcpmDiscount, 1)
            }
            // message is built but not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SafeDoubleParser.parseDoubleOrDefault(p1?.rewardVideoEcpmDiscount, 1)
        } else if (UserUtil.isCode1004(withdrawGuideTest)) {
            ratesMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Rate().apply {
                value = 1.0
            }
            ratesMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Rate().apply {
                value = SafeDoubleParser.parseDoubleOrDefault(p1?.rewardVideoEcpmDiscount, 0)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SafeDoubleParser.parseDoubleOrDefault(p1?.rewardVideoEcpmDiscount, 0)
        }

        // For any other code the map stays empty, and the request is still loaded with no prices.
        loadRequest.prices = ratesMap
        loadRequest.activity = NewUserTipView.activity2(outer)

        // The listener is set before loadPrices is called, using the very request object it will
        // later act on.
        loadRequest.listener = DramaLoadCallback(outer, loadRequest)

        ACompareLoadCenter.getInstance().loadPrices(loadRequest)
    }
}
