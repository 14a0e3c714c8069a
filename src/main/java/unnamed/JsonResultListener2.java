/*
 * Callback that receives one JSON object as a result.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResultListener2 {
    void onJsonResult(JSONObject json);

}
