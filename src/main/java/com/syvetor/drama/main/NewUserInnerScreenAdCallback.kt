/*
 * Chooses how the new-user interstitial ad is loaded from the fetched config: a positive
 * firstAdTimeoutSec loads with that timeout plus one second, in milliseconds.
 */
package com.syvetor.drama.main

import unnamed.AdManager2
import unnamed.UserInfo4 as UserInfo

/**
 * 新用户插屏广告配置回调
 */
class NewUserInnerScreenAdCallback(
    private val adManager: AdManager2
) : Function1<UserInfo.FastAdConfig?, Unit> {

    override fun invoke(response: UserInfo.FastAdConfig?) {
        val firstAdTimeoutSec = response?.firstAdTimeoutSec ?: 0.0
        if (firstAdTimeoutSec > 0) {
            // For example, 2.5 seconds gives (2.5 + 1) * 1000 = 3500. A null config, a null field
            // or a value of 0 or less falls through to loadDefault.
            adManager.loadWithTimeout(((firstAdTimeoutSec + 1) * 1000).toLong())
        } else {
            adManager.loadDefault()
        }
    }
}
