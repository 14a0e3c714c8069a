/*
 * Supplies the function name and host that BaseApi asks for through its two overrides, and sends
 * one request with an empty JSON body. The path is resolved through the inherited getUrl. The
 * request is built and dispatched through HttpRequest's builder, which receives the caller's
 * listeners. An exception thrown while building or dispatching is logged and passed to the error
 * listener as a VolleyError, so callers see one error type either way. Each method also measures
 * its own running time around the body.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest2 extends BaseApi {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();

        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567615L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();

        String result = UrlBuilder.getServiceHost();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567615L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void requestJson(Callbacks.SuccessCallback<JSONObject> successCallback,
                            Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // The URL is resolved before the try block, so a failure inside getUrl is not caught here
        // and reaches the caller directly.
        String uri = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The body is an empty JSON object; no caller data is sent with this request.
            JSONObject params = new JSONObject();
            ((HttpRequest) HttpRequest.newBuilder(AppConfig.getContext())
                    .url(uri)
                    .json(params)
                    .successListener(successCallback)
                    .errorListener(errorListener)
                    .method(1)
                    .retryPolicy(new RequestRetryPolicy(30 * 1000, 1, 1f))
                    .build())
                    .request();
        } catch (Exception e) {
            Logger.error(LOG_TAG, e);
            e.printStackTrace();

            // The listener may be null, in which case an exception here is only logged and
            // printed.
            if (errorListener != null) {
                // Wrapping keeps the original exception as the cause of the VolleyError handed to
                // onError.
                VolleyError error = new VolleyError(e);
                errorListener.onError(error);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567615L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
