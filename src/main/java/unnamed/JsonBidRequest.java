/*
 * A server-bid request that is exactly Volley's JsonObjectRequest. It sends the body as JSON and
 * passes the parsed JSONObject answer to the listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 服务端竞价请求：发送 JSON，返回 JSON
 */
public class JsonBidRequest extends JsonObjectRequest {

    public JsonBidRequest(int method, String url, JSONObject body,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
