/*
 * Posts JSON to three endpoints built from ApiUrls.host() and a decoded path segment, using
 * BaseApi's request builder. reportPair sends a key/value pair, and its own listeners discard both
 * success and failure. fetchWithCallbacks sends no body, and submitWithCallbacks sends a key/value
 * pair, both reporting to listeners the caller supplies. Each request goes through the same chain:
 * url, body, listeners, method(1), build, request. Each method prints its elapsed milliseconds
 * when they pass a fixed limit.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestClient2 extends BaseApi {

    private static final String endpointDefault = StringCipher.decode(new byte[]{}, new byte[]{});

    private static final String endpointFun = StringCipher.decode(new byte[]{}, new byte[]{});

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String funName = StringCipher.decode(new byte[]{}, new byte[]{});
        // Prints the elapsed time only when it exceeds the threshold.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567610L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public RequestClient2(Context context) {
        super(context);
    }

    public void reportPair(String key, String value) {
        long start = System.currentTimeMillis();
        // ApiUrls.host() is called on every request rather than stored, so each request uses
        // whatever host it returns at that moment.
        String url = ApiUrls.build(ApiUrls.host(), StringCipher.decode(new byte[]{}, new byte[]{}), endpointFun);
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, a null value removes the field rather than throwing, so a null key or
            // value leaves that field out of the body.
            jsonObject.put(StringCipher.decode(new byte[]{}, new byte[]{}), key);
            jsonObject.put(StringCipher.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            // The request is sent even if a field could not be set.
        }

        // method(1) takes the value of Volley's Request.Method.POST constant; the same value is
        // used by all three requests here.
        requestBuilder().url(url)
                .body(jsonObject)
                .successListener(new Callbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        long start = System.currentTimeMillis();
                        // The cast assumes the response is a JSONObject; anything else throws
                        // ClassCastException inside the callback.
                        handle((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710472567610L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The response is not examined, so callers of reportPair cannot tell whether
                    // the report arrived.
                    public void handle(JSONObject jsonObject) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710472567610L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .errorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // Failures are dropped here; the error is neither logged nor passed on.
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710472567609L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .method(1)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567610L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final String endpointList = StringCipher.decode(new byte[]{}, new byte[]{});

    public void fetchWithCallbacks(
            Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener
    ) {
        long start = System.currentTimeMillis();
        // The URL is built the same way as in reportPair, but ends in endpointList.
        String url = ApiUrls.build(ApiUrls.host(), StringCipher.decode(new byte[]{}, new byte[]{}), endpointList);
        requestBuilder()
                .url(url)
                .body(null)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567610L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final String endpointDetail = StringCipher.decode(new byte[]{}, new byte[]{});

    public void submitWithCallbacks(
            String key, String value,
            Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener
    ) {
        long start = System.currentTimeMillis();
        JSONObject o = new JSONObject();
        try {
            o.put(StringCipher.decode(new byte[]{}, new byte[]{}), key);
            o.put(StringCipher.decode(new byte[]{}, new byte[]{}), value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This URL ends in endpointDetail; the host is again read at call time.
        String url = ApiUrls.build(ApiUrls.host(), StringCipher.decode(new byte[]{}, new byte[]{}), endpointDetail);
        requestBuilder()
                .url(url)
                .body(o)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472567610L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
