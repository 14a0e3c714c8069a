/*
 * Gives a narrow front for requests whose answer is text. It wraps an HttpRequest.Builder and
 * exposes only the URL, a String-typed success listener and an error listener. Because no body or
 * method can be set, the wrapped request is always a GET sent as a StringRequest. The String
 * listener type therefore matches what HttpRequest.deliver passes.
 */
package unnamed;

import android.content.Context;

/** A request whose answer is read as text (see {@link HttpRequest}). */
public class HttpRequestBuilder {
    private final HttpRequest request;

    private HttpRequestBuilder(HttpRequest request) {
        this.request = request;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void execute() {
        request.execute();
    }

    public void send() {
        request.execute();
    }

    public static class Builder {
        /**
         * All settings go straight into this inner builder. This class keeps no copies of its own.
         */
        private final HttpRequest.Builder inner;

        Builder(Context context) {
            inner = HttpRequest.newBuilder(context);
        }

        public Builder url(String url) {
            inner.url(url);
            return this;
        }

        public Builder setUrl(String url) {
            return url(url);
        }

        public Builder requestUrl(String url) {
            return url(url);
        }

        /**
         * The listener is typed String because the inner request has no body. HttpRequest then
         * delivers text, and its unchecked cast holds.
         */
        public Builder onSuccess(Callbacks.SuccessCallback<String> listener) {
            inner.successListener(listener);
            return this;
        }

        public Builder success(Callbacks.SuccessCallback<String> listener) {
            return onSuccess(listener);
        }

        public Builder setListener(Callbacks.SuccessCallback<String> listener) {
            return onSuccess(listener);
        }

        public Builder onError(Callbacks.ErrorListener listener) {
            inner.errorListener(listener);
            return this;
        }

        public Builder fail(Callbacks.ErrorListener listener) {
            return onError(listener);
        }

        public Builder setErrorListener(Callbacks.ErrorListener listener) {
            return onError(listener);
        }

        /**
         * Each build wraps a new HttpRequest made from the inner builder's current values.
         */
        public HttpRequestBuilder build() {
            return new HttpRequestBuilder(inner.build());
        }
    }
}
