/*
 * Sends a JSON request through a Volley-based request and turns the server's JSON envelope into
 * either a success or a CommonServerError. Both constructors keep the URL and a string copy of the
 * body for logging, and install the same timeout policy. parseNetworkResponse decompresses the raw
 * bytes as gzip and parses them as JSON. deliverResponse then reads a nested header object and
 * passes the response on only when its code is 1 and a second field is 0; otherwise it builds an
 * error through buildServerError. Extra logging runs when FeatureFlags2.getSound() is true.
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class ApiRequest extends BaseJsonRequest {

    public static final int PROTOCOL_VERSION = 1;
    private String url;
    private String bodyJson;
    /**
     * Read by getUrl to choose its branch. setForceRefresh sets it after construction, so it is
     * false while the constructor runs.
     */
    private boolean forceRefresh = false;

    public ApiRequest(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.url = url;
        // A null body is stored as the text of an empty JSON object ("{}"), so the log strings
        // built later never format a null body.
        bodyJson = jsonRequest == null ? new JSONObject().toString() : jsonRequest.toString();
        DebugLog2.info(bodyJson);
        // Applied here so the policy is in place before the request is queued.
        applyRetryPolicy();
    }

    public ApiRequest(int method, String url, JSONObject jsonRequest,
                      Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        bodyJson = jsonRequest == null ? new JSONObject().toString() : jsonRequest.toString();
        applyRetryPolicy();
    }

    /**
     * The flag is set only after the constructor returns, so the request must be created through
     * this method before getUrl is used.
     */
    public static ApiRequest createForceRefresh(String url, JSONObject jsonRequest,
                                                Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        ApiRequest request = new ApiRequest(url, jsonRequest, listener, errorListener);
        request.setForceRefresh(true);
        return request;
    }

    private void applyRetryPolicy() {
        // Passes a 10000 timeout and zeros for the other two settings. Both constructors call
        // this, so every instance gets the same policy.
        super.setRetryPolicy(new TimeoutRetryPolicy(10000, 0, 0f));
    }

    @Override
    public String getUrl() {
        // forceRefresh 时使用另一个前缀
        if (forceRefresh) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + buildQuery();
        }
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + buildQuery();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The base class gets the error first, so listeners receive it whether or not the logging
        // below runs.
        super.deliverError(error);
        if (FeatureFlags2.getSound()) {
            // Formats the URL, request body and error text into one record, which is handed to
            // LogWriter.
            String content = String.format(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    url,
                    bodyJson,
                    error.toString());
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            String msg = "\n" + content;
            LogWriter.getInstance().logDebug(url, content);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(RawResponse response) {
        // Any exception, whether from gzip decoding or from malformed JSON, becomes a ParseError
        // instead of escaping. On success, cache headers are taken from the raw response by
        // CacheHeaderReader.
        try {
            String jsonStr = FileUtils3.decodeGzipText(response.data);
            return Response.success(new JSONObject(jsonStr),
                    CacheHeaderReader.read(response));
        } catch (Exception exception) {
            return Response.error(new ParseError(exception));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            DebugLog2.info(response.toString());
            if (FeatureFlags2.getSound()) {
                String content = String.format(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), url, bodyJson, response.toString());
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String msg = "\n" + content;
            }
            // The header object is required: getJSONObject throws JSONException when it is
            // missing, and the catch below turns that into a ParseError.
            JSONObject h = response.getJSONObject(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // optInt gives 0 when the code is missing, and 0 fails the success check.
            int code = h.optInt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            int temp = h.optInt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 0);
            // For example, code 1 with the second field 0 or absent succeeds. Code 1 with that
            // field set to 2, or code 0, goes to buildServerError instead.
            if (code == 1 && temp == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(ApiRequest.buildServerError(url, bodyJson, response, h, code));
            }
            if (FeatureFlags2.getSound()) {
                int dt = response.optInt(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // Logs only when the response's top-level field is above 500; a missing field
                // reads as 0 and is skipped.
                if (dt > 500) {
                    Log.i(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + dt + "   " + getBodyText());
                }
            }
            // Runs after either delivery path, on every response that got past the header read.
            LogWriter.getInstance().logIfSlow(url, bodyJson, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * 根据响应构建 {@link CommonServerError}
     *
     * @param requestUrl      发起请求的 URL
     * @param requestBodyJson 请求体
     * @param status          响应码
     */
    public static CommonServerError buildServerError(String requestUrl, String requestBodyJson, JSONObject responseHeader, JSONObject responseBody, int status) {
        // Reads the code and message from the object passed as responseBody. deliverResponse
        // passes its header object here and the full response as responseHeader.
        int errorCode = responseBody.optInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        String errorMsg = responseBody.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Only error code 4 also shows the message as a short toast; every other code is just
        // returned.
        if (errorCode == 4) {
            ToastUtils2.showShortToast(AppUtils2.getApplication(), errorMsg);
        }

        // The exception text is a decoded prefix plus the JSON of the object passed as
        // responseBody.
        CommonServerError errs = new CommonServerError(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + responseBody.toString());
        errs.setStatus(status);
        errs.setErrorCode(errorCode);
        errs.setMessage(errorMsg);
        if (FeatureFlags2.getSound()) {
            Log.i(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + errorCode + "   " + errorMsg + "   " + requestUrl);
        }
        // Runs for every error built here, whether or not the debug flag is set.
        LogWriter.getInstance().logJsonPayload(
                requestUrl,
                requestBodyJson,
                responseHeader);
        return errs;
    }
}
