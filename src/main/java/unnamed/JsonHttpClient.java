/*
 * Sends JSON bodies as asynchronous POST requests over one shared OkHttpClient and turns each
 * outcome into at most one call to either the success listener or the error listener, whichever is
 * set. In encrypted mode the body passes through GZEncodeUtils.aEn3 before sending, and the reply
 * is decoded with aDe3 unless it already has the plain-JSON delimiters. A reply counts as success
 * only when its nested data object carries a code of 1 and a second code of 0. Every other outcome
 * becomes a CommonServerError: transport failures, missing bodies, unparsable text and non-success
 * codes. The log helpers run beside each outcome and do work only in debug mode.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用JSON网络请求管理器，支持加密/明文POST并统一处理结果。
 */
public class JsonHttpClient {
    public static final int SUCCESS_CODE = 1;
    public static final String LOOKUP_TEXT = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Created lazily by the first request and reused afterwards, so all calls share one connection
     * pool; the connect timeout is 10 seconds and failed connections are retried.
     */
    private static OkHttpClient client;

    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    public static void logSuccess(Call call, JSONObject requestJson, JSONObject responseJson) {
        logSuccessDetails(call, requestJson, responseJson);
    }

    private static void logSuccessDetails(@NonNull Call call, JSONObject requestJson, JSONObject responseJson) {
        // Does nothing unless DebugConfig reports debug mode, so outside debug mode a log call
        // costs only this check.
        if (DebugConfig.getDebugMode()) {
            String tag = StringDecoder.decode(new byte[0], new byte[0]);
            String flag = StringDecoder.decode(new byte[0], new byte[0]);

            Request request = call.request();
            String method = StringDecoder.decode(new byte[0], new byte[0]) + request.method();
            String url = StringDecoder.decode(new byte[0], new byte[0]) + request.url();
            String payload = StringDecoder.decode(new byte[0], new byte[0]) + (requestJson == null ? "" : requestJson.toString());
            String response = StringDecoder.decode(new byte[0], new byte[0]) + responseJson;
            String end = StringDecoder.decode(new byte[0], new byte[0]);

        }
    }

    /**
     * Builds the error for a reply whose data object parsed but whose codes did not signal
     * success.
     */
    public static CommonServerError createError(JSONObject error, String data, int code) {
        return buildError(error, data, code);
    }

    /**
     * status gets the outer code from the reply, while errorCode and message come from two fields
     * of the data object; optInt and optString fall back to 0 and empty text when those fields are
     * absent, so a sparse object still yields an error.
     */
    private static CommonServerError buildError(JSONObject error, String data, int code) {
        int status = error.optInt(StringDecoder.decode(new byte[0], new byte[0]));
        String statusName = error.optString(StringDecoder.decode(new byte[0], new byte[0]));
        CommonServerError commonServerError = new CommonServerError(StringDecoder.decode(new byte[0], new byte[0]) + error);
        commonServerError.setStatus(code);
        commonServerError.setErrorCode(status);
        commonServerError.setMessage(statusName);
        commonServerError.setResponse(data);
        return commonServerError;
    }

    public static Call postRequest(final boolean encrypted, String url, final JSONObject body, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder().url(url);
        // With a null body post() is never called, so OkHttp sends the request with its default
        // GET method.
        if (body != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[0], new byte[0]));
            builder.post(encrypted ? RequestBody.create(GZEncodeUtils.aEn3(body.toString()), mediaType) : RequestBody.create(body.toString(), mediaType));
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);
        // enqueue returns at once; both callbacks run later on OkHttp's dispatcher threads, so
        // listeners are not invoked on the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException error) {
                JsonHttpClient.logFailure(call, body, error);
                if (errorListener != null) {
                    // A transport failure carries only the exception text, in the response field;
                    // no status or error code is set.
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setResponse(error.toString());
                    errorListener.onError(commonServerError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    int code = 0;
                    int code2 = 0;
                    JSONObject responseJson = null;
                    JSONObject dataJson = null;
                    CommonServerError commonServerError = null;
                    try {
                        // string() reads the whole body and closes it; an IOException here is
                        // caught below and handled like a parse failure.
                        String responseText = responseBody.string();
                        if (encrypted) {
                            // A reply that already starts and ends with the expected delimiters is
                            // parsed directly and is not decoded.
                            if (responseText.startsWith(StringDecoder.decode(new byte[0], new byte[0])) && responseText.endsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
                                responseJson = new JSONObject(responseText);
                            } else {
                                try {
                                    responseJson = new JSONObject(GZEncodeUtils.aDe3(responseText));
                                } catch (JSONException ignored) {
                                    responseJson = new JSONObject(responseText);
                                }
                            }
                        } else {
                            responseJson = new JSONObject(responseText);
                        }
                        // getJSONObject throws when the data object is missing, which sends the
                        // reply to the error path; both codes are read with optInt, so each
                        // defaults to 0 when absent.
                        dataJson = responseJson.getJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
                        code = dataJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                        code2 = dataJson.optInt(StringDecoder.decode(new byte[0], new byte[0]), 0);
                    } catch (Exception e) {
                        commonServerError = new CommonServerError();
                        // The message is the parsed reply when parsing got that far; otherwise it
                        // is the exception message.
                        if (responseJson != null) {
                            commonServerError.setMessage(responseJson.toString());
                        } else {
                            commonServerError.setMessage(e.getMessage());
                        }
                    }
                    if (commonServerError != null) {
                        JsonHttpClient.logFailure(call, body, commonServerError);
                        Callbacks.ErrorListener errorCallback = errorListener;
                        if (errorCallback != null) {
                            errorCallback.onError(commonServerError);
                            return;
                        }
                        return;
                    }
                    // Example: code 1 with second code 0 succeeds; code 1 with second code 5 goes
                    // to createError below, as does a reply with no code, which optInt reads as 0.
                    if (code == SUCCESS_CODE && code2 == 0) {
                        JsonHttpClient.logSuccess(call, body, responseJson);
                        Callbacks.SuccessListener<JSONObject> successCallback = successListener;
                        if (successCallback != null) {
                            successCallback.onSuccess(responseJson);
                            return;
                        }
                        return;
                    }
                    // Replies with non-success codes are also logged through logSuccess, before
                    // the error listener receives the built error.
                    JsonHttpClient.logSuccess(call, body, responseJson);
                    if (errorListener != null) {
                        // dataJson is non-null here, because reaching this point means
                        // getJSONObject succeeded.
                        CommonServerError createError = JsonHttpClient.createError(dataJson, responseJson.toString(), code);
                        errorListener.onError(createError);
                        return;
                    }
                    return;
                }
                // Reached only when the response has no body.
                CommonServerError emptyBodyError = new CommonServerError();
                emptyBodyError.setMessage(StringDecoder.decode(new byte[0], new byte[0]));
                JsonHttpClient.logFailure(call, body, emptyBodyError);
                Callbacks.ErrorListener errorCallback = errorListener;
                if (errorCallback != null) {
                    errorCallback.onError(emptyBodyError);
                }
            }
        });
        return call;
    }

    public static Call postEncrypted(String url, JSONObject body, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        // Shortcut for postRequest with encryption turned on, both for the request body and for
        // reply handling.
        return postRequest(true, url, body, successListener, errorListener);
    }

    private static void logFailureDetails(@NonNull Call call, JSONObject requestJson, Exception exc) {
        if (DebugConfig.getDebugMode()) {
            String tag = StringDecoder.decode(new byte[0], new byte[0]);
            String flag = StringDecoder.decode(new byte[0], new byte[0]);

            Request request = call.request();
            String method = StringDecoder.decode(new byte[0], new byte[0]) + request.method();
            String url = StringDecoder.decode(new byte[0], new byte[0]) + request.url();
            String payload = StringDecoder.decode(new byte[0], new byte[0]) + (requestJson == null ? "" : requestJson.toString());
            String messagePrefix = StringDecoder.decode(new byte[0], new byte[0]) + exc.getMessage();
            String end = StringDecoder.decode(new byte[0], new byte[0]);

        }
    }

    public static void logFailure(Call call, JSONObject requestJson, Exception exc) {
        logFailureDetails(call, requestJson, exc);
    }
}
