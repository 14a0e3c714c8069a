package unnamed;

/** The request callbacks under the names the config and content requests use; all are the app's Callbacks. */
public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    public interface SuccessCallback<T> extends Callbacks.SuccessListener<T> {
    }

    public interface ErrorListener extends Callbacks.ErrorListener {
    }

    /** A JSON answer. */
    public interface JsonBlock<T> extends Callbacks.SuccessListener<T> {
    }

    /** A failed request. */
    public interface ExceptionBlock extends Callbacks.ErrorListener {
    }
}
