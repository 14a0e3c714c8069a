/*
 * Adapts the SDK's drama-list callback to a plain Kotlin function that receives DramaInfo objects,
 * converting each DPDrama through DramaLoader.fromDPDrama.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaInfo
import unnamed.StringDecoder

class DramaListCallback(
    private val callback: (List<DramaInfo>) -> Unit
) : IDPWidgetFactory.DramaCallback {

    override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
        // message text is built but not used further
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
        // A null list gives an empty list, and mapNotNull drops any entry that fromDPDrama maps to
        // null.
        if (dataList != null) {
            callback(dataList.mapNotNull { DramaLoader.fromDPDrama(it) })
        } else {
            callback(mutableListOf())
        }
    }

    override fun onError(code: Int, msg: String?) {
        // message text is built but not used further
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        // Errors also deliver an empty list, so the caller cannot tell a failure from a page with
        // no dramas; requestAllDramaPage treats both as the end of paging.
        callback(mutableListOf())
    }
}
