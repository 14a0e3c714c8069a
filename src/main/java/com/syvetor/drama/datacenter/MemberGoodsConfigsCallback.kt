/*
 * Ignores its Boolean argument and passes DataCenter's cached memberGoodsConfigs to callback, or
 * null when no config is cached.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo4 as UserInfo

class MemberGoodsConfigsCallback(private val callback: (List<UserInfo.MemberInfo.MemberGoods>?) -> Unit,
                                 private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        callback.invoke(center.getConfigCache()?.memberGoodsConfigs)
    }
}
