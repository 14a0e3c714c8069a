/*
 * Volley JSON request whose replies follow a code/data envelope. parseNetworkResponse turns the
 * raw bytes, gzip or plain, into a JSONObject, and Volley then hands it to deliverResponse, which
 * routes it through parseJsonResponse. A code equal to successCode delivers the data object to the
 * success listener; any other code delivers a YGServerError with that code and message. getHeaders
 * sends only the token header when a token is set.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;

public class JsonRequest2 extends JsonRequest {
    public static final int CODE_OK = 0;
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_NETWORK = -2;
    public static final int CODE_AUTH = -3;
    public static final int CODE_PARSE = -4;

    private String token;

    /**
     * Value of the code field that counts as success; the six-argument constructor leaves it at 0.
     */
    private int successCode = 0;

    public JsonRequest2(int method,
                       String url,
                       JSONObject jsonObject,
                       String token,
                       Callbacks.SuccessListener<JSONObject> successListener,
                       Callbacks.ErrorListener errorListener) {
        this(method, url, jsonObject, token, successListener, errorListener, 0);
    }

    public JsonRequest2(int method,
                        String url,
                        JSONObject jsonObject,
                        String token,
                        Callbacks.SuccessListener<JSONObject> successListener,
                        Callbacks.ErrorListener errorListener, int successCode) {
        super(method, url, jsonObject, successListener, errorListener);
        this.token = token;

        // If the token is a JSON object holding a certain key, that key is dropped and the token
        // is re-serialised. A token that is not JSON is kept as given after the exception is
        // printed.
        try {
            JSONObject tokenJson = new JSONObject(token);
            if (tokenJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tokenJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.token = tokenJson.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    public void parseJsonResponse(JSONObject object) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.getLoggable()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
        }

        try {
            // optInt yields 0 when the field is missing or not a number, so with the default
            // successCode of 0 a reply lacking a code is treated as success.
            int code = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == this.successCode) {
                String dataString = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A data field that is empty or equals the decoded string yields an empty
                // JSONObject. Otherwise optJSONObject is delivered, and that is null when data is
                // not a JSON object.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dataString) && !"".equals(dataString)) {
                    super.deliverResponse(object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else {
                    super.deliverResponse(new JSONObject());
                }
            } else {
                String message = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(message);
                // Server-side failures go through deliverError, so the error listener sees them
                // rather than the success listener.
                this.deliverError(serverError);
            }
        } catch (Exception e) {
            if (LogUtil.getLoggable()) {
                e.printStackTrace();
            }

            // Any exception in the block becomes a ParseError that keeps the original stack trace,
            // including one thrown by the success listener inside super.deliverResponse.
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            this.deliverError(parseError);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568472L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyContentType() {
        long l = System.currentTimeMillis();
        String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1710472568472L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyContentType;
    }

    @Override
    public byte[] getBody() {
        long l = System.currentTimeMillis();
        byte[] body = super.getBody();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1710472568472L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        long l = System.currentTimeMillis();
        Response<JSONObject> result;
        try {
            // Runs on Volley's network thread; decoding or JSON errors become an error Response
            // instead of being thrown.
            String decodeGzipOrPlainText = FileUtils5.decodeGzipOrPlainText(networkResponse.data);
            // Cache headers are derived from the HTTP response, so Volley's caching follows what
            // the server sent.
            result = Response.success(new JSONObject(decodeGzipOrPlainText), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            Response<JSONObject> errorResult = Response.error(new ParseError(e));
            long l3 = System.currentTimeMillis();
            if (l3 - l > 1710472568472L) {
                System.out.println(l3 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorResult;
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1710472568472L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long l = System.currentTimeMillis();
        // With a non-empty token, the returned map holds only the token header and replaces
        // whatever super.getHeaders would supply. With a null or empty token, the parent's headers
        // are used.
        if (!TextUtils.isEmpty(this.token)) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.token);
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1710472568472L) {
                System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        Map<String, String> headers = super.getHeaders();
        long l3 = System.currentTimeMillis();
        if (l3 - l > 1710472568472L) {
            System.out.println(l3 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public void deliverResponse(Object t) {
        long l = System.currentTimeMillis();
        // Volley calls this with the JSONObject from parseNetworkResponse; the cast fails for any
        // other type.
        parseJsonResponse((JSONObject) t);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1710472568473L) {
            System.out.println(l2 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
