package unnamed

import com.alibaba.fastjson.JSON
import org.json.JSONObject

/** The data part of a response. */
interface BaseModel2 {
    companion object {
        fun <T : BaseModel2> parseModel(json: JSONObject?, clazz: Class<T>): T? =
            if (json == null) null else JSON.parseObject(json.toString(), clazz)
    }
}
