/*
 * A Volley request that turns the response body into a String and returns it with cache metadata
 * parsed from the response headers. The two constructors pass through to BaseRequest2, with or
 * without an explicit request method.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;

public class StringRequest extends BaseRequest2 {
    public StringRequest(int requestMethod, String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        super(requestMethod, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long nanoTime = System.currentTimeMillis();
        String parsed;
        long l;
        try {
            // The charset name comes from a decoded string. If the platform does not support that
            // charset, the catch block decodes with the platform default charset instead of
            // failing.
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        // parseCacheHeaders builds the cache entry from headers such as Cache-Control and ETag, so
        // Volley can cache the result.
        Response<String> stringCallbacks = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long end = System.currentTimeMillis();
        if ((end - nanoTime) > 1710472568472L) {
            l = (end - nanoTime);
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringCallbacks;

    }

    public StringRequest(String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

}
