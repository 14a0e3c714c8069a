/*
 * Builds JSON requests from device data and sends them to a server through one shared instance.
 * Each public method makes a URL with DeviceInfoHelper.buildSignedString from the unique id, a
 * decoded segment and either a decoded path or the inherited requestTag. It starts the body from
 * buildDeviceInfoForReport, adds its own fields, wraps the body with wrapPayload and passes it to
 * sendRequest, which picks the HTTP client by URL content. Some methods put their fields in a
 * separate object that signBody encrypts with the user token and a timestamp, and they add that
 * same timestamp next to it. FeatureFlags2.getSound() is read anew at each step that takes it.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppSettings
import unnamed.AppUtils2
import unnamed.BaseRequestHolder
import unnamed.Callbacks.ErrorListener
import unnamed.Callbacks.SuccessListener
import unnamed.DeviceInfoHelper
import unnamed.FeatureFlags2
import unnamed.HttpCallFactory
import unnamed.JsonHttpClient
import unnamed.ResultData
import unnamed.SignCipher
import unnamed.StringDecoder

/**
 * The context and requestTag used below come from BaseRequestHolder, which is built with the
 * application object, so the singleton holds no Activity.
 */
class DramaNetModel : BaseRequestHolder(AppUtils2.getApplication()) {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create exactly
         * one DramaNetModel.
         */
        private val dramaNetModel by lazy { DramaNetModel() }

        /**
         * The JvmName keeps this getter from clashing on the JVM with the getInstance() function
         * below; this property and both functions return the same object.
         */
        val instance: DramaNetModel
            @JvmName("instanceValue") get() = dramaNetModel

        fun getInstance(): DramaNetModel = dramaNetModel

        fun get(): DramaNetModel = dramaNetModel
    }


    /**
     * The tag is decoded again on each call rather than stored.
     */
    override fun getTagName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Sends the device info plus the fixed integer 7 under a decoded key, with no signed block;
     * results go to the caller's listeners.
     */
    fun requestDefault(
        successListener: SuccessListener<JSONObject?>,
        errorListener: ErrorListener
    ) {
        // The same getSound() value feeds the id lookup, the URL builder and, later, wrapPayload,
        // so all three see one flag reading only if it does not change between calls.
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), FeatureFlags2.getSound()
        )
        val data = DeviceInfoHelper.buildDeviceInfoForReport(context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)

        val reqJSONObject = DeviceInfoHelper.wrapPayload(data, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, successListener, errorListener)
    }

    /**
     * Unlike requestDefault, the URL path here is requestTag, and the marker value 2 travels
     * inside the signed block instead of as a plain field.
     */
    fun requestStatus(
        successListener: SuccessListener<JSONObject?>, errorListener: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestTag, FeatureFlags2.getSound()
        )
        val infoObject = JSONObject()
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)

        val data = DeviceInfoHelper.buildDeviceInfoForReport(context)
        // The time is read once so that the signature input and the plain timestamp field carry
        // the same value; two separate reads of the clock could differ.
        val time = System.currentTimeMillis()
        data.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            signBody(infoObject.toString(), time)
        )
        // If signBody fails, the signed field holds an empty string but this timestamp is still
        // sent.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)

        val reqJSONObject = DeviceInfoHelper.wrapPayload(data, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, successListener, errorListener)
    }

    /**
     * Sends only the wrapped device info, with no extra fields.
     */
    fun requestConfig(
        successListener: SuccessListener<JSONObject?>,
        errorListener: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), FeatureFlags2.getSound()
        )
        val data = DeviceInfoHelper.wrapPayload(DeviceInfoHelper.buildDeviceInfoForReport(context), FeatureFlags2.getSound())
        sendRequest(url, data, successListener, errorListener)
    }

    /**
     * score comes before the required listeners, so callers that omit it must pass the listeners
     * by name.
     */
    fun requestWithScore(
        score: Double? = null,
        successListener: SuccessListener<JSONObject?>,
        errorListener: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestTag, FeatureFlags2.getSound()
        )
        val infoObject = JSONObject()
        // The marker 1 is always signed; the score key is added only when score is non-null, so a
        // null score yields a signed object with one entry.
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        if (score != null) {
            infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), score)
        }

        val data = DeviceInfoHelper.buildDeviceInfoForReport(context)
        val time = System.currentTimeMillis()
        data.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            signBody(infoObject.toString(), time)
        )
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)

        val reqJSONObject = DeviceInfoHelper.wrapPayload(data, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, successListener, errorListener)
    }

    /**
     * Sends the flag as 1 or 0 plus a stored score, all as plain fields with no signed block.
     */
    fun requestWithFlag(
        flag: Boolean,
        successListener: SuccessListener<JSONObject?>,
        errorListener: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestTag, FeatureFlags2.getSound()
        )
        val data = DeviceInfoHelper.buildDeviceInfoForReport(context)
        var score = 0.0
        // Any parse failure keeps score at 0.0; for example "2.5" gives 2.5, while "abc" or an
        // empty string throws and leaves 0.0.
        try {
            val storedText = AppSettings.getInstance().getStoredText()
            score = storedText.toDouble()
        } catch (_: Exception) {
        }
        // Only positive values are sent: 2.5 is added, while 0.0 or "-1" parsed to -1.0 are left
        // out entirely.
        if (score > 0) {
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), score)
        }

        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (flag) 1 else 0)
        val reqJSONObject = DeviceInfoHelper.wrapPayload(data, FeatureFlags2.getSound())

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        sendRequest(url, reqJSONObject, successListener, errorListener)
    }

    /**
     * Fire-and-forget: the caller gets no callback, and both the response and any VolleyError are
     * passed to no-op handlers.
     */
    fun requestByType(type: Int) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), FeatureFlags2.getSound()
        )
        val data = DeviceInfoHelper.buildDeviceInfoForReport(context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        // The fixed 2 goes in beside type as a plain field, not signed.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)

        val reqJSONObject = DeviceInfoHelper.wrapPayload(data, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, { response: JSONObject? -> ignoreResult(response) }) { error: VolleyError? ->
            ignoreVolleyError(
                error
            )
        }
    }

    /**
     * Like requestByType but with a single code field and a different no-op error handler.
     */
    fun requestByCode(code: Int) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), FeatureFlags2.getSound()
        )
        val data = DeviceInfoHelper.buildDeviceInfoForReport(context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)

        val reqJSONObject = DeviceInfoHelper.wrapPayload(data, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, { response: JSONObject? -> ignoreResult(response) }) { error: VolleyError? ->
            ignoreErrorCallback(
                error
            )
        }
    }

    /**
     * 上报
     *
     */
    fun postReport(
        data: ResultData,
        successListener: SuccessListener<JSONObject?>,
        errorListener: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestTag, FeatureFlags2.getSound()
        )

        // token, code and level are always put; a null value among them is taken up by
        // JSONObject.put's own handling.
        val infoObject = JSONObject()
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data.token)
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data.code)
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data.level)
        // message and count are added only as a pair: both need a non-empty message and a non-null
        // count, and that null check is what keeps the !! from throwing.
        if (!TextUtils.isEmpty(data.message) && data.count != null) {
            infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data.message)
            infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data.count!!.toInt())
        }
        // status is put after the optional pair; key order does not matter for JSON lookup, but it
        // does change the string that gets signed.
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data.status)

        // The ResultData fields reach the server only through the signed block; the outer object
        // holds device info, cipher text and time.
        val postData = DeviceInfoHelper.buildDeviceInfoForReport(context)
        val time = System.currentTimeMillis()
        postData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signBody(infoObject.toString(), time))
        postData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)

        val reqJSONObject = DeviceInfoHelper.wrapPayload(postData, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, successListener, errorListener)
    }

    /**
     * 上报数据
     */
    fun postArray(
        data: JSONArray,
        successListener: SuccessListener<JSONObject?>,
        errorListener: ErrorListener
    ) {
        // The caller's array is nested unchanged under one decoded key, with no signing and no
        // timestamp added.
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), FeatureFlags2.getSound()
        )

        val postData = DeviceInfoHelper.buildDeviceInfoForReport(context)
        postData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)

        val reqJSONObject = DeviceInfoHelper.wrapPayload(postData, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, successListener, errorListener)
    }

    /**
     * 上报
     */
    fun postList(names: MutableList<String?>, callback: SuccessListener<JSONObject?>, error: ErrorListener) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestTag, FeatureFlags2.getSound()
        )

        // The list is turned into a JSONArray at call time, so later changes to names do not
        // affect this request body.
        val data = DeviceInfoHelper.buildDeviceInfoForReport(context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONArray(names))

        val reqJSONObject = DeviceInfoHelper.wrapPayload(data, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, callback, error)
    }

    /**
     * 上报事件
     */
    fun reportEvent(
        eventType: Long,
        eventCode: Int,
        status: Int,
        message: String,
        reportContent: String,
        eventName: Int,
        successListener: SuccessListener<JSONObject?>,
        errorListener: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestTag, FeatureFlags2.getSound()
        )

        // All six event values are signed together; none of them appears as a plain field in the
        // outer object.
        val infoObject = JSONObject()
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventCode)
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reportContent)
        infoObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventName)

        val data = DeviceInfoHelper.buildDeviceInfoForReport(context)
        val time = System.currentTimeMillis()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signBody(infoObject.toString(), time))
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)

        val reqJSONObject = DeviceInfoHelper.wrapPayload(data, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, successListener, errorListener)
    }

    /**
     * Unlike reportEvent, every field here goes into the outer object in plain form, and the
     * timestamp is taken separately when it is put.
     */
    fun reportStat(
        action: Int, type: Int, status: Int, message: String?, success: SuccessListener<JSONObject?>,
        errorListener: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignedString(
            DeviceInfoHelper.getUniqueId(
                FeatureFlags2.getSound()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), FeatureFlags2.getSound()
        )

        val postData = DeviceInfoHelper.buildDeviceInfoForReport(context)
        postData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
        postData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        postData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        postData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // TextUtils.isEmpty treats null and "" alike, so the message key is left out in both
        // cases.
        if (!TextUtils.isEmpty(message)) {
            postData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        }

        val reqJSONObject = DeviceInfoHelper.wrapPayload(postData, FeatureFlags2.getSound())
        sendRequest(url, reqJSONObject, success, errorListener)
    }

    /**
     * Returns "" when the body is empty, when the user token is empty, or when encryption throws;
     * otherwise it returns SignCipher's output keyed by the token, with the time as a decimal
     * string (1234L becomes "1234").
     */
    private fun signBody(body: String?, time: Long): String {
        if (TextUtils.isEmpty(body)) {
            return ""
        } else {
            // The user info is fetched on every call, so a new login token is used from the next
            // request onward.
            val userInfo = ComponentManager.getInstance().getUserService().userInfo
            if (!TextUtils.isEmpty(userInfo.token)) {
                try {
                    return SignCipher.encrypt(body, userInfo.token, time.toString())
                } catch (e: Exception) {
                    // ignore
                }
            }
        }


        return ""
    }

    /**
     * Routes by URL: the first decoded substring that the URL contains picks the branch, checked
     * in order; a URL that matches neither goes to JsonHttpClient.postEncrypted.
     */
    private fun sendRequest(
        url: String,
        data: JSONObject?,
        successListener: SuccessListener<JSONObject?>,
        errorListener: ErrorListener
    ) {

        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            HttpCallFactory.createCall(
                url,
                data,
                successListener, errorListener
            )
        } else if (url.contains(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        ) {
            // This branch makes the same createCall as the first, so only URLs that match neither
            // substring take the encrypted post.
            HttpCallFactory.createCall(url, data, successListener, errorListener)
        } else {
            JsonHttpClient.postEncrypted(
                url,
                data,
                successListener,
                errorListener
            )
        }
    }

}

/**
 * No-op success handler for the fire-and-forget requests; the response is dropped.
 */
private fun ignoreResult(response: JSONObject?) {
}

/**
 * No-op error handler used by requestByCode; failures are not retried or logged here.
 */
private fun ignoreErrorCallback(error: VolleyError?) {
}

/**
 * No-op error handler used by requestByType.
 */
private fun ignoreVolleyError(error: VolleyError?) {
}
