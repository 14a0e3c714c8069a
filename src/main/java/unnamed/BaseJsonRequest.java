/*
 * A Volley request base that turns an optional JSON body into text once, when it is built. It
 * sends that text as UTF-8 JSON and delivers the parsed JSONObject to a success listener. Errors
 * reach the error listener through Volley. Subclasses only decode the reply, and they work on a
 * RawResponse wrapper instead of Volley's NetworkResponse.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A Volley request that posts a JSON body and answers JSON to {@link Callbacks} listeners. */
public abstract class BaseJsonRequest extends Request<JSONObject> {
    private final String requestUrl;
    private final String bodyText;
    private final Callbacks.SuccessListener<JSONObject> listener;

    public BaseJsonRequest(String url, JSONObject body, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // With no body the request is a GET, otherwise a POST. For example, a null body gives
        // Method.GET, and getBody then returns null.
        this(body == null ? Method.GET : Method.POST, url, body, listener, errorListener);
    }

    public BaseJsonRequest(int method, String url, JSONObject body, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.requestUrl = url;
        // Converted to text once, so later changes to the JSONObject don't reach the request.
        this.bodyText = body == null ? null : body.toString();
        this.listener = listener;
    }

    /** The address as it was given, with its query. */
    protected String buildQuery() {
        return requestUrl;
    }

    public String getBodyText() {
        return bodyText;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return bodyText == null ? null : bodyText.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // This is final so every subclass goes through the RawResponse wrapper. Volley runs it on
        // a worker thread, while deliverResponse runs on the delivery thread.
        return parseNetworkResponse(new RawResponse(response));
    }

    public abstract Response<JSONObject> parseNetworkResponse(RawResponse response);

    @Override
    public void deliverResponse(JSONObject response) {
        // With a null listener the response is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
