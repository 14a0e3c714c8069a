/*
 * Ignores its Boolean argument and passes DataCenter's cached carouselDramas to callback, or null
 * when no config is cached.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo4 as UserInfo

class GetCarouselDramasCallback(private val callback: (List<UserInfo.ConfigInfo.RecommendDrama>?) -> Unit,
                                private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        callback.invoke(center.getConfigCache()?.carouselDramas)
    }
}
