/*
 * Creates an OkHttp Call that posts a JSON body to the given URL by delegating to JsonHttpClient
 * with its first flag false.
 */
package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class HttpCallFactory {

    public static Call createCall(String url, JSONObject requestJson, Callbacks.SuccessListener<JSONObject> success,
            Callbacks.ErrorListener error) {
        return JsonHttpClient.postRequest(false, url, requestJson, success, error);
    }

}
