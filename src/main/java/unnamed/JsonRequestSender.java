/*
 * Posts JSON to a backend path built from ApiUrls.host and two parts that StringCipher.decode
 * produces. Each instance owns its own Volley queue. forwardEvent wraps an event type and payload
 * under two decoded keys and sends them without listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts app events as JSON to the backend. */
public class JsonRequestSender {
    private final RequestQueue queue;

    public JsonRequestSender(Context context) {
        // Each instance creates its own queue, separate from the one that HttpRequest shares.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    private static String url() {
        // The URL is rebuilt for every send, so a change of host applies to the next request.
        return ApiUrls.build(ApiUrls.host(), StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public void sendJsonRequest(JSONObject body, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        queue.add(new JsonObjectRequest(com.android.volley.Request.Method.POST, url(), body,
                response -> {
                    // Both listeners may be null. Each is checked before it is called.
                    if (success != null) {
                        success.onResponse(response);
                    }
                },
                e -> {
                    if (error != null) {
                        error.onError(e);
                    }
                }));
    }

    public void forwardEvent(String type, JSONObject payload) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringCipher.decode(new byte[]{}, new byte[]{}), type);
            body.put(StringCipher.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no listeners, both the answer and any error are dropped.
        sendJsonRequest(body, null, null);
    }
}
