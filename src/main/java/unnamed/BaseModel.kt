/*
 * Converts models to and from org.json objects by way of fastjson's JSON text.
 */
package unnamed

import com.alibaba.fastjson.JSON
import org.json.JSONObject

/** A model kept as JSON. */
abstract class BaseModel {
    open fun toJsonObject(): JSONObject = JSONObject(JSON.toJSONString(this))

    companion object {
        // This is the reverse of toJsonObject: the object's text is bound to clazz by fastjson.
        fun <T : BaseModel> parse(json: JSONObject, clazz: Class<T>): T? = JSON.parseObject(json.toString(), clazz)
    }
}
