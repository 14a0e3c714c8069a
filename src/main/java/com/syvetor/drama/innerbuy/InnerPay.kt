/*
 * Handles member purchases through a lazily built singleton. It fetches the member goods list from
 * DataCenter and starts a payment through the service that ComponentManager returns. pay always
 * requests one unit of the chosen commodity. It adapts the service's JSON callbacks into string
 * results, so the caller receives a string on success or on failure.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.BooleanCallback
import unnamed.StringDecoder
import unnamed.UserInfo4 as UserInfo

class InnerPay private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * instance.
         */
        private val innerPay = lazy { InnerPay() }
        fun getInstance() = innerPay.value

        val instance: InnerPay
            /**
             * JvmName keeps this getter from clashing on the JVM with the getInstance function
             * above.
             */
            @JvmName("instanceValue") get() = getInstance()
    }

    fun queryCommodityList(callback: BooleanCallback<List<UserInfo.MemberInfo.MemberGoods>>) {
        // Forwards the DataCenter result to the callback unchanged.
        DataCenter.getInstance().getMemberGoodsConfigs {
            callback.onResult(it)
        }
    }

    fun pay(
        activity: Activity,
        commodityId: String,
        @ISyhInnerBuyService.PayMode payMode: Int,
        successCallback: BooleanCallback<String>,
        failCallback: BooleanCallback<String>
    ) {
        ComponentManager.getInstance().getSyhInnerBuyService().pay(
            activity,
            ISyhInnerBuyService.PayParams().apply {
                setCommodityId(commodityId)
                setCount(1)
            },
            payMode,
            PayResultCallback(
                failCallback,
                successCallback
            ),
            PayFallbackCallback(failCallback)
        )
    }

    /**
     * Scans the list in order and returns the first match, so with duplicate ids the earliest
     * entry wins. Returns null when no id matches or the list is empty.
     */
    private fun findCommodity(
        commodityId: String,
        commodityList: List<UserInfo.MemberInfo.MemberGoods>
    ): UserInfo.MemberInfo.MemberGoods? {
        for (commodity in commodityList) {
            if (commodity.commodityId == commodityId) return commodity
        }
        return null
    }

    class PayResultCallback(
        val failCallback: BooleanCallback<String>,
        val successCallback: BooleanCallback<String>
    ) : BooleanCallback<JSONObject> {
        override fun onResult(result: JSONObject?) {
            if (result != null) {
                // optString reads one field without throwing when that field is missing. A null
                // result goes to failCallback instead.
                successCallback.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                failCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    class PayFallbackCallback(
        val callback: BooleanCallback<String>
    ) : BooleanCallback<JSONObject> {
        override fun onResult(result: JSONObject?) {
            if (result != null) {
                // Both branches report to the failure callback, whether or not the service
                // supplied a JSON result.
                callback.onResult(result.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                callback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

}
