/*
 * Sends a numeric id through StatisticNetModel only when it is greater than the last id
 * acknowledged, keeping that id in memory and in default MMKV under storeKey so it survives
 * restarts.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

internal object StatReporter2 {
    const val ERROR_UNKNOWN = -1
    const val ERROR_TIMEOUT = -2
    const val ERROR_NETWORK = -3
    const val ERROR_PARSE = -4

    @JvmField
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val storeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * -5 marks the value as not yet loaded from MMKV.
     */
    private var cachedValue = -5

    private fun onReportSuccess(id: Int, response: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
        saveValue(id)
    }

    private fun saveValue(value: Int) {
        cachedValue = value
        MMKV.defaultMMKV()?.putInt(storeKey, value)
        val message = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + value
    }

    private fun loadValue(): Int {
        // Reads MMKV only while the cache holds -5; if MMKV is unavailable or has no entry, -5
        // stays and the next call reads again.
        if (cachedValue == -5) {
            val value = MMKV.defaultMMKV()?.getInt(storeKey, -5)
            cachedValue = value ?: -5
        }
        return cachedValue
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onReportError(id: Int, error: VolleyError) {
        val message = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + id
    }

    fun report(id: Int) {
        val message = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + id + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + loadValue()
        // With 3 stored, report(3) returns here and report(4) is sent; before any store every id
        // above -5 passes.
        if (id <= loadValue()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.getInstance().send(id, {
                onReportSuccess(id, it)
            }, {
                onReportError(id, it)
            })
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + e
        }
    }
}
