/*
 * Sends signed, encrypted JSON POST requests through one lazily built OkHttp client and hands the
 * decoded results to listener callbacks. post builds a common parameter object, adds a timestamp
 * and a signature, and puts that whole JSON string into a single header. The caller's params,
 * wrapped under one key and encrypted, become the body. The decrypted response's error code
 * chooses between the success listener, a YGServerError or a ParseError. Each outcome is posted
 * through HandlerUtils.postToMainThread, and logSuccess or logFailure writes verbose request
 * details only when Logger.getLoggable() is true.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.SuccessListener;

public class NetClient {

    /**
     * Tag for every verbose log line, decoded once when the class loads.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared client, created on the first getClient call and reused afterwards, so all requests
     * share its connection pool and settings.
     */
    private static OkHttpClient client;

    /**
     * Builds the client lazily with a 30 second connect timeout, retry on connection failure and
     * the CallTracingListener event factory; later calls return the same instance.
     */
    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .eventListenerFactory(CallTracingListener.get())
                .retryOnConnectionFailure(true)
                .build();
        }

        OkHttpClient result = client;
        long elapsed = System.currentTimeMillis() - startTime;
        // The message is printed only when the elapsed milliseconds exceed this fixed constant;
        // most methods here end with the same check.
        if (elapsed > 1710472568475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts an asynchronous request and returns at once, and results arrive later through the
     * listeners. Either listener may be null, in which case that outcome is dropped without
     * logging. A null params sends no body, so the builder's default GET is used instead of POST.
     */
    public static void post(final Context context, final String url, final JSONObject params, final SuccessListener<JSONObject> successListener, final ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Common parameters come from the context and travel in a header, apart from the caller's
        // params.
        JSONObject paramsObject = UrlBuilder2.buildCommonParams(context);

        try {
            // The timestamp is added before signing so that Convert.sign sees it, and the
            // signature is then stored under its own key.
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            String xsign = Convert.sign(paramsObject);
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), xsign);
        } catch (JSONException e) {
            // the request is sent without the signature fields
        }

        // paramsStr is captured here and reused by every log call, so the logs show the signed
        // header value.
        String paramsStr = paramsObject.toString();
        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the JSON value contain non-ASCII characters, which OkHttp's plain
        // add rejects with an IllegalArgumentException.
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsStr);
        okhttp3.Request.Builder builder = new Request.Builder().url(url).headers(headersBuilder.build());

        if (params != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // If this put fails, the stack trace is printed and the empty wrapper is still
                // encrypted and sent.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is the encrypted string rather than raw JSON, so the receiving side has to
            // decrypt it.
            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encrypt(jsonObject.toString()));
            builder.post(body);
        }

        Request request = builder.build();

        // enqueue runs the callback on an OkHttp worker thread, which is why every listener call
        // is posted through HandlerUtils.postToMainThread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                long callbackStart = System.currentTimeMillis();
                // Transport failures such as timeouts or refused connections reach the listener as
                // a VolleyError that carries only the IOException's message.
                if (errorListener != null) {
                    HandlerUtils.postToMainThread(() -> {
                        long taskStart = System.currentTimeMillis();
                        logFailure(call, paramsStr, params, e);
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1710472568475L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710472568475L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // The HTTP status is not checked: any body is decrypted and parsed, and a
                        // read, decrypt or JSON failure drops into the catch below.
                        final JSONObject res = new JSONObject(Convert.decrypt(body.string()));
                        // optInt yields 0 when the code field is absent or not numeric, so such a
                        // response counts as success.
                        int errorCode = res.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorCode == 0) {
                            if (successListener != null) {
                                HandlerUtils.postToMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logSuccess(call, paramsStr, params, res);
                                    // optJSONObject gives null when the data field is missing or
                                    // is not an object, so onSuccess can receive null.
                                    successListener.onSuccess(res.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1710472568475L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString gives an empty string when no message is present; the code
                            // and the message go into a YGServerError.
                            String errorMsg = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError ygServerError = new YGServerError();
                            ygServerError.setErrorCode(errorCode);
                            ygServerError.setMessage(errorMsg);

                            if (errorListener != null) {
                                HandlerUtils.postToMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    // This path logs through logSuccess, so the full server
                                    // response appears in the log next to the error.
                                    logSuccess(call, paramsStr, params, res);
                                    errorListener.onError(ygServerError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1710472568475L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException, with its stack trace copied so the error points
                        // here.
                        NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError error = new ParseError(nullPointerException);
                        error.setStackTrace(nullPointerException.getStackTrace());
                        if (errorListener != null) {
                            HandlerUtils.postToMainThread(() -> {
                                long taskStart = System.currentTimeMillis();
                                logFailure(call, paramsStr, params, nullPointerException);
                                errorListener.onError(error);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1710472568475L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // Any exception from reading, decrypting or parsing ends here, and its stack
                    // trace is printed only when logging is enabled.
                    if (Logger.getLoggable()) {
                        e.printStackTrace();
                    }

                    VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        HandlerUtils.postToMainThread(() -> {
                            long taskStart = System.currentTimeMillis();
                            logFailure(call, paramsStr, params, e);
                            errorListener.onError(error);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1710472568475L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1710472568475L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one verbose block with the method, the URL, the caller params (empty text when null),
     * the header parameter string and the parsed response. When Logger.getLoggable() is false,
     * only the timing check runs.
     */
    private static void logRequest(@NonNull Call call, String headerParamsStr, JSONObject params, JSONObject resultObject) {
        long startTime = System.currentTimeMillis();
        if (Logger.getLoggable()) {
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());

            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerParamsStr);
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultObject);

            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry that post uses for both success and server-error responses; it delegates to
     * logRequest.
     */
    public static void logSuccess(Call call, String headerParamsStr, JSONObject params, JSONObject resultObject) {
        long startTime = System.currentTimeMillis();
        logRequest(call, headerParamsStr, params, resultObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for transport, missing-body and parse failures; it delegates to
     * logRequestFailure.
     */
    public static void logFailure(Call call, String headerParamsStr, JSONObject params, Exception exception) {
        long startTime = System.currentTimeMillis();
        logRequestFailure(call, headerParamsStr, params, exception);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as logRequest, but the last field is the exception message instead of the
     * response, so exception must not be null.
     */
    private static void logRequestFailure(@NonNull Call call, String headerParamsStr, JSONObject params, Exception exception) {
        long startTime = System.currentTimeMillis();
        if (Logger.getLoggable()) {
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            Request request = call.request();
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());

            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerParamsStr);
            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());

            Logger.logVerboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
