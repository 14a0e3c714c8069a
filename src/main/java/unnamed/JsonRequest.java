/*
 * Sends a JSON body and turns the reply into a JSONObject. The constructor passes the body to
 * Request3 as a string. parseNetworkResponse decodes the bytes in the charset the response
 * declares and parses them. Any failure becomes a ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.Charset;

/** A request that posts a JSON body and answers with the JSON object the server returns. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JsonRequest extends Request3 {
    public JsonRequest(int method, String url, JSONObject body, Callbacks.SuccessListener<JSONObject> listener,
                       Callbacks.ErrorListener errorListener) {
        // A null body becomes a null string, so the request carries no JSON.
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and defaults to UTF-8. For example,
            // "application/json; charset=GBK" decodes as GBK.
            String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            // Cache entries follow the response's cache headers.
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // An unknown charset name, non-JSON text or a top-level JSON array all end here as a
            // ParseError.
            return Response.error(new ParseError(e));
        }
    }
}
