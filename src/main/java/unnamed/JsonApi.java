/*
 * Builds and sends JSON requests through Volley, then unwraps a response envelope for the caller.
 * A builder tied to a shared request queue produces a JsonApi, and its createRequest wraps the
 * JSON body, an auth header and a retry policy into a JsonRequest. The reply arrives as text, is
 * optionally decoded, and is then read as an envelope whose code field is compared with an
 * expected code. A match delivers the data field, which becomes a JSONObject for the success
 * listener; a mismatch becomes a YGServerError, and unreadable text becomes a ParseError. The
 * outer deliver methods log request details when logging is on, then forward to the caller's
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;

/**
 * Holds the request settings it inherits (method, url, jsonObject, timeout, shouldCache, token)
 * and turns them into a JsonRequest when createRequest is called.
 */
public final class JsonApi extends
        BaseRequest<JsonApi, JSONObject> {

    public JsonApi(BaseRequest.BaseRequestBuilder<JsonApi, JSONObject> builder) {
        super(builder);
        // createRequest passes timeout to JsonRequest as its expected response code. With the
        // value set here, envelopes whose code field is 0 (or missing) count as success.
        this.timeout = 0;
    }

    /**
     * Success path for one request: when logging is enabled it writes the method, url, request
     * body, header and response, and only then hands the response to the caller's listener.
     */
    private void deliverResponse(String header, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.getLoggable()) {
            LogUtil.logVerboseChunked(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + method);
            LogUtil.logVerboseChunked(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url);
            LogUtil.logVerboseChunked(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (jsonObject != null ? jsonObject.toString() : ""));
            LogUtil.logVerboseChunked(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + header);
            LogUtil.logVerboseChunked(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (null != response ? response.toString() : ""));
            LogUtil.logVerboseChunked(StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The listener is optional, so a request built without one still logs but delivers
        // nothing.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568472l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error counterpart of the success-delivery method: it logs the same request details plus the
     * error message (empty when error is null), then forwards the error unchanged.
     */
    private void deliverError(String header, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.getLoggable()) {
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null errorListener means the error is only logged, not reported.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568472l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构造JsonApi请求的Builder
     */
    public static BaseRequest.BaseRequestBuilder<JsonApi, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        // Every builder uses the queue from RequestQueueFactory.getSharedQueue for this context,
        // so requests built here share one queue.
        JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(context,
                RequestQueueFactory.getSharedQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568472l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonRequestBuilder;
    }

    /**
     * A Volley request that moves strings on the wire and unwraps a code/data envelope in
     * deliverResponse before the success listener sees anything.
     */
    public static class JsonRequest extends Request3 {
        public static final int DEFAULT_CODE = 0;
        /**
         * When true, the request body is encoded with Convert.encode and the response body is run
         * through Convert.decode. createRequest fills it from shouldCache.
         */
        private boolean convertBody;
        /**
         * Value the envelope's code field must equal for the data to count as a success. Any other
         * code is reported as a YGServerError.
         */
        private int expectedCode = DEFAULT_CODE;
        /**
         * Sent as the single custom header in getHeaders. It is kept only when non-empty.
         */
        private String authHeader;

        public JsonRequest(int method, String url, JSONObject jsonRequest, String authHeader, boolean convertBody,
                    final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener, int expectedCode) {

            // jsonRequest must be non-null, since its text is encoded as the body here. The
            // listener handed to the superclass parses each delivered string as a JSONObject.
            super(method, url, Convert.encode(jsonRequest.toString()), str -> {
                long startTime = System.currentTimeMillis();
                if (successListener != null) {
                    try {
                        successListener.onResponse(new JSONObject((String) str));
                    } catch (JSONException e) {
                        // Text that is not a JSON object turns into a VolleyError on
                        // errorListener. That path needs errorListener to be non-null.
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568471l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            this.convertBody = convertBody;
            if (LogUtil.getLoggable()){
                LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        Convert.encode(jsonRequest.toString()));
            }
            // The incoming timeout value lands here when called from createRequest, so it sets
            // which envelope code parseResponse accepts.
            this.expectedCode = expectedCode;
            this.authHeader = authHeader;
            // drop one key from the header JSON when present
            try {
                // Header text that is not a JSON object throws JSONException, which is ignored, so
                // such headers are kept exactly as given.
                JSONObject authJson = new JSONObject(authHeader);
                if (authJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    authJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.authHeader = authJson.toString();
                }
            } catch (JSONException ignore) {

            }
        }

        /**
         * Second stage after parseNetworkResponse: it reads the text as an envelope and picks
         * success data, a server error, or a parse error.
         */
        public void parseResponse(String response) {
            long startTime = System.currentTimeMillis();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            // A null body skips parsing and delivers a fixed replacement string instead.
            if (null == response) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568471l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject resp = new JSONObject(response);
                // optInt yields 0 when the code field is missing or not numeric. With the default
                // expected code of 0, such a reply is treated as a success.
                int code = resp.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == expectedCode) {
                    String data = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // An empty data field, or one equal to the decoded marker string, is swapped
                    // for a fixed string. Any other value is passed on as is.
                    if (null == data || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(data);
                    }
                } else {
                    // On a code mismatch, the server's message and its actual code go into a
                    // YGServerError, so the listener can tell server rejections apart from
                    // transport failures.
                    String errorMessage = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError e = new YGServerError();
                    e.setErrorCode(code);
                    e.setMessage(errorMessage);
                    deliverError(e);
                }
            } catch (Exception e) {
                if(LogUtil.getLoggable()){
                    e.printStackTrace();
                }
                // The try covers the delivery calls too, so an exception thrown from a listener is
                // also reported as a ParseError. The original stack trace is copied in to keep it
                // visible.
                ParseError ex = new ParseError(e);
                ex.setStackTrace(e.getStackTrace());
                deliverError(ex);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568471l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            // The content type is a fixed string and does not depend on convertBody or on the
            // body.
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568471l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> callbacks;
            try {
                String json;
                // Runs before delivery. With convertBody set, the raw bytes are decoded as text
                // through Convert.decode; otherwise the bytes are used as plain text.
                if (this.convertBody) {
                    json = Convert.decode(new String(response.data));
                    // If decoding yields null for a non-empty body, the undecoded text is used.
                    // For example, a 12-byte body that Convert.decode rejects is still delivered
                    // as its 12-byte string.
                    if(response.data.length>0 && json == null){
                        json = new String(response.data);
                    }
                } else {
                    json = new String(response.data);
                }
                // Cache metadata comes from the response headers through HttpHeaderParser, while
                // the body stays a string until deliverResponse parses it.
                callbacks = Response.success(json,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception je) {
                // Any failure while reading the body becomes a Volley error response wrapping
                // ParseError, so delivery never starts.
                Response<String> errorResult = Response.error(new ParseError(je));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568471l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568471l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbacks;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // A non-empty authHeader replaces the superclass headers entirely. The map holds only
            // this one entry and does not merge it with them.
            if (!TextUtils.isEmpty(authHeader)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authHeader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568471l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            } else {
                Map<String, String> headers = super.getHeaders();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568471l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
        }

        /**
         * Volley calls this with the string built in parseNetworkResponse. The cast holds because
         * that method only returns Response<String>.
         */
        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            parseResponse((String) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568471l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Request<?> createRequest(String header, JSONObject request) {
        long startTime = System.currentTimeMillis();
        // Both listeners capture the same header so that the success log and the error log show
        // the header this request was built with.
        final String finalHeader = header;
        Callbacks.SuccessListener<JSONObject> successListener = jsonObject -> deliverResponse(finalHeader, jsonObject);

        Callbacks.ErrorListener errorListener = error -> deliverError(finalHeader, error);

        // shouldCache is passed as convertBody and timeout as expectedCode, so those two inherited
        // fields control body encoding and the accepted envelope code here.
        Request<String> rtn = new JsonRequest(method, url, request, finalHeader,
                shouldCache, successListener, errorListener, timeout);

        // A retry policy held in token takes priority. Without one, a RetryPolicy10000_1_10 is
        // built from the fixed arguments shown.
        if (null != token) {
            rtn.setRetryPolicy(token);
        } else {
            rtn.setRetryPolicy(new RetryPolicy10000_1_10(10000, 1, 1.0F));
        }
        if (LogUtil.getLoggable()) {
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // A JSON array, when present, is logged in place of the JSON object. Only the object
            // is ever sent as the body.
            if (jsonArray != null) {
                LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (null != jsonObject ? jsonObject.toString() : ""));
            }
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568472l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtn;
    }

    /**
     * Raw-typed builder whose build methods both go through buildJsonApi, so the same defaults and
     * checks apply either way.
     */
    public static class JsonRequestBuilder
            extends BaseRequest.BaseRequestBuilder {

        public JsonRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public JsonApi buildJsonApi() {
            long startTime = System.currentTimeMillis();
            // An unset body becomes an empty JSON object, which JsonRequest can then encode
            // without a null check.
            if (null == jsonObject) {
                jsonObject = new JSONObject();
            }
            // A missing url fails here with IllegalArgumentException, before any JsonApi or Volley
            // request is created.
            if (url == null) {
                IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568471l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw ex;
            }

            JsonApi jsonApi = new JsonApi(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568471l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonApi;
        }

        @Override
        public BaseRequest build2() {
            long startTime = System.currentTimeMillis();
            // Delegates so callers using the generic build2 get the same validated JsonApi as
            // buildJsonApi.
            JsonApi TAG = buildJsonApi();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568471l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return TAG;
        }
    }

}
