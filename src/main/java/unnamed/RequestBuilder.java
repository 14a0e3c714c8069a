/*
 * Builder collects the queue, URL, HTTP method (POST unless changed), a JSON object or array body,
 * the two listeners and a retry policy. build() wraps the builder without copying it, and
 * request() or start() sends the request. request() reports at once through the error listener
 * when the queue or URL is missing. Otherwise it creates a Volley JsonObjectRequest whose body is
 * the chosen JSON text in UTF-8 and adds it to the queue.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A JSON request of BaseApi: built by {@link Builder}, sent by request() on the API's queue. */
public class RequestBuilder {
    private final Builder builder;

    private RequestBuilder(Builder builder) {
        this.builder = builder;
    }

    public void request() {
        final Builder b = builder;
        // A null queue or a null or empty URL ends here with one synchronous error callback and no
        // network call.
        if (b.queue == null || TextUtils.isEmpty(b.url)) {
            if (b.errorListener != null) {
                b.errorListener.onError(new VolleyError("request has no queue or url"));
            }
            return;
        }
        // An array body wins when both bodies are set; with neither, getBody returns null and no
        // body bytes are sent.
        final String body = b.arrayBody != null ? b.arrayBody.toString() : (b.body != null ? b.body.toString() : null);
        // The null request JSON given here does not matter, because the getBody override below
        // supplies the text built above.
        JsonObjectRequest request = new JsonObjectRequest(b.method, b.url, null,
                response -> {
                    if (b.successListener != null) {
                        b.successListener.onSuccess(response);
                    }
                },
                error -> {
                    if (b.errorListener != null) {
                        b.errorListener.onError(error);
                    }
                }) {
            @Override
            public byte[] getBody() {
                return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
            }
        };
        // Without a policy the request keeps Volley's own default retry policy; withDefaults() is
        // the way to get the 15-second one.
        if (b.retryPolicy != null) {
            request.setRetryPolicy(b.retryPolicy);
        }
        b.queue.add(request);
    }

    /**
     * Alias for request().
     */
    public void start() {
        request();
    }

    /**
     * Each setter returns the builder for chaining. RequestBuilder keeps a reference to this
     * builder rather than a copy, so request() reads whatever values the builder holds when it
     * runs.
     */
    public static class Builder {
        private final Context context;
        private final RequestQueue queue;
        private String url;
        private int method = com.android.volley.Request.Method.POST;
        private JSONObject body;
        private JSONArray arrayBody;
        private Callbacks.SuccessCallback<JSONObject> successListener;
        private Callbacks.ErrorListener errorListener;
        private com.android.volley.RetryPolicy retryPolicy;

        private Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
        }

        public static Builder createBuilder(Context context, RequestQueue queue) {
            return new Builder(context, queue);
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder body(JSONObject body) {
            this.body = body;
            return this;
        }

        /**
         * json and jsonBody both fill the same object-body field as body().
         */
        public Builder json(JSONObject body) {
            return body(body);
        }

        public Builder jsonBody(JSONObject body) {
            return body(body);
        }

        /**
         * Takes precedence over any object body when request() picks the body text.
         */
        public Builder jsonArrayBody(JSONArray body) {
            this.arrayBody = body;
            return this;
        }

        public Builder successListener(Callbacks.SuccessCallback<JSONObject> listener) {
            this.successListener = listener;
            return this;
        }

        /**
         * This compiles only because SuccessListener is a subtype of SuccessCallback; both setters
         * fill the same field.
         */
        public Builder success(Callbacks.SuccessListener<JSONObject> listener) {
            return successListener(listener);
        }

        public Builder errorListener(Callbacks.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        /**
         * Same as errorListener().
         */
        public Builder fail(Callbacks.ErrorListener listener) {
            return errorListener(listener);
        }

        public Builder retryPolicy(com.android.volley.RetryPolicy policy) {
            this.retryPolicy = policy;
            return this;
        }

        /** Fifteen seconds, one retry, unless a policy was given. */
        public Builder withDefaults() {
            // Volley's DefaultRetryPolicy adds timeout times multiplier on each retry, so with
            // multiplier 1 the first attempt gets 15000 ms and the single retry 30000 ms. A later
            // retryPolicy() call still replaces this.
            if (retryPolicy == null) {
                retryPolicy = new RetryPolicy(15000, 1, 1f);
            }
            return this;
        }

        public RequestBuilder build() {
            return new RequestBuilder(this);
        }
    }
}
