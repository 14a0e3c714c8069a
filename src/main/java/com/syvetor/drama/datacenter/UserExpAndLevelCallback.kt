/*
 * Ignores the Boolean and reports DataCenter's current experience and level to a callback that
 * accepts nulls for both.
 */
package com.syvetor.drama.datacenter

/**
 * 返回用户经验以及当前等级
 */
class UserExpAndLevelCallback(
    private val callback: (Long?, Int?) -> Unit,
    private val center: DataCenter,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(center.getExp(), center.getUserLevel())
    }
}
