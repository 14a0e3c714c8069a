/*
 * Extends JSONObject with put methods that return this, so several puts can be chained.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object with typed puts. */
public class JsonData extends JSONObject {
    public JsonData putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    /**
     * Calls JSONObject.put, which removes the name when the value is null.
     */
    public JsonData putData(String name, Object value) throws JSONException {
        put(name, value);
        return this;
    }
}
