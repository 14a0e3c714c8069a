package com.syvetor.basis.statistics

import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import unnamed.Callbacks

/** Sends a statistic (its id) to the app's server through the app's network model. */
class StatisticNetModel private constructor() {

    fun send(id: Int, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        DramaNetModel.instance.reportStat(id, 0, 0, null,
            Callbacks.SuccessListener { onSuccess(it ?: JSONObject()) },
            Callbacks.ErrorListener { onError(it ?: VolleyError()) })
    }

    companion object {
        private val single by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance(): StatisticNetModel = single
    }
}
