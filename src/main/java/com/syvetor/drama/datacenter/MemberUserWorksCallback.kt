/*
 * Singleton callback that accepts a Boolean and does nothing with it.
 */
package com.syvetor.drama.datacenter

object MemberUserWorksCallback:Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {

    }
}
