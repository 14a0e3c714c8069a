package unnamed;

/** Holds the callback of the payment in progress until its result comes back. */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private ResultCallback callback;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
