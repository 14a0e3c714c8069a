package unnamed;

/** The response callbacks under the names the strategy requests use; all are the app's Callbacks. */
public final class ResponseCallbacks {
    private ResponseCallbacks() {
    }

    public interface SuccessCallback<T> extends Callbacks.SuccessCallback<T> {
    }

    public interface SuccessListener<T> extends Callbacks.SuccessListener<T> {
    }

    public interface ErrorListener extends Callbacks.ErrorListener {
    }

    public interface ErrorCallback extends Callbacks.ErrorListener {
    }
}
