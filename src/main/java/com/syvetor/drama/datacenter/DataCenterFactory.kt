/*
 * Builds a fresh DataCenter on each call and registers an empty listener on it with
 * Long.MIN_VALUE.
 */
package com.syvetor.drama.datacenter

object DataCenterFactory : () -> DataCenter {
    override fun invoke(): DataCenter {
        return DataCenter().apply {
            addListener(Long.MIN_VALUE) {}
        }
    }

}
