/*
 * Builds one-shot Volley requests. Builder collects the options and build copies them into an
 * immutable HttpRequest. execute chooses the Volley request type from the body, applies the retry
 * and cache settings, and adds the request to one lazily made queue that every HttpRequest shares.
 * Answers pass through deliver, which sends a response of the wrong type to the error listener.
 * Errors pass through fail.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * A request to the backend through Volley. With a JSON body the answer is a JSONObject, without one it is the
 * text of the answer; a listener of another type gets a parse error instead.
 */
public class HttpRequest {
    /**
     * Created on the first execute and then reused by every request in the process. queue() is the
     * only place that reads or writes it.
     */
    private static RequestQueue queue;

    private final Context context;
    private final String url;
    private final JSONObject body;
    private final int method;
    private final RetryPolicy retryPolicy;
    private final boolean shouldCache;
    private final Callbacks.SuccessCallback<Object> successListener;
    private final Callbacks.ErrorListener errorListener;

    private HttpRequest(Builder builder) {
        // Converting to the application context keeps the shared queue from holding an Activity. A
        // null builder context throws a NullPointerException here.
        context = builder.context.getApplicationContext();
        url = builder.url;
        body = builder.body;
        // A method chosen on the builder wins. Otherwise the body decides. For example, json set
        // and method unset gives POST, and neither set gives GET.
        method = builder.method != null ? builder.method : (body == null ? Request.Method.GET : Request.Method.POST);
        retryPolicy = builder.retryPolicy;
        shouldCache = builder.shouldCache;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    /**
     * The method is synchronized so that two threads reaching their first execute together cannot
     * each create a queue.
     */
    private static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        return queue;
    }

    public void execute() {
        Request<?> request;
        // With a body the listener receives a JSONObject. Without one, StringRequest hands it the
        // raw text.
        if (body != null) {
            request = new JsonObjectRequest(method, url, body, this::deliver, this::fail);
        } else {
            request = new com.android.volley.toolbox.StringRequest(method, url, this::deliver, this::fail);
        }
        // With no retry policy set, Volley's default policy applies.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        // Caching defaults to true unless the builder turned it off.
        request.setShouldCache(shouldCache);
        queue(context).add(request);
    }

    public void request() {
        execute();
    }

    public void send() {
        execute();
    }

    /**
     * With no success listener the answer is dropped.
     */
    private void deliver(Object response) {
        if (successListener == null) {
            return;
        }
        try {
            successListener.onResponse(response);
        } catch (ClassCastException e) {
            fail(new ParseError(e));
        }
    }

    /**
     * With no error listener, network errors and parse errors are dropped silently.
     */
    private void fail(VolleyError error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    /**
     * Each option has several aliases, and each alias calls one base setter, so the last call for
     * an option wins.
     */
    public static class Builder {
        private final Context context;
        private String url;
        private JSONObject body;
        /**
         * This is boxed so that null can mean "not chosen", which lets the HttpRequest constructor
         * pick GET or POST.
         */
        private Integer method;
        private RetryPolicy retryPolicy;
        private boolean shouldCache = true;
        private Callbacks.SuccessCallback<Object> successListener;
        private Callbacks.ErrorListener errorListener;

        /**
         * The constructor is package-private. Callers get a Builder through HttpRequest.newBuilder
         * or create.
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder setUrl(String url) {
            return url(url);
        }

        public Builder requestUrl(String url) {
            return url(url);
        }

        public Builder json(JSONObject body) {
            this.body = body;
            return this;
        }

        public Builder setJson(JSONObject body) {
            return json(body);
        }

        public Builder setRequestBody(JSONObject body) {
            return json(body);
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder setMethod(int method) {
            return method(method);
        }

        public Builder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            return retryPolicy(retryPolicy);
        }

        public Builder setShouldCache(boolean shouldCache) {
            this.shouldCache = shouldCache;
            return this;
        }

        /**
         * The listener's type parameter is erased here. A mismatch with the actual response type
         * only shows at delivery, where deliver turns it into a ParseError.
         */
        @SuppressWarnings("unchecked")
        public <T> Builder successListener(Callbacks.SuccessCallback<T> listener) {
            this.successListener = (Callbacks.SuccessCallback<Object>) listener;
            return this;
        }

        public <T> Builder setSuccessListener(Callbacks.SuccessCallback<T> listener) {
            return successListener(listener);
        }

        public <T> Builder onSuccess(Callbacks.SuccessCallback<T> listener) {
            return successListener(listener);
        }

        public Builder errorListener(Callbacks.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder setErrorListener(Callbacks.ErrorListener listener) {
            return errorListener(listener);
        }

        public Builder onError(Callbacks.ErrorListener listener) {
            return errorListener(listener);
        }

        public Builder fail(Callbacks.ErrorListener listener) {
            return errorListener(listener);
        }

        /**
         * Each call makes a new HttpRequest from the builder's current values, so one builder can
         * produce several requests.
         */
        public HttpRequest build() {
            return new HttpRequest(this);
        }

        public HttpRequest create() {
            return build();
        }
    }
}
