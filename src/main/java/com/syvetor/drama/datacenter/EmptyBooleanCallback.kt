/*
 * A stateless Boolean callback that does nothing, for use wherever a result should be ignored.
 */
package com.syvetor.drama.datacenter

object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        //empty
    }
}
