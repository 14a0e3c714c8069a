package unnamed;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;

/** A Volley request that posts a text body and hands the parsed answer to its listener. */
public abstract class Request3<T> extends Request<T> {
    private final String path;
    private final String body;
    private final Callbacks.SuccessCallback<T> listener;

    public Request3(int method, String url, String body, Callbacks.SuccessCallback<T> listener,
                    Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.path = url;
        this.body = body;
        this.listener = listener;
    }

    /** The url this request was made with. */
    public String getPath() {
        return path;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
