/*
 * Ignores the incoming Boolean and reports membership as true exactly when the DataCenter has
 * member info.
 */
package com.syvetor.drama.datacenter

class IsMemberUserCallback(private val callback: (isMember: Boolean) -> Unit,private val center:DataCenter):
    Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        //如果获取会员信息为空，返回false
        if (center.getMemberInfo() == null) {
            callback(false)
        } else {
            callback(true)
        }
    }
}
