/*
 * Builds and fires signed JSON requests through Volley and routes each result to caller-supplied
 * listeners. A JsonRequestLoaderBuilder collects the listeners itself and passes every other
 * request setting straight to a SignedApiCallBuilder, which becomes the superclass's input when
 * build() constructs the loader. createRequest wraps the call in a SignedJsonRequest whose
 * callbacks reach the private onSuccess and onError methods. Those methods log the call and
 * forward to the inherited successListener or errorListener. The constructor sets successListener
 * to a wrapper that first passes the params most recently stored by buildParams to the
 * pre-response listener, then passes the server response to the response listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final subclass of SignedApiCall; the inherited fields method, url, params, paramArray, timeout,
 * retryPolicy, successListener and errorListener are read here but filled by the superclass.
 */
public final class JsonRequestLoader extends SignedApiCall {

    /**
     * Receives the parsed JSONObject from the server; may be null, in which case the success
     * wrapper skips it.
     */
    private final Callbacks.SuccessListener<JSONObject> responseListener;
    /**
     * Despite the name, holds the JSONObject last returned by buildParams, i.e. the outgoing
     * params, not a server reply; stays null until buildParams runs on this loader.
     */
    private JSONObject lastResponse;
    /**
     * Called before responseListener on every success, with lastResponse rather than the server
     * response as its argument.
     */
    private final Callbacks.SuccessListener<JSONObject> preResponseListener;

    /**
     * Reads the builder's fields through its static accessors; the SignedApiCallBuilder must go to
     * super first, so the listener fields are set only after the superclass is built.
     */
    public JsonRequestLoader(JsonRequestLoaderBuilder builder) {
        super(JsonRequestLoaderBuilder.getRequestParams(builder));
        this.responseListener = JsonRequestLoaderBuilder.getResponseListener(builder);
        this.preResponseListener = JsonRequestLoaderBuilder.getPreResponseListener(builder);
        // Hands the last built params to the pre-response listener, then the response to the response listener
        this.successListener = new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // Each listener is checked for null separately, so either, both or neither may be
                // set; if buildParams has never run, the pre-response listener receives null.
                if (getPreResponseListener(JsonRequestLoader.this) != null) {
                    getPreResponseListener(JsonRequestLoader.this).onResponse(getLastResponse(JsonRequestLoader.this));
                }
                // Runs after the pre-response listener, so that listener always sees the outgoing
                // params before the caller sees the reply.
                if (getResponseListener(JsonRequestLoader.this) != null) {
                    getResponseListener(JsonRequestLoader.this).onResponse(response);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472567745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Static accessor taking the loader explicitly; returns the field's reference as stored,
     * possibly null, and is how the anonymous success wrapper reads the private field.
     */
    public static Callbacks.SuccessListener getPreResponseListener(JsonRequestLoader loader) {
        long startTime = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> listener = loader.preResponseListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Target of the SignedJsonRequest success lambda; str is the same value createRequest
     * received, captured so the log can be tied to its request. It logs method, url, params, str
     * and the response, then forwards to successListener, which the constructor set to the
     * wrapper.
     */
    private void onSuccess(String str, JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Null params or a null response are logged as an empty string, so logging never throws on
        // a missing body.
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // successListener is replaced in the constructor, so here it is normally the wrapper above
        // and not a caller listener.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the params reference stored by buildParams, not a copy, so changes made to it by the
     * pre-response listener change the loader's stored object.
     */
    public static JSONObject getLastResponse(JsonRequestLoader loader) {
        long startTime = System.currentTimeMillis();
        JSONObject lastResponse = loader.lastResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastResponse;
    }

    /**
     * Same pattern as getPreResponseListener, for the listener that receives the actual server
     * response.
     */
    public static Callbacks.SuccessListener getResponseListener(JsonRequestLoader loader) {
        long startTime = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> listener = loader.responseListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Target of the SignedJsonRequest error lambda; it logs the same fields as onSuccess, with the
     * error message in place of the response body, and then hands the VolleyError to
     * errorListener.
     */
    private void onError(String str, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        // A null VolleyError is logged as an empty message instead of throwing on getMessage.
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // errorListener comes from the builder's setErrorListener; if none was set the error is
        // only logged and no caller is notified.
        if (this.errorListener != null) {
            this.errorListener.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the superclass and keeps the result so the success wrapper can later hand it to
     * the pre-response listener; calling it again overwrites the stored params.
     */
    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject buildParams = super.buildParams();
        this.lastResponse = buildParams;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildParams;
    }

    /**
     * Creates the Volley request from the given body and str; the success and error lambdas
     * capture str so both callbacks log the value this request was built with.
     */
    @Override
    public Request<?> createRequest(String str, JSONObject body) {
        long startTime = System.currentTimeMillis();
        // this.timeout, set via the builder's setTimeoutMs, goes to SignedJsonRequest directly,
        // separately from the retry policy below.
        Request<JSONObject> signedJsonRequest = new SignedJsonRequest(this.method, this.url, body, str,
                response -> onSuccess(str, response), error -> onError(str, error), this.timeout);
        // A policy set through the builder wins; otherwise each request gets a new fallback
        // RetryPolicy built from 30000, 0 and 1.0f.
        if (this.retryPolicy != null) {
            signedJsonRequest.setRetryPolicy(this.retryPolicy);
        } else {
            signedJsonRequest.setRetryPolicy(new RetryPolicy(30000, 0, 1.0f));
        }
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // paramArray takes precedence in the log when set, matching a builder that used
        // setArrayBody; params is logged only when no array is present.
        if (this.paramArray != null) {
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
        } else {
            LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        LogUtil.logVerboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472567746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signedJsonRequest;
    }

    /**
     * Fluent builder in which every setter returns this; only the two success listeners are kept
     * here, and every other setting is written straight into the wrapped SignedApiCallBuilder.
     */
    public static class JsonRequestLoaderBuilder {

        /**
         * Created once per builder from the Context and handed to the superclass constructor at
         * build time.
         */
        private final SignedApiCall.SignedApiCallBuilder requestParams;
        /**
         * Both listener fields start null and stay null unless their setters are called; null is
         * allowed and skipped at callback time.
         */
        private Callbacks.SuccessListener<JSONObject> responseListener;
        private Callbacks.SuccessListener<JSONObject> preResponseListener;

        /**
         * The Context goes only to SignedApiCall.newBuilder; this class keeps no reference of its
         * own.
         */
        public JsonRequestLoaderBuilder(Context context) {
            this.requestParams = SignedApiCall.newBuilder(context);
        }

        public static Callbacks.SuccessListener getPreResponseListener(JsonRequestLoaderBuilder builder) {
            long startTime = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> listener = builder.preResponseListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        public static Callbacks.SuccessListener getResponseListener(JsonRequestLoaderBuilder builder) {
            long startTime = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> listener = builder.responseListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        /**
         * Used by the loader constructor to pass the collected settings to SignedApiCall.
         */
        public static SignedApiCall.SignedApiCallBuilder getRequestParams(JsonRequestLoaderBuilder builder) {
            long startTime = System.currentTimeMillis();
            SignedApiCall.SignedApiCallBuilder requestParams = builder.requestParams;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestParams;
        }

        /**
         * Each call makes a new loader from the builder's current state; the same
         * SignedApiCallBuilder instance is passed every time.
         */
        public JsonRequestLoader build() {
            long startTime = System.currentTimeMillis();
            JsonRequestLoader loader = new JsonRequestLoader(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        /**
         * A later call replaces any earlier listener; only one response listener is kept.
         */
        public JsonRequestLoaderBuilder setResponseListener(Callbacks.SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.responseListener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public JsonRequestLoaderBuilder setPreResponseListener(Callbacks.SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.preResponseListener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the object body on the wrapped builder; setArrayBody sets the array form, and
         * createRequest's logging favours the array when both are present.
         */
        public JsonRequestLoaderBuilder setBody(JSONObject body) {
            long startTime = System.currentTimeMillis();
            this.requestParams.setParams(body);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The int is passed unchanged to the wrapped builder and later becomes this.method, which
         * goes to SignedJsonRequest.
         */
        public JsonRequestLoaderBuilder setMethod(int i) {
            long startTime = System.currentTimeMillis();
            this.requestParams.setMethod(i);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The value ends up in this.timeout, which createRequest passes to SignedJsonRequest.
         */
        public JsonRequestLoaderBuilder setTimeoutMs(int i) {
            long startTime = System.currentTimeMillis();
            this.requestParams.setTimeout(i);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passing null leaves createRequest to use its fallback policy instead.
         */
        public JsonRequestLoaderBuilder setRetryPolicy(RequestRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.requestParams.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as paramArray on the wrapped builder; see setBody for how the two bodies relate
         * in logging.
         */
        public JsonRequestLoaderBuilder setArrayBody(JSONArray array) {
            long startTime = System.currentTimeMillis();
            this.requestParams.setParamArray(array);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The listener reaches onError through the inherited errorListener field; this builder
         * keeps no copy of it.
         */
        public JsonRequestLoaderBuilder setErrorListener(Callbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.requestParams.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Forwarded unchanged to the wrapped builder; this class never reads the tag itself.
         */
        public JsonRequestLoaderBuilder setTag(String str) {
            long startTime = System.currentTimeMillis();
            this.requestParams.setTag(str);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472567746L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
