/*
 * Volley request base that hands parsed answers to a Callbacks success listener and failures to a
 * Callbacks error listener.
 */
package unnamed;

import com.android.volley.Request;

/** A Volley request that answers to {@link Callbacks} listeners. */
public abstract class BaseRequest2<T> extends Request<T> {
    private final Callbacks.SuccessListener<T> listener;

    public BaseRequest2(int method, String url, Callbacks.SuccessListener<T> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public BaseRequest2(String url, Callbacks.SuccessListener<T> listener, Callbacks.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    /**
     * Volley calls this with the parsed result, and onResponse forwards it to the listener's
     * onSuccess. A null listener means the answer is dropped.
     */
    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
