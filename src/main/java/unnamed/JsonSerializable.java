/*
 * Base class whose toJson hands itself and its runtime class to AnnotatedJsonBuilder.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 可以被json序列化
 */
public class JsonSerializable {

    public JSONObject toJson() {
        return AnnotatedJsonBuilder.toJsonObject(this, this.getClass());
    }
}
