/*
 * Turns a purchase into an order of InnerBuyService, which is made on first use with the
 * application from AppUtils2. A successful result is written to JSON with fastjson and reparsed as
 * an org.json JSONObject for onSuccess. A failure gives onFail null rather than an error object.
 */
package com.syvetor.basis.componentprovider.impl

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.BooleanCallback
import unnamed.InnerBuyService

/** A purchase is an order of the app's [InnerBuyService]; its answer goes to the success or fail callback. */
class SyhInnerBuyServiceImpl : ISyhInnerBuyService {

    private val innerBuy by lazy { InnerBuyService(AppUtils2.getApplication()) }

    override fun pay(
        activity: Activity?,
        params: ISyhInnerBuyService.PayParams,
        payMode: Int,
        onSuccess: BooleanCallback<JSONObject>?,
        onFail: BooleanCallback<JSONObject>?
    ) {
        // Only the commodity id and count are copied; payMode goes to createOrder as given.
        val request = FunctionInnerBuy.OrderRequest().apply { productId = params.commodityId; count = params.count }
        // If fastjson writes the result as anything other than a JSON object, the JSONObject
        // constructor throws JSONException.
        innerBuy.createOrder(activity, payMode, request,
            { result -> onSuccess?.onResult(JSONObject(JSON.toJSONString(result))) },
            { onFail?.onResult(null) })
    }
}
