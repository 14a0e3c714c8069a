/*
 * Wraps a JSON reply as a typed response: the root object's "data" object and the target class go
 * to BaseModel2.parseModel, and its result becomes data, which only this parser can set.
 */
package unnamed

import java.lang.reflect.InvocationTargetException

import org.json.JSONException
import org.json.JSONObject

class ApiResponse2<T : BaseModel2> {
    var data: T? = null
        private set

    companion object {
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun <T : BaseModel2> parseResponse(json: String?, clazz: Class<T>): ApiResponse2<T> {
            val root = JSONObject(json)
            val response = ApiResponse2<T>()
            // code 与 message 只被读取，不保存
            root.optInt("code")
            root.optString("message")
            // optJSONObject gives null when "data" is missing or not an object, and that null
            // still goes to parseModel.
            val dataJson = root.optJSONObject("data")
            response.data = BaseModel2.parseModel(dataJson, clazz)
            return response
        }

    }
}
