package com.syvetor.basis.componentprovider.syh.bean

/** A loaded ad waiting to be shown, with what showing it is worth; higher [value] sorts first. */
class ValidCache(
    var adId: String = "",
    var value: Double = 0.0,
    var cacheValue: Double = 0.0,
    var reward: Double = 0.0,
    var amount: Double = 0.0
) : Comparable<ValidCache> {

    override fun compareTo(other: ValidCache): Int {
        val byValue = other.value.compareTo(value)
        return if (byValue != 0) byValue else adId.compareTo(other.adId)
    }
}
