/*
 * Base for Volley requests built through a fluent builder: a subclass of BaseRequestBuilder
 * collects the URL, body, listeners, method, timeout, retry policy and caching choice, and build()
 * hands them to a subclass that copies them into this object through the constructor. execute()
 * then builds the signed JSON body string and the params object, passes both to the subclass's
 * createRequest, and adds the result to the queue. The body comes from
 * UrlBuilder2.createBaseObject plus a server timestamp and a signature, while jsonObject or
 * jsonArray feed only the params. T is the concrete request type and U the type handed to the
 * success listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public JSONObject jsonObject;
    /**
     * Source of the params in buildParams; jsonArray is used instead of jsonObject whenever it
     * holds at least one element.
     */
    public JSONArray jsonArray;
    public Callbacks.SuccessListener<U> successListener;
    public Callbacks.ErrorListener errorListener;
    public Context context;
    public RequestQueue requestQueue;
    @NonNull
    public String url;
    public int method;
    /**
     * token, timeout and shouldCache are only stored here; no method in this class reads them, so
     * they take effect only if createRequest uses them.
     */
    public RetryPolicy token;
    public int timeout;
    public boolean shouldCache;

    /**
     * Copies every builder field by reference, so later setter calls on the builder don't change
     * this request, but edits to the same JSONObject or JSONArray instance are still seen by
     * buildParams.
     */
    public BaseRequest(BaseRequestBuilder<T, U> builder) {
        jsonObject = builder.jsonObject;
        jsonArray = builder.jsonArray;
        url = builder.url;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
        context = builder.context;
        this.token = builder.token;
        requestQueue = builder.requestQueue;
        method = builder.method;
        timeout = builder.timeout;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Builds the body before the params, since Java evaluates arguments left to right, then lets
     * the subclass wrap both into a Volley Request and queues it.
     */
    public final void execute() {
        long t1 = System.currentTimeMillis();
        try {
            // Create the request
            Request<?> request = createRequest(buildBody(false), buildParams());

            // 加到队列中
            requestQueue.add(request);
        } catch (JSONException e) {
            // A JSONException from buildBody ends execute here: createRequest is never called,
            // nothing is queued, and the error listener is not told.
            e.printStackTrace();
        }
        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JSONObject buildParams() {
        long t1 = System.currentTimeMillis();
        JSONObject parseParams;

        // 如果存在JSONArray对象且含有数据，那么就按JSONArray的方式获取参数，否则按JSONObject的方式
        if (jsonArray != null && jsonArray.length() > 0) {
            // Example: a non-null array with two entries takes this branch, and jsonObject is
            // ignored even if it was set.
            parseParams = UrlBuilder2.fromArray(jsonArray);
        } else {
            // Reached for a null or empty array, so new JSONArray() falls back to jsonObject,
            // which is itself null if it was never set.
            parseParams = UrlBuilder2.fromObject(jsonObject);
        }

        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return parseParams;
    }

    /**
     * Builds the body string that execute passes to createRequest; pretty changes only how the
     * embedded copy is encoded, since the returned value is base.toString().
     */
    public String buildBody(final boolean pretty) throws JSONException {
        long t1 = System.currentTimeMillis();
        // Create the base request object
        JSONObject base = UrlBuilder2.createBaseObject(context);

        // Adds the server time before encoding, so the encoded copy made next includes it.
        base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock.getServerTime());

        // Snapshot of base at this point: it holds the base fields and the time, but not the field
        // added next or anything attachSignature adds.
        String toSign = pretty ? Convert.encodePretty(base) : Convert.encode(base);

        // Stores that encoded snapshot inside base itself, so the body carries both the structured
        // fields and their string form.
        base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toSign);
        // Signing is given base after both puts, so it sees the final set of fields.
        RequestSigner.attachSignature(base);

        long t0 = System.currentTimeMillis();
        if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return base.toString();

    }


    /**
     * Create your request here
     */
    public abstract Request<?> createRequest(final String base, final JSONObject params);

    /**
     * Used to build your BaseRequest
     */
    public abstract static class BaseRequestBuilder<T extends BaseRequest<T, U>, U> {
        public JSONObject jsonObject;
        public JSONArray jsonArray;
        public String url;
        public Callbacks.SuccessListener<U> successListener;
        public Callbacks.ErrorListener errorListener;
        /**
         * POST unless setMethod or method is called; timeout stays 0 and token stays null unless
         * set.
         */
        public int method = Request.Method.POST;
        public Context context;
        public RequestQueue requestQueue;
        public RetryPolicy token;
        public int timeout;
        public boolean shouldCache;

        public BaseRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            // Caching defaults to on; context and the queue are fixed here and have no setters.
            shouldCache = true;
        }

        /**
         * Each setter assigns one field and returns this so calls chain; the alias methods further
         * down forward to these setters.
         */
        public BaseRequestBuilder<T, U> setToken(RetryPolicy token) {
            long t1 = System.currentTimeMillis();
            this.token = token;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public BaseRequestBuilder<T, U> setShouldCache(boolean shouldCache) {
            long t1 = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public BaseRequestBuilder<T, U> setJsonObject(JSONObject jsonObject) {
            long t1 = System.currentTimeMillis();
            this.jsonObject = jsonObject;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public BaseRequestBuilder<T, U> setSuccessListener(Callbacks.SuccessListener<U> successListener) {
            long t1 = System.currentTimeMillis();
            this.successListener = successListener;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public BaseRequestBuilder<T, U> setMethod(int method) {
            long t1 = System.currentTimeMillis();
            this.method = method;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public BaseRequestBuilder<T, U> setJsonArray(JSONArray jsonArray) {
            long t1 = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public BaseRequestBuilder<T, U> setUrl(String url) {
            long t1 = System.currentTimeMillis();
            this.url = url;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public BaseRequestBuilder<T, U> setErrorListener(Callbacks.ErrorListener errorListener) {
            long t1 = System.currentTimeMillis();
            this.errorListener = errorListener;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public BaseRequestBuilder<T, U> setTimeout(int timeout) {
            long t1 = System.currentTimeMillis();
            this.timeout = timeout;
            long t0 = System.currentTimeMillis();
            if (t0 - t1 > 1710472568465L) System.out.println((t0 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * Implemented by the subclass to create the concrete request; build() only forwards here.
         */
        public abstract T build2();

        // The same settings under the names the request code uses.
        public BaseRequestBuilder<T, U> url(String url) {
            // url, body and setBody, method, timeout, retryPolicy, the three success names and the
            // three error names each forward to one setter above, so either spelling stores into
            // the same field.
            return setUrl(url);
        }

        public BaseRequestBuilder<T, U> body(JSONObject body) {
            return setJsonObject(body);
        }

        public BaseRequestBuilder<T, U> setBody(JSONObject body) {
            return setJsonObject(body);
        }

        public BaseRequestBuilder<T, U> method(int method) {
            return setMethod(method);
        }

        public BaseRequestBuilder<T, U> timeout(int timeout) {
            return setTimeout(timeout);
        }

        public BaseRequestBuilder<T, U> retryPolicy(RetryPolicy policy) {
            return setToken(policy);
        }

        public BaseRequestBuilder<T, U> onSuccess(Callbacks.SuccessListener<U> listener) {
            return setSuccessListener(listener);
        }

        public BaseRequestBuilder<T, U> success(Callbacks.SuccessListener<U> listener) {
            return setSuccessListener(listener);
        }

        public BaseRequestBuilder<T, U> successListener(Callbacks.SuccessListener<U> listener) {
            return setSuccessListener(listener);
        }

        public BaseRequestBuilder<T, U> onError(Callbacks.ErrorListener listener) {
            return setErrorListener(listener);
        }

        public BaseRequestBuilder<T, U> fail(Callbacks.ErrorListener listener) {
            return setErrorListener(listener);
        }

        public BaseRequestBuilder<T, U> errorListener(Callbacks.ErrorListener listener) {
            return setErrorListener(listener);
        }

        /**
         * Returns T, the concrete type, while every setter returns the base builder type, so a
         * chain ends with build() to get the subclass instance.
         */
        public T build() {
            return build2();
        }

    }
}
