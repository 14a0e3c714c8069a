package unnamed

import org.json.JSONObject

/**
 * 曝光事件信息
 */
data class ViewExposureData(
    val eventName: String? = null,
    val properties: JSONObject? = null,
    var config: ViewExposureConfig? = null // 曝光配置
)
