/*
 * A request whose JSON body is encoded with GZEncodeUtils.aEn3 and whose reply is gunzipped by
 * FileUtils3 and then decoded with GZEncodeUtils.aDe3. parseNetworkResponse yields the plain text,
 * and deliverResponse checks the header object's status and return code. Only a reply that passes
 * this check reaches the constructor's lambda, which parses it into a JSONObject for the success
 * callback. Header failures and transport errors reach the error listener as a CommonServerError.
 * The URL is one of two base prefixes plus getPath(), chosen by useAltPrefix.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;

/**
 * 请求体与响应体经 GZEncodeUtils 编解码的 JSON 请求
 */
public class JsonPostRequest extends Request3<String> {

    private String url;
    /**
     * Plain JSON text kept from before encoding, so that errors and logs show a readable body.
     */
    private String requestBody;
    private boolean useAltPrefix = true;

    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int SUCCESS_CODE = 1;

    /**
     * 构造函数
     *
     * @param method        请求方法
     * @param url           完整的请求URL
     * @param body          请求体JSON
     * @param listener      请求完成回调
     * @param errorListener 请求错误回调
     */
    public JsonPostRequest(int method, String url, JSONObject body,
                           Callbacks.SuccessCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // The lambda runs only for replies that passed the header check. If the text is not valid
        // JSON at that point, it goes to errorListener as a VolleyError instead.
        super(method, url, GZEncodeUtils.aEn3(body.toString()), responseText -> {
            if (listener != null) {
                try {
                    JSONObject response = new JSONObject(responseText);
                    listener.onSuccess(response);
                } catch (JSONException e) {
                    errorListener.onError(new VolleyError(e));
                }
            }
        }, errorListener);
        this.url = url;
        this.requestBody = body.toString();
        setRetryPolicy();
    }

    public JsonPostRequest(String url, JSONObject jsonRequest,
                           Callbacks.SuccessCallback<JSONObject> listener,
                           Callbacks.ErrorListener errorListener) {
        // Passes -1 as the method.
        this(-1, url, jsonRequest, listener, errorListener);
    }

    /**
     * 配置超时策略
     */
    private void setRetryPolicy() {
        RetryPolicy policy = new RetryPolicy(10000, 0, 0.0F);
        setRetryPolicy(policy);
    }

    /**
     * Reads the code with optInt and the message with optString, so absent fields become 0 and an
     * empty string. The error text is a fixed prefix plus the whole header JSON, and the payload
     * is logged before the error is returned.
     */
    public static CommonServerError buildErrorResponse(String url, String requestBody, JSONObject responseObject, String responseBody, int status) {
        CommonServerError error;
        int errorCode;
        String message;
        errorCode = responseObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message = responseObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + responseObject);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(responseBody);
        LogWriter.getInstance().logJsonPayload(url, requestBody, responseObject);
        return error;
    }

    public void setUseAltPrefix(boolean useAltPrefix) {
        this.useAltPrefix = useAltPrefix;
    }

    @Override
    public void deliverResponse(String responseText) {
        try {
            // A null text goes through this class's own deliverError, so the listener still
            // receives a CommonServerError.
            if (responseText == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }

            JSONObject responseObject = new JSONObject(responseText);

            if (DebugConfig.getSound()) {
                String callUrl = "\n" +
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url, requestBody, responseObject.toString());
            }

            // getJSONObject throws when the header object is missing, which lands in the
            // ParseError branch below.
            JSONObject header = responseObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int headerStatus = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int headerRetCode = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Success needs status 1 and a return code of 0, and a missing return code counts as
            // 0. Example: status 1 with code 3 produces an error that carries status 1.
            if (headerStatus == SUCCESS_CODE && headerRetCode == 0) {
                super.deliverResponse(responseText);
            } else {
                CommonServerError error = buildErrorResponse(url, requestBody, header, responseText, headerStatus);
                // Calls super.deliverError directly, bypassing the override below, so the listener
                // gets the detailed error with its code and message rather than the generic one.
                super.deliverError(error);
            }

            // Runs after both branches, but not when parsing throws.
            LogWriter.getInstance().logIfSlow(url, requestBody, header);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // The default of true selects the first prefix; setUseAltPrefix(false) switches to the
        // second.
        if (useAltPrefix) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Builds a generic error whose response text is a JSON object with a flag key set to 1.
        // When the failed reply had a body that parses as JSON, that body is added under a second
        // key. The incoming error itself is not passed on.
        JSONObject responseObject = new JSONObject();
        try {
            responseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception ignore) {
            // 忽略
        }

        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // new String(bytes) decodes with the platform default charset, and a body that is
                // not JSON is skipped.
                responseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception ignore) {
                // 忽略
            }
        }

        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(responseObject.toString());
        super.deliverError(serverError);

        if (DebugConfig.getSound()) {
            String errorLog = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url, requestBody, error.toString());
            String callUrl = "\n" + errorLog;
            LogWriter.getInstance().logDebug(url, errorLog);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Any failure while gunzipping or decoding becomes a ParseError rather than propagating.
        try {
            return Response.success(GZEncodeUtils.aDe3(FileUtils3.decodeGzipText(response.data)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception ex) {
            return Response.error(new ParseError(ex));
        }
    }

}
